/*
 * Options screen that shows the repeat count, auto-off timer, current track and background track,
 * and opens a dialog for each setting when its row is tapped. refreshView fills all four labels
 * from Preference and the two singletons. A broadcast receiver updates only the track label when a
 * song-changed broadcast arrives. It is registered in onResume and unregistered in onStop. Setting
 * a ringtone first makes sure write-settings permission is held on API 23 and later. It then
 * copies the current track's raw resource to external storage, adds it to MediaStore and makes it
 * the default ringtone.
 */
package com.zalrator.chalisaplayer;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrator.chalisaplayer.dialog.AlarmDialog;
import com.zalrator.chalisaplayer.dialog.BackgroundTrackDialog;
import com.zalrator.chalisaplayer.dialog.RepeatCountDialog;
import com.zalrator.chalisaplayer.dialog.TimerDialog;
import com.zalrator.chalisaplayer.dialog.TracksDialog;
import com.zalrator.chalisaplayer.helper.Constants;
import com.zalrator.chalisaplayer.helper.Preference;
import com.zalrator.chalisaplayer.helper.Util;
import com.zalrator.chalisaplayer.model.Audio;
import com.zalrator.chalisaplayer.singleton.AudioSingleton;
import com.zalrator.chalisaplayer.singleton.BackgroundMusicSingleton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity {

  @Bind(R.id.backgroundMusicTv) TextView backgroundTv;
  @Bind(R.id.tracksTv) TextView tracksTv;
  @Bind(R.id.repeatCountTv) TextView repeatCountTv;
  @Bind(R.id.autoOffTimerTv) TextView autoOffTimerTv;
  @Bind(R.id.pauseButton) ImageView pauseButton;
  /**
   * Created in onCreate, registered in onResume with the song_changed action and unregistered in
   * onStop.
   */
  BroadcastReceiver songChangedReceiver;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    ButterKnife.bind(this);

    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle("Options");
      Drawable upArrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_keyboard_backspace_white_24dp);
      actionBar.setHomeAsUpIndicator(upArrow);
      actionBar.setDisplayShowTitleEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    songChangedReceiver = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        // The index defaults to 0 when the extra is missing. It is used directly on the list
        // reloaded by Util.loadAudio, so it must be below that list's size or get throws.
        int index = intent.getIntExtra("index", 0);

        ArrayList<Audio> audioList = Util.loadAudio(SettingsActivity.this);
        tracksTv.setText(audioList.get(index).getTitle());
      }
    };
    // refreshView writes to the bound views, so it must come after ButterKnife.bind.
    refreshView();
  }

  @OnClick(R.id.setAsRingtoneLayout) public void ringtoneClicked() {
    new AlertDialog.Builder(this).setMessage("Set the current track as your ringtone?")
        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // settingPermission either calls setRingtone at once or sends the user to the system
            // permission screen, and onActivityResult then finishes the job.
            settingPermission();
          }
        }).show();
  }

  @OnClick(R.id.repeatCountLayout) public void repeatCountClicked() {
    RepeatCountDialog dialog = new RepeatCountDialog(this);
    dialog.show();
  }

  @OnClick(R.id.tracksLayout) public void tracksClicked() {
    TracksDialog dialog = new TracksDialog(this);
    dialog.show();
  }

  @OnClick(R.id.backgroundMusicLayout) public void backgroundMusicClicked() {
    BackgroundTrackDialog dialog = new BackgroundTrackDialog(this);
    dialog.show();
  }

  @OnClick(R.id.autoOffTimerLayout) public void timerClicked() {
    TimerDialog dialog = new TimerDialog(this);
    dialog.show();
  }

  @Override protected void onResume() {
    super.onResume();
    registerReceiver(songChangedReceiver, new IntentFilter("com.zalrator.chalisaplayer.audioplayer.song_changed"));
  }

  @Override protected void onStop() {
    super.onStop();
    unregisterReceiver(songChangedReceiver);
  }

  public void refreshView() {
    String repeatCount;
    // Constants.INFINITY marks an unlimited count and shows the repeat_infinity string. Any other
    // value is shown as, for example, "3 times".
    if (Preference.getRepeatCount(getApplicationContext()) == Constants.INFINITY) {
      repeatCount = getString(R.string.repeat_infinity);
    } else {
      repeatCount = Preference.getRepeatCount(getApplicationContext()) + " times";
    }
    repeatCountTv.setText(repeatCount);

    int timerMinutes = Preference.getTimerMinutes(getApplicationContext());
    // A value of -1 means no timer is set.
    if (timerMinutes == -1) {
      autoOffTimerTv.setText(getString(R.string.no_timer));
    } else {
      // Worked example: 125 minutes gives hour 2 and minute 5, shown as "2 Hours 5 Minutes ". 60
      // gives "1 Hour ". A value of 0 leaves the label empty.
      int hour = timerMinutes / 60;
      int minute = timerMinutes % 60;
      String timer = "";
      if (hour == 1) {
        timer += hour + " Hour ";
      } else if (hour > 1) {
        timer += hour + " Hours ";
      }

      if (minute == 1) {
        timer += minute + " Minute";
      } else if (minute > 1) {
        timer += minute + " Minutes ";
      }

      autoOffTimerTv.setText(timer);
    }

    // Assumes AudioSingleton already holds a track, since getTitle is called on it without a null
    // check.
    tracksTv.setText(AudioSingleton.getInstance().getAudio().getTitle());

    BackgroundMusicSingleton singleton = BackgroundMusicSingleton.getInstance();
    // The pause button appears only when background playback is active and has a track; otherwise
    // the label reads none.
    if (!singleton.isBackgroundTrackPlayer() || singleton.getAudio() == null) {
      backgroundTv.setText(getString(R.string.none));
      pauseButton.setVisibility(View.GONE);
    } else {
      backgroundTv.setText(singleton.getAudio().getTitle());
      pauseButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Stops the background track, then updates the same two views that refreshView would set for
   * that case, without rereading the other settings.
   */
  @OnClick(R.id.pauseButton) public void stopBackgroundMusic() {
    BackgroundMusicSingleton singleton = BackgroundMusicSingleton.getInstance();
    singleton.stopBackgroundTrack();
    pauseButton.setVisibility(View.GONE);
    backgroundTv.setText(getString(R.string.none));
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow closes the screen; the call still falls through to the superclass.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }

    return super.onOptionsItemSelected(item);
  }

  public void settingPermission() {
    // Before API 23 no runtime grant is needed to write system settings, so the ringtone is set
    // straight away.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!Settings.System.canWrite(getApplicationContext())) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
        // Request code 200 lets onActivityResult recognise the return from this screen.
        startActivityForResult(intent, 200);
      } else {
        setRingtone();
      }
    } else {
      setRingtone();
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result code is not used; canWrite is checked again instead. If the user did not grant
    // the permission, nothing happens.
    if (requestCode == 200 && Settings.System.canWrite(getApplicationContext())) {
      setRingtone();
    }
  }

  public void setRingtone() {
    // The track's id is used as its raw resource id in the android.resource URI built below.
    int resId = AudioSingleton.getInstance().getAudio().getId();
    String ringtone = AudioSingleton.getInstance().getAudio().getTitle();

    /* Copy the track's raw resource to <external storage>/Ringtone/Audio/<title>.mp3 first. */

    File directory = new File(Environment.getExternalStorageDirectory(), "/Ringtone/Audio/");

    if (!directory.exists()) {
      // The result of mkdirs is not checked. If the directory is missing, opening the output
      // stream fails and the catch below shows the "not changed" toast.
      directory.mkdirs();
    }

    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Ringtone/Audio/";
    // The track title becomes the file name, so the same title always maps to the same file.
    File f = new File(path + "/", ringtone + ".mp3");

    Uri mUri = Uri.parse("android.resource://" + getPackageName() + "/" + resId);

    ContentResolver mCr = getContentResolver();
    // All three streams are closed in reverse order when the block ends, even after a failure.
    try (AssetFileDescriptor soundFile = mCr.openAssetFileDescriptor(mUri, "r");
         FileInputStream fis = soundFile.createInputStream();
         FileOutputStream fos = new FileOutputStream(f)) {

      // Copies in 1024-byte chunks. read returns -1 at the end, and writing only i bytes keeps a
      // short last chunk from adding stale bytes.
      byte[] readData = new byte[1024];
      int i = fis.read(readData);
      while (i != -1) {
        fos.write(readData, 0, i);
        i = fis.read(readData);
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Without a whole copy there is nothing to register as the ringtone.
      Toast.makeText(getApplicationContext(), "Ringtone not changed", Toast.LENGTH_SHORT).show();
      return;
    }

    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
    values.put(MediaStore.MediaColumns.TITLE, ringtone);
    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
    // f.length is read after the streams are closed, so it reflects the whole copied file.
    values.put(MediaStore.MediaColumns.SIZE, f.length());
    values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
    // The entry is flagged as ringtone, notification, alarm and music all at once.
    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
    values.put(MediaStore.Audio.Media.IS_ALARM, true);
    values.put(MediaStore.Audio.Media.IS_MUSIC, true);

    Uri uri = MediaStore.Audio.Media.getContentUriForPath(f.getAbsolutePath());
    // Drop any existing media entry for this file before inserting the new one
    String selection = MediaStore.MediaColumns.DATA + "=?";

    this.getContentResolver().delete(uri, selection, new String[]{f.getAbsolutePath()});

    // insert returns the URI of the new row, which is used both for the ringtone default and for
    // the system RINGTONE setting.
    Uri newUri = mCr.insert(uri, values);
    try {
      // The catch covers only these steps. A failure here is printed, and the success toast is
      // skipped.
      RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, newUri);
      Settings.System.putString(mCr, Settings.System.RINGTONE, newUri.toString());
      Toast.makeText(getApplicationContext(), "Ringtone Changed", Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens the alarm dialog, in the same way as the other setting rows.
   */
  @OnClick(R.id.setAlarmLayout) public void alarmClicked() {
    AlarmDialog dialog = new AlarmDialog(this);
    dialog.show();
  }
}
