package com.zalrator.chalisaplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** What every test shares: the app started from its launcher activity, and ways to act on it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
  static final String ACTION = "com.zalrator.chalisaplayer.audioplayer.";
  /** Every track lasts this long under Robolectric's MediaPlayer. */
  static final int TRACK_MS = 1000;
  Application app;
  HomeActivity player;

  @Before public void giveMediaInfo() {
    app = RuntimeEnvironment.getApplication();
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
  }

  HomeActivity home() {
    return Robolectric.buildActivity(HomeActivity.class).setup().get();
  }

  /** Opens a screen as the launcher screen's menu does, with the player running behind it. */
  <T extends Activity> T open(Class<T> screen) {
    player = home();
    T opened = Robolectric.buildActivity(screen).setup().get();
    idle();
    return opened;
  }

  void broadcast(Intent intent) {
    app.sendBroadcast(intent);
    idle();
  }

  /** The newest broadcast with this action that the app sent. */
  Intent lastBroadcast(String action) {
    Intent last = null;
    for (Intent intent : shadowOf(app).getBroadcastIntents()) {
      if (intent.getAction().equals(ACTION + action)) last = intent;
    }
    return last;
  }

  /** Taps a view of the newest dialog, as a user does. */
  Dialog tap(int id) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    click(dialog.findViewById(id));
    return dialog;
  }

  /** Picks an item of the screen's options menu; a dialog that it opens is laid out before it is tapped. */
  void menu(Activity screen, int id) {
    shadowOf(screen).clickMenuItem(id);
    idle();
  }

  void click(View view) {
    view.performClick();
    idle();
  }

  void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  void passTime(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }
}
