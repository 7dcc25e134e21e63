/*
 * Drives HomeActivity under Robolectric through its button, its broadcasts and an alarm. Tracks
 * last TRACK_MS, so passTime lets a test reach track ends and the auto-off timer and check what
 * the player does there. Assertions read the player state, the play button's icon resource and the
 * broadcasts the activity sent.
 */
package com.zalrator.chalisaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.chalisaplayer.activity.AshtottaramActivity;
import com.zalrator.chalisaplayer.activity.LyricsActivity;
import com.zalrator.chalisaplayer.helper.Preference;
import com.zalrator.chalisaplayer.singleton.AudioSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

public class HomeActivityTest extends AppTest {

  /** The README's start command: opens the app as the launcher does and writes target/home.png. */
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Test public void start() throws Exception {
    // Uses the manifest's launcher entry rather than naming the class, so the test follows
    // whichever screen the app starts with, as long as it is a HomeActivity.
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends HomeActivity> screen =
        Class.forName(launch.getComponent().getClassName()).asSubclass(HomeActivity.class);
    HomeActivity home = Robolectric.buildActivity(screen, launch).setup().get();

    // Right after start, the first entry of the loaded list is current and nothing plays yet.
    assertEquals("Krishna Aarti", ((TextView) home.findViewById(R.id.titleTv)).getText().toString());
    assertEquals(R.raw.arti, AudioSingleton.getInstance().getAudio().getId());
    assertEquals(R.drawable.ic_play_arrow_white_24dp, icon(home));
    Class<?>[] screens = {SettingsActivity.class, LyricsActivity.class, AshtottaramActivity.class};
    int[] items = {R.id.action_settings, R.id.action_lyrics, R.id.action_ashtottaram};
    for (int i = 0; i < items.length; i++) {
      // getNextStartedActivity consumes the started intents one by one, so each item is checked
      // against its own screen.
      shadowOf(home).clickMenuItem(items[i]);
      assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // Measured and laid out by hand at 480 by 800 so the drawing has a size; native graphics mode
    // makes the draw produce real pixels for the PNG.
    View decor = home.getWindow().getDecorView();
    decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, 480, 800);
    Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    new File("target").mkdirs();
    try (FileOutputStream out = new FileOutputStream("target/home.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  @Test public void playButtonPlaysAndPauses() {
    HomeActivity home = home();
    click(home.findViewById(R.id.playButton));
    assertTrue(home.mediaPlayer.isPlaying());
    assertEquals(R.drawable.ic_pause_white_24dp, icon(home));
    // The status is broadcast as well as shown, and the last status sent must say playing.
    assertTrue(lastBroadcast("send_is_playing").getBooleanExtra("status", false));

    broadcast(new Intent(ACTION + "toggle_home").putExtra("play_from_beginning", false));
    assertFalse(home.mediaPlayer.isPlaying());
    assertEquals(R.drawable.ic_play_arrow_white_24dp, icon(home));
  }

  @Test public void toggleHomeSwitchesTrack() {
    HomeActivity home = home();
    broadcast(new Intent(ACTION + "toggle_home").putExtra("play_from_beginning", true)
        .putExtra("index", R.raw.radhika_gori_se));

    // The broadcast gave the resource id, while song_changed reports the list position, which is 4
    // for this track.
    assertEquals(R.raw.radhika_gori_se, AudioSingleton.getInstance().getAudio().getId());
    assertEquals(4, lastBroadcast("song_changed").getIntExtra("index", -1));
    assertEquals("Radhika Gori se song", ((TextView) home.findViewById(R.id.titleTv)).getText().toString());
    assertTrue(home.mediaPlayer.isPlaying());
  }

  @Test public void getIsPlayingIsAnswered() {
    home();
    broadcast(new Intent(ACTION + "toggle_home").putExtra("play_from_beginning", true)
        .putExtra("index", R.raw.dhun));
    // Cleared so the reply checked below can only come from the get_is_playing request.
    shadowOf(app).clearBroadcastIntents();

    broadcast(new Intent(ACTION + "get_is_playing"));
    Intent reply = lastBroadcast("send_is_playing");
    assertTrue(reply.getBooleanExtra("status", false));
    assertEquals(R.raw.dhun, reply.getIntExtra("song_id", 0));
  }

  @Test public void repeatCountStopsPlaybackAndPlayRepeatRestartsIt() {
    // With a count of 2, the track ends at each TRACK_MS. The first end makes the count 1, so the
    // track replays. play_repeat then resets it to 0, so the next end makes it 1 again and the
    // track replays. The third end makes it 2, and playback stops with a false status.
    Preference.setRepeatCount(app, 2);
    HomeActivity home = home();
    click(home.findViewById(R.id.playButton));

    passTime(TRACK_MS);
    assertTrue("played once of twice", home.mediaPlayer.isPlaying());
    broadcast(new Intent(ACTION + "play_repeat"));
    passTime(TRACK_MS);
    assertTrue("the count started again", home.mediaPlayer.isPlaying());
    passTime(TRACK_MS);
    assertFalse(home.mediaPlayer.isPlaying());
    assertFalse(lastBroadcast("send_is_playing").getBooleanExtra("status", true));
  }

  @Test public void timerStopsPlayback() {
    HomeActivity home = home();
    click(home.findViewById(R.id.playButton));
    // Stored before the broadcast, because the receiver reads the minutes when count_refresh
    // arrives.
    Preference.setTimerMinutes(app, 5);
    broadcast(new Intent(ACTION + "count_refresh"));

    // 5 minutes is 300000 ms. At 240000 ms the endlessly repeating track still plays, and the last
    // minute reaches the auto-off.
    passTime(4 * 60000);
    assertTrue("endless repeat by default", home.mediaPlayer.isPlaying());
    passTime(60000);
    assertFalse(home.mediaPlayer.isPlaying());
  }

  @Test public void alarmOpensTheAppAndPlays() {
    // Called directly with an empty intent; the receiver starts HomeActivity with the alarm extra
    // set.
    new AlarmBroadcastReceiver().onReceive(app, new Intent());
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());

    // Building the activity from that intent runs playOnAlarm in onCreate, which starts playback
    // without a tap.
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
    assertTrue(home.mediaPlayer.isPlaying());
  }

  static int icon(HomeActivity home) {
    return shadowOf(((ImageView) home.findViewById(R.id.playButton)).getDrawable()).getCreatedFromResId();
  }
}
