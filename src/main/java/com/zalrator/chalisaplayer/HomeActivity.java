/*
 * Runs the app's main track player and its launcher screen. Tracks come from Util.loadAudio.
 * setAudio makes one track current: it rebuilds the MediaPlayer, records the track in
 * AudioSingleton and broadcasts song_changed. sendStatus updates the play button and broadcasts
 * send_is_playing after each play, pause, track end or auto-off. Other screens steer the player
 * with four broadcasts that playerReceiver handles: toggle_home, get_is_playing, play_repeat and
 * count_refresh. The repeat count is read from Preference when a track ends, and the timer minutes
 * when count_refresh arrives, so stored changes take effect only at those points.
 */
package com.zalrator.chalisaplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrator.chalisaplayer.activity.AshtottaramActivity;
import com.zalrator.chalisaplayer.activity.LyricsActivity;
import com.zalrator.chalisaplayer.helper.Constants;
import com.zalrator.chalisaplayer.helper.Preference;
import com.zalrator.chalisaplayer.helper.Util;
import com.zalrator.chalisaplayer.model.Audio;
import com.zalrator.chalisaplayer.singleton.AudioSingleton;

import java.util.ArrayList;

/**
 * The launcher screen. It holds the audio player that the other screens reach by the
 * com.zalrator.chalisaplayer.audioplayer.* broadcasts.
 */
public class HomeActivity extends AppCompatActivity {

  /**
   * Shared prefix of every action this player sends or listens for; the receiver cuts it off to
   * get the short action name.
   */
  private static final String ACTION = "com.zalrator.chalisaplayer.audioplayer.";

  @Bind(R.id.titleTv) TextView titleTv;
  @Bind(R.id.playButton) ImageView playButton;
  ArrayList<Audio> audioList;
  MediaPlayer mediaPlayer;
  // How many times the current track has played to its end since the count started.
  int playCount;
  Handler handler = new Handler();
  /**
   * Posted by count_refresh. It pauses only when something is playing, so a timer that fires on a
   * paused track changes nothing and sends no status.
   */
  Runnable autoOff = new Runnable() {
    @Override public void run() {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.pause();
        sendStatus();
      }
    }
  };
  BroadcastReceiver playerReceiver;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    ButterKnife.bind(this);

    // The list must exist before setAudio(0), which makes its first entry current and prepared but
    // not playing.
    audioList = Util.loadAudio(this);
    setAudio(0);

    playerReceiver = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        // Every action the filter below admits starts with ACTION, so cutting its length leaves
        // the short name, e.g. toggle_home.
        String action = intent.getAction().substring(ACTION.length());
        if (action.equals("toggle_home")) {
          // With play_from_beginning, the index extra is a raw resource id, not a list position,
          // and the player switches to that track. Without it, the current track just toggles
          // between play and pause.
          if (intent.getBooleanExtra("play_from_beginning", false)) {
            playFromBeginning(intent.getIntExtra(Constants.INDEX_KEY, 0));
          } else {
            togglePlay();
          }
        } else if (action.equals("get_is_playing")) {
          sendStatus();
        } else if (action.equals("play_repeat")) {
          // Restarts the repeat count for the current track without touching playback, so the
          // track may again play up to the stored count before it stops.
          playCount = 0;
        } else if (action.equals("count_refresh")) {
          // Any earlier timer is dropped first, so at most one auto-off is pending; -1 means no
          // timer. Multiplying by a long keeps large minute counts from overflowing int; e.g. 5
          // minutes gives 300000 ms.
          handler.removeCallbacks(autoOff);
          int minutes = Preference.getTimerMinutes(HomeActivity.this);
          if (minutes != -1) {
            handler.postDelayed(autoOff, minutes * 60000L);
          }
        }
      }
    };
    IntentFilter filter = new IntentFilter();
    for (String action : new String[]{"toggle_home", "get_is_playing", "play_repeat", "count_refresh"}) {
      filter.addAction(ACTION + action);
    }
    registerReceiver(playerReceiver, filter);
    // An alarm can start a fresh activity, handled here, or reach a running one through
    // onNewIntent below.
    playOnAlarm(getIntent());
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    playOnAlarm(intent);
  }

  // Opened by AlarmBroadcastReceiver: the current track plays from its beginning.
  void playOnAlarm(Intent intent) {
    if (intent.getBooleanExtra("alarm", false)) {
      // Passing the current track's own id makes playFromBeginning rebuild its player, so playback
      // starts at zero rather than where it was paused.
      playFromBeginning(AudioSingleton.getInstance().getAudio().getId());
    }
  }

  /**
   * Makes the track with this raw resource id the current one and plays it from its beginning.
   */
  void playFromBeginning(int id) {
    // Each matching entry calls setAudio, which releases the old player and creates a new one at
    // position zero. When no entry matches, the current player starts from wherever it stands.
    for (int i = 0; i < audioList.size(); i++) {
      if (audioList.get(i).getId() == id) {
        setAudio(i);
      }
    }
    mediaPlayer.start();
    sendStatus();
  }

  /**
   * Makes the track at this position of the list the current one, ready to play from its beginning.
   */
  void setAudio(int position) {
    // The old player is released before it is replaced, so only one main player holds audio
    // resources. The player is null only on the first call from onCreate.
    if (mediaPlayer != null) {
      mediaPlayer.release();
    }
    Audio audio = audioList.get(position);
    AudioSingleton.getInstance().setAudio(audio);
    titleTv.setText(audio.getTitle());
    playCount = 0;
    // The completion listener belongs to this player, so every new track needs it set again;
    // playCount was reset above for the same reason.
    mediaPlayer = MediaPlayer.create(this, audio.getId());
    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override public void onCompletion(MediaPlayer mp) {
        // Example with a repeat count of 2: the first end makes playCount 1, which is below 2, so
        // the track restarts. The second end makes it 2, so the track stays stopped and the count
        // returns to 0 for the next play.
        playCount++;
        int repeatCount = Preference.getRepeatCount(HomeActivity.this);
        if (repeatCount == Constants.INFINITY || playCount < repeatCount) {
          mp.start();
        } else {
          playCount = 0;
        }
        sendStatus();
      }
    });

    // Carries the list position, not the resource id; e.g. choosing radhika_gori_se sends 4.
    Intent intent = new Intent(ACTION + "song_changed");
    intent.putExtra(Constants.INDEX_KEY, position);
    sendBroadcast(intent);
  }

  @OnClick(R.id.playButton) public void togglePlay() {
    if (mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
    } else {
      mediaPlayer.start();
    }
    sendStatus();
  }

  /**
   * Shows the play or pause control and tells the other screens whether the current track plays.
   */
  void sendStatus() {
    // Read once so the icon and the broadcast agree; song_id tells listeners which track the
    // status is for.
    boolean playing = mediaPlayer.isPlaying();
    playButton.setImageResource(playing ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp);
    Intent intent = new Intent(ACTION + "send_is_playing");
    intent.putExtra("status", playing);
    intent.putExtra("song_id", AudioSingleton.getInstance().getAudio().getId());
    sendBroadcast(intent);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_home, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.action_settings) {
      startActivity(new Intent(this, SettingsActivity.class));
    } else if (id == R.id.action_lyrics) {
      startActivity(new Intent(this, LyricsActivity.class));
    } else if (id == R.id.action_ashtottaram) {
      startActivity(new Intent(this, AshtottaramActivity.class));
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The pending auto-off is cancelled too, since its Runnable would otherwise use the released
   * player.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    unregisterReceiver(playerReceiver);
    handler.removeCallbacks(autoOff);
    mediaPlayer.release();
  }
}
