/*
 * Walks through the settings screen with HomeActivity running behind it. For each setting it
 * checks the dialogs, what lands in Preference, the text the screen shows, and the broadcasts or
 * system calls that follow. Repeat count and timer are set by preset and by manual entry, and
 * tracks and background tracks by list rows. The alarm is checked through AlarmManager and the
 * ringtone through the MediaStore and system settings. Robolectric's shadows record dialogs,
 * alarms, app ops, content resolver calls and media metadata so the test can read them.
 */
package com.zalrator.chalisaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrator.chalisaplayer.dialog.StartCountFromBeginningDialog;
import com.zalrator.chalisaplayer.helper.Preference;
import com.zalrator.chalisaplayer.singleton.AudioSingleton;
import com.zalrator.chalisaplayer.singleton.BackgroundMusicSingleton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class SettingsActivityTest extends AppTest {
  SettingsActivity settings;

  @Before public void openSettings() {
    settings = open(SettingsActivity.class);
  }

  String shown(int id) {
    return ((TextView) settings.findViewById(id)).getText().toString().trim();
  }

  /**
   * Fills the manual entry dialog's number field and presses OK; both manual dialogs share that
   * layout.
   */
  void type(String text) {
    ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.numberEt)).setText(text);
    tap(R.id.okButton);
  }

  @Test public void repeatCountByPreset() {
    click(settings.findViewById(R.id.repeatCountLayout));
    // Choosing a preset stores it and updates the label at once.
    tap(R.id.twentyOneTimesTv);
    assertEquals(21, Preference.getRepeatCount(app));
    assertEquals("21 times", shown(R.id.repeatCountTv));

    // A preset then asks whether to start the count again. Yes must broadcast play_repeat, which
    // HomeActivity answers by resetting its playCount.
    assertTrue(ShadowDialog.getLatestDialog() instanceof StartCountFromBeginningDialog);
    // Cleared first so the play_repeat found below comes from the yes button.
    shadowOf(app).clearBroadcastIntents();
    tap(R.id.yesButton);
    assertNotNull(lastBroadcast("play_repeat"));

    click(settings.findViewById(R.id.repeatCountLayout));
    tap(R.id.repeatInfinityTv);
    assertEquals(app.getString(R.string.repeat_infinity), shown(R.id.repeatCountTv));
  }

  @Test public void rememberedChoiceEndsTheAsking() {
    // Runs once for each answer. The asking is switched back on each round, so the first round's
    // remembered choice does not decide the second round's setup.
    for (int answer : new int[] {R.id.noButton, R.id.yesButton}) {
      Preference.setShowRememberMeDialog(app, true);
      click(settings.findViewById(R.id.repeatCountLayout));
      tap(R.id.elevenTimesTv);
      ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.rememberMeCb)).setChecked(true);
      // With remember me checked, the answer is kept and the question is not asked again.
      tap(answer);
      shadowOf(app).clearBroadcastIntents();

      click(settings.findViewById(R.id.repeatCountLayout));
      // When no follow-up dialog opens, the repeat dialog tapped last is still the latest one. The
      // remembered answer alone then decides whether play_repeat is sent.
      Dialog repeatDialog = tap(R.id.fiftyOneTimesTv);
      assertEquals(repeatDialog, ShadowDialog.getLatestDialog());
      assertEquals("the remembered answer applies", answer == R.id.yesButton, lastBroadcast("play_repeat") != null);
    }
  }

  @Test public void repeatCountByManualEntry() {
    click(settings.findViewById(R.id.repeatCountLayout));
    tap(R.id.manualTv);
    type("7");
    assertEquals(7, Preference.getRepeatCount(app));
    assertEquals("7 times", shown(R.id.repeatCountTv));
  }

  @Test public void manualDialogsStoreNothingWhenEmpty() {
    click(settings.findViewById(R.id.repeatCountLayout));
    tap(R.id.manualTv);
    // A blank entry is trimmed to empty, so the dialog stays open and shows a toast. The stored
    // defaults stay: 1000000 for the repeat count, and -1 (no timer) for the minutes.
    type(" ");
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertEquals("Please enter a number", ShadowToast.getTextOfLatestToast());
    assertEquals(1000000, Preference.getRepeatCount(app));

    click(settings.findViewById(R.id.autoOffTimerLayout));
    tap(R.id.manualTv);
    type("");
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(-1, Preference.getTimerMinutes(app));
  }

  @Test public void trackChoicePlaysThroughThePlayer() {
    click(settings.findViewById(R.id.tracksLayout));
    RecyclerView list = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
    // Six tracks are in the main list; row 2 is itself a TextView, so its text is read directly.
    assertEquals(6, list.getAdapter().getItemCount());
    View row = row(list, 2);
    assertEquals("Achyutam Keshavam Krishna Damodaram", ((TextView) row).getText().toString());

    // The tap closes the dialog and sends toggle_home. HomeActivity, running behind, makes the
    // track current, and the settings label then shows it.
    click(row);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(R.raw.achyutam_keshvam, AudioSingleton.getInstance().getAudio().getId());
    assertEquals("Achyutam Keshavam Krishna Damodaram", shown(R.id.tracksTv));
  }

  @Test public void backgroundTrackPlaysThenPauses() {
    // The test expects the background track's label to come from media metadata, so the title Rain
    // is registered for the rain resource's URI first.
    Uri rain = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.rain);
    ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, rain),
        MediaMetadataRetriever.METADATA_KEY_TITLE, "Rain");
    assertEquals(View.GONE, settings.findViewById(R.id.pauseButton).getVisibility());

    click(settings.findViewById(R.id.backgroundMusicLayout));
    RecyclerView list = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
    // Five background tracks are listed.
    assertEquals(5, list.getAdapter().getItemCount());
    click(row(list, 2));
    assertTrue(BackgroundMusicSingleton.getInstance().isBackgroundTrackPlayer());
    assertEquals("Rain", shown(R.id.backgroundMusicTv));
    assertEquals(View.VISIBLE, settings.findViewById(R.id.pauseButton).getVisibility());

    // The pause button stops and releases the background player, so the label falls back to none
    // and the button hides.
    click(settings.findViewById(R.id.pauseButton));
    assertFalse(BackgroundMusicSingleton.getInstance().isBackgroundTrackPlayer());
    assertEquals(app.getString(R.string.none), shown(R.id.backgroundMusicTv));
    assertEquals(View.GONE, settings.findViewById(R.id.pauseButton).getVisibility());
  }

  @Test public void timerByPresetAndByManualEntry() {
    click(settings.findViewById(R.id.autoOffTimerLayout));
    // 120 minutes shows as 2 Hours and also broadcasts count_refresh, which makes HomeActivity
    // restart its auto-off timer.
    tap(R.id.twoHoursTv);
    assertEquals(120, Preference.getTimerMinutes(app));
    assertEquals("2 Hours", shown(R.id.autoOffTimerTv));
    assertNotNull(lastBroadcast("count_refresh"));

    click(settings.findViewById(R.id.autoOffTimerLayout));
    tap(R.id.manualTv);
    // Cleared after the dialog opens, so the count_refresh below must come from the manual entry.
    shadowOf(app).clearBroadcastIntents();
    type("90");
    assertEquals(90, Preference.getTimerMinutes(app));
    // 90 minutes splits into 1 hour and 30 minutes for the label.
    assertEquals("1 Hour 30 Minutes", shown(R.id.autoOffTimerTv));
    assertNotNull(lastBroadcast("count_refresh"));

    click(settings.findViewById(R.id.autoOffTimerLayout));
    tap(R.id.noTimerTv);
    assertEquals(app.getString(R.string.no_timer), shown(R.id.autoOffTimerTv));
  }

  @Test public void repeatingAlarmThenOff() {
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
    click(settings.findViewById(R.id.setAlarmLayout));
    ((CompoundButton) ShadowDialog.getLatestDialog().findViewById(R.id.alarmSwitch)).setChecked(true);
    // Days start selected, so tapping Sunday and Saturday drops them and leaves the five weekdays.
    tap(R.id.sunday);
    tap(R.id.saturday);
    tap(R.id.saveButton);

    List<ShadowAlarmManager.ScheduledAlarm> set = alarms.getScheduledAlarms();
    // One alarm per chosen day, each repeating every seven days at 8 o'clock.
    assertEquals(5, set.size());
    for (ShadowAlarmManager.ScheduledAlarm alarm : set) {
      assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.getIntervalMs());
      Calendar at = at(alarm);
      assertTrue(at.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY && at.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY);
      assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
    }
    assertTrue(Preference.isAlarmActive(app));

    click(settings.findViewById(R.id.setAlarmLayout));
    ((CompoundButton) ShadowDialog.getLatestDialog().findViewById(R.id.alarmSwitch)).setChecked(false);
    // Switching off and saving cancels every scheduled alarm and clears the active flag.
    tap(R.id.saveButton);
    assertTrue(alarms.getScheduledAlarms().isEmpty());
    assertFalse(Preference.isAlarmActive(app));
  }

  @Test public void oneTimeAlarmGoesOffAtTheNextOccurrence() {
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
    click(settings.findViewById(R.id.setAlarmLayout));
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((CompoundButton) dialog.findViewById(R.id.alarmSwitch)).setChecked(true);
    ((CheckBox) dialog.findViewById(R.id.repeatCb)).setChecked(false);
    // With repeat unchecked, a single alarm is set at the next 8:30, which lies within the next
    // day.
    tap(R.id.saveButton);

    ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
    long now = System.currentTimeMillis();
    assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
    assertEquals(8, at(alarm).get(Calendar.HOUR_OF_DAY));
    assertEquals(30, at(alarm).get(Calendar.MINUTE));
    // getNextScheduledAlarm removes the alarm it returns, so null here shows that only one was
    // set.
    assertNull(alarms.getNextScheduledAlarm());
  }

  @Test public void ringtoneAsksForPermissionThenIsSet() {
    ShadowAppOpsManager appOps = shadowOf(app.getSystemService(AppOpsManager.class));
    // Write-settings is denied at first, so the ringtone request must go through the system's
    // permission screen.
    appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
    // Where the track is expected to be copied: a Ringtone/Audio folder on external storage, with
    // the file named after the track's title.
    File copy = new File(Environment.getExternalStorageDirectory(), "Ringtone/Audio/Krishna Aarti.mp3");
    // Robolectric's fake MediaStore keeps the scoped-storage rules of apps that target 29 and up (no _data);
    // this app targets 25, so the resolver records the statements instead.
    ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);

    click(settings.findViewById(R.id.setAsRingtoneLayout));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Confirming the dialog while permission is denied starts the manage-write-settings screen for
    // a result instead of setting anything.
    idle();
    Intent asked = shadowOf(settings).getNextStartedActivityForResult().intent;
    assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());

    // Granting before the result comes back lets the screen go on and set the ringtone.
    appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    shadowOf(settings).receiveResult(asked, Activity.RESULT_OK, null);
    assertTrue(copy.length() > 0);
    ShadowContentResolver resolver = shadowOf(app.getContentResolver());
    // The MediaStore row for the same path is deleted, and a new one is inserted with the file
    // path and title and marked as a ringtone.
    assertEquals(copy.getAbsolutePath(), resolver.getDeleteStatements().get(0).getSelectionArgs()[0]);
    ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
    assertEquals(copy.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
    assertEquals("Krishna Aarti", values.getAsString(MediaStore.MediaColumns.TITLE));
    assertTrue(values.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
    Uri inserted = resolver.getInsertStatements().get(0).getUri();
    String ringtone = Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE);
    // The system ringtone points at a row under the inserted URI, so it starts with that URI and a
    // slash.
    assertTrue(ringtone, ringtone.startsWith(inserted.toString() + "/"));
    assertEquals("Ringtone Changed", ShadowToast.getTextOfLatestToast());
  }

  @Test public void ringtoneIsNotSetWhenTheCopyFails() throws Exception {
    // A file stands where the ringtone folder goes, so the copy cannot be written.
    assertTrue(new File(Environment.getExternalStorageDirectory(), "Ringtone").createNewFile());
    ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);

    click(settings.findViewById(R.id.setAsRingtoneLayout));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    // With the copy failing, nothing is inserted, the ringtone setting stays unset and the failure
    // toast shows.
    assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
    assertNull(Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
    assertEquals("Ringtone not changed", ShadowToast.getTextOfLatestToast());
  }

  static View row(RecyclerView list, int position) {
    // Measuring and laying out at 480 by 1600 makes the RecyclerView create view holders for the
    // visible rows; findViewHolderForAdapterPosition returns null for a row that was not laid out.
    list.measure(0, 0);
    list.layout(0, 0, 480, 1600);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  static Calendar at(ShadowAlarmManager.ScheduledAlarm alarm) {
    // Turns the trigger time into a Calendar in the default time zone so the day, hour and minute
    // can be checked.
    Calendar at = Calendar.getInstance();
    at.setTimeInMillis(alarm.getTriggerAtMs());
    return at;
  }
}
