/*
 * Exercises the screen of 108 names with the main player running behind it, as when it is opened
 * from the launcher menu. It checks the language switch, the tap counter and its reset, the dark
 * theme and the text size. It also checks that the screen's play menu drives HomeActivity's player
 * and that its icon follows the player's status broadcasts.
 */
package com.zalrator.chalisaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalrator.chalisaplayer.activity.AshtottaramActivity;
import com.zalrator.chalisaplayer.helper.Preference;
import com.zalrator.chalisaplayer.singleton.AudioSingleton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class AshtottaramActivityTest extends AppTest {
  AshtottaramActivity names;

  @Before public void openNames() {
    // open also builds HomeActivity, so player is set and reacts to this screen's broadcasts.
    names = open(AshtottaramActivity.class);
  }

  TextView mantra(int position) {
    // row lays the list out first, so its view holders exist before a row is read.
    return (TextView) SettingsActivityTest.row((RecyclerView) names.findViewById(R.id.recyclerView), position)
        .findViewById(R.id.mantraTv);
  }

  String count() {
    return ((TextView) names.findViewById(R.id.selectedMantra)).getText().toString();
  }

  @Test public void listComesFromTheLanguageCsv() {
    assertEquals(108, ((RecyclerView) names.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    assertEquals("Name 1", mantra(0).getText().toString());

    menu(names, R.id.action_language);
    tap(R.id.kannad);
    // Picking Kannada stores language index 4 and reloads the rows in that language.
    assertEquals(4, Preference.getMantraLanguageIndex(app));
    assertEquals("ನಾಮ 1", mantra(0).getText().toString());
  }

  @Test public void tapsCountAndCloseResets() {
    View close = names.findViewById(R.id.closeButton);
    assertEquals(View.GONE, close.getVisibility());
    click((View) mantra(0).getParent());
    click((View) mantra(1).getParent());
    assertEquals("2/108", count());
    // Tapping the same row again unselects it, so the count drops from 2 to 1.
    click((View) mantra(1).getParent());
    assertEquals("1/108", count());
    assertEquals(View.VISIBLE, close.getVisibility());

    // Close clears every selection, then hides itself and the tick mark.
    click(close);
    assertEquals("0/108", count());
    assertEquals(View.GONE, close.getVisibility());
    assertEquals(View.INVISIBLE, mantra(0).getRootView().findViewById(R.id.tickImageView).getVisibility());
  }

  @Test public void darkLightAndTextSize() {
    menu(names, R.id.action_toggle_dark_light);
    assertTrue(Preference.isAshtottaramDarkTheme(app));
    assertEquals(Color.WHITE, mantra(0).getCurrentTextColor());

    menu(names, R.id.action_font_size);
    ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar)).setProgress(5);
    // Progress 5 gives 22, which fits 17 plus the progress. The lyrics test gives 26 at progress 9
    // by the same rule, and reset returns to 17.
    assertEquals(22, Preference.getAshtottaramTextSize(app));
    assertEquals(22f, mantra(0).getTextSize(), 0.01);
    tap(R.id.resetButton);
    assertEquals(17f, mantra(0).getTextSize(), 0.01);
  }

  @Test public void playsAndPausesItsTrackThroughThePlayer() {
    HomeActivity home = player;
    assertEquals(R.drawable.ic_play_arrow_white_24dp, playIcon());

    menu(names, R.id.action_play);
    assertEquals(R.raw.janmangal_namavali, AudioSingleton.getInstance().getAudio().getId());
    assertTrue(home.mediaPlayer.isPlaying());
    assertEquals(R.drawable.ic_pause_white_24dp, playIcon());

    // Half a track in, so the pause below can be told apart from a restart by the position.
    passTime(TRACK_MS / 2);
    menu(names, R.id.action_play);
    assertFalse(home.mediaPlayer.isPlaying());
    assertTrue(home.mediaPlayer.getCurrentPosition() >= TRACK_MS / 2);

    // Restarting rebuilds the player, so the position falls back under the half mark and the track
    // plays.
    menu(names, R.id.action_start_from_beginning);
    assertTrue(home.mediaPlayer.isPlaying());
    assertTrue(home.mediaPlayer.getCurrentPosition() < TRACK_MS / 2);

    // The pause comes from the home screen, so this screen's icon can change only through the
    // send_is_playing broadcast.
    click(home.findViewById(R.id.playButton));
    assertEquals("the icon follows the player", R.drawable.ic_play_arrow_white_24dp, playIcon());
  }

  @Test public void statusBeforeTheMenuExistsIsAskedForAgain() {
    menu(names, R.id.action_play);
    // The screen is only created, not started, so the status broadcast below arrives before it has
    // built its options menu. The pause icon after resume shows that the playing status still
    // reached the menu once it existed.
    ActivityController<AshtottaramActivity> again = Robolectric.buildActivity(AshtottaramActivity.class).create();
    broadcast(new Intent(ACTION + "send_is_playing").putExtra("status", true).putExtra("song_id", R.raw.janmangal_namavali));
    names = again.start().resume().visible().get();
    idle();
    assertEquals(R.drawable.ic_pause_white_24dp, playIcon());
  }

  int playIcon() {
    // The resource id the menu icon was created from, read through Robolectric's drawable shadow.
    return shadowOf(shadowOf(names).getOptionsMenu().findItem(R.id.action_play).getIcon()).getCreatedFromResId();
  }
}
