/*
 * Checks the lyrics screen. The chosen language, the dark theme and the text size are each stored
 * in Preference, and each shows at once and again when the screen is reopened.
 */
package com.zalrator.chalisaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalrator.chalisaplayer.activity.LyricsActivity;
import com.zalrator.chalisaplayer.helper.Preference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LyricsActivityTest extends AppTest {

  static TextView text(LyricsActivity lyrics) {
    return (TextView) lyrics.findViewById(R.id.textView);
  }

  @Test public void showsTheStoredLanguageAndSwitchesIt() {
    // Stored before opening, so the screen must read language index 2, the Gujarati text, when it
    // starts.
    Preference.setChopaiLanguageIndex(app, 2);
    LyricsActivity lyrics = open(LyricsActivity.class);
    assertEquals(app.getString(R.string.chopai_gujrati), text(lyrics).getText().toString());

    menu(lyrics, R.id.action_language);
    tap(R.id.telugu);
    assertEquals(5, Preference.getChopaiLanguageIndex(app));
    assertEquals(app.getString(R.string.chopai_telugu), text(lyrics).getText().toString());
  }

  @Test public void darkLightPersists() {
    LyricsActivity lyrics = open(LyricsActivity.class);
    assertEquals(app.getColor(R.color.primary_text), text(lyrics).getCurrentTextColor());
    menu(lyrics, R.id.action_toggle_dark_light);
    assertEquals(Color.WHITE, text(lyrics).getCurrentTextColor());

    // A screen opened afresh is already white, so the theme comes from the stored preference.
    assertEquals(Color.WHITE, text(open(LyricsActivity.class)).getCurrentTextColor());
    assertTrue(Preference.isLyricsDarkTheme(app));
  }

  @Test public void textSizeChangesAndResets() {
    LyricsActivity lyrics = open(LyricsActivity.class);
    menu(lyrics, R.id.action_font_size);
    SeekBar seekBar = (SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar);
    // Nine steps: progress 9 gives 26 and reset gives 17, one size per step above 17.
    assertEquals(9, seekBar.getMax());
    seekBar.setProgress(9);
    assertEquals(26f, text(lyrics).getTextSize(), 0.01);
    assertEquals(26, Preference.getLyricsTextSize(app));

    tap(R.id.resetButton);
    assertEquals(17f, text(lyrics).getTextSize(), 0.01);
    assertEquals(17, Preference.getLyricsTextSize(app));
  }
}
