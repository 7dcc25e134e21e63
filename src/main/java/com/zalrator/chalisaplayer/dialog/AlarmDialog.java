/*
 * Edits and schedules a reminder alarm through AlarmManager, keeping the time, on/off state,
 * repeat flag and repeat weekdays in Preference. onCreate reads the stored values into the views
 * and into the reminderTime and dayStatus fields. The time picker and day toggles change only
 * those fields until save is pressed. Saving first cancels every broadcast the dialog can
 * schedule. It then schedules either weekly repeating alarms for each chosen weekday or a single
 * alarm, or, when the switch is off, clears the alarm and restores defaults, and writes the result
 * back. The constructor must store the activity before onCreate runs, since every preference and
 * resource call uses it.
 */
package com.zalrator.chalisaplayer.dialog;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrator.chalisaplayer.AlarmBroadcastReceiver;
import com.zalrator.chalisaplayer.R;
import com.zalrator.chalisaplayer.helper.Preference;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AlarmDialog extends Dialog {
    @Bind(R.id.alarmTimeTv)TextView timeTv;
    @Bind(R.id.alarmSwitch)Switch alarmSwitch;
    @Bind(R.id.repeatCb)CheckBox repeatCb;
    @Bind(R.id.saveButton)TextView saveButton;
    @Bind(R.id.daysLayout)LinearLayout daysLayout;
    @Bind({R.id.sunday,R.id.monday,R.id.tuesday,R.id.wednesday,R.id.thursday,R.id.friday,R.id.saturday})
    List<TextView> dayViews;
    /**
     * Working copy of the chosen time. The picker edits it, and setAlarm moves it onto real dates
     * before it is stored.
     */
    Calendar reminderTime;
    /**
     * Indexed 0 for Sunday through 6 for Saturday, matching the order of dayViews.
     */
    boolean[] dayStatus ;
    /**
     * Label format is a 12-hour clock with AM/PM, in the US locale so the marker text does not
     * depend on the device language.
     */
    SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
    private Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to come before setContentView, and binding has to come after
        // it, so that the views exist.
        setContentView(R.layout.dialog_alarm);
        ButterKnife.bind(this);
        reminderTime = Preference.getAlarmTime(context);
        timeTv.setText(format.format(reminderTime.getTime()));
        if(Preference.isAlarmActive(context)){
            alarmSwitch.setChecked(true);
        }else alarmSwitch.setChecked(false);

        dayStatus = Preference.getRepeatDays(context);
        if(Preference.isAlarmRepeat(context)){
            repeatCb.setChecked(true);
            daysLayout.setVisibility(View.VISIBLE);
        }else daysLayout.setVisibility(View.GONE);

        // Tags must be set before any day click, because toggleDayStatus reads its index from the
        // tag.
        setTagForViews();
        initializeDays();
        timeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog();
            }
        });
        // Unchecking only hides the days and leaves dayStatus as is. setAlarm then ignores those
        // days because repeatCb is unchecked.
        repeatCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) daysLayout.setVisibility(View.VISIBLE);
                else daysLayout.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.sunday,R.id.monday,R.id.tuesday,R.id.wednesday,R.id.thursday,R.id.friday,R.id.saturday})
    public void toggleDayStatus(TextView textView){
        // The tag was stored as an Integer; concatenating it with an empty string and parsing
        // turns it back into an int. For example, the Wednesday view has tag 3 and flips
        // dayStatus[3].
        int day = Integer.parseInt(textView.getTag()+"");
        dayStatus[day] = !dayStatus[day];
        if(dayStatus[day]){
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.circle));
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }else {
            textView.setBackground(null);
            textView.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
        }
    }

    public void setTagForViews(){
        for (int i = 0; i < dayViews.size(); i++) {
            TextView textView = dayViews.get(i);
            textView.setTag(i);
        }
    }

    public void initializeDays(){
        for (int i = 0; i < dayViews.size(); i++) {
            TextView textView = dayViews.get(i);
            if(dayStatus[i]){
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.circle));
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            }else {
                textView.setBackground(null);
                textView.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
            }
        }
    }

    @OnClick(R.id.saveButton)
    public void saveButtonClicked(){
        // Cancelling first means a save replaces the earlier schedule instead of adding to it,
        // including a switch from weekly to one-time.
        cancelAlarm();
        if(alarmSwitch.isChecked()){
            setAlarm();
        }else {
            // With the switch off, the days reset to all seven and repeat is turned on, so the
            // next opening shows every day chosen.
            dayStatus = new boolean[7];
            for (int i = 0; i < 7; i++) {
                dayStatus[i] = true;
            }
            Preference.setAlarmRepeat(context, true);
            Preference.setAlarmActive(context,false);
            Preference.setRepeatDays(context, dayStatus);
            Toast.makeText(context, "Alarm Cancelled", Toast.LENGTH_SHORT).show();
        }
        dismiss();
    }

    public AlarmDialog(Activity context){
        super(context);
        this.context = context;
    }

    private void cancelAlarm() {
        // Request codes 0 to 7 cover code 0 used by the one-time alarm and codes 1 to 7 used by
        // the weekdays. Each matches a PendingIntent built with the same receiver intent, so each
        // cancel reaches the one setAlarm created.
        for (int i = 0; i < 8; i++) {
            Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i, intent, 0);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }
    }

    private void showTimeDialog() {
        TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                myTimeListener,
                reminderTime.get(Calendar.HOUR_OF_DAY),
                reminderTime.get(Calendar.MINUTE),
                false);
        timePickerDialog.show();
    }

    private TimePickerDialog.OnTimeSetListener myTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            // The picker supplies only hour and minute, so the date starts as today with seconds
            // set to zero; setAlarm later moves it to the real firing day.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            timeTv.setText(format.format(calendar.getTime()));
            reminderTime = calendar;
        }
    };

    private void setAlarm() {
        AlarmManager[] alarmManagers = new AlarmManager[8];
        ArrayList<PendingIntent> intentArray = new ArrayList<>();

        // Repeat with no weekday chosen sets a one-time alarm, so what is stored is what rings.
        boolean anyDay = false;
        for (boolean day : dayStatus) anyDay |= day;
        if (repeatCb.isChecked() && anyDay) {
            int[] calDays = new int[]{
                    Calendar.SUNDAY,
                    Calendar.MONDAY,
                    Calendar.TUESDAY,
                    Calendar.WEDNESDAY,
                    Calendar.THURSDAY,
                    Calendar.FRIDAY,
                    Calendar.SATURDAY};

            Preference.setAlarmRepeat(context, true);
            // i runs 1 to 7 so that weekday request codes never collide with code 0 of the
            // one-time alarm. dayStatus and calDays are read at i-1.
            for (int i = 1; i <= 7; i++) {
                if(!dayStatus[i-1]) continue;
                alarmManagers[i] = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(context, AlarmBroadcastReceiver.class);

                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Setting DAY_OF_WEEK moves the date to that weekday within the calendar's current
                // week, which may fall before or after now.
                reminderTime.set(Calendar.DAY_OF_WEEK, calDays[i - 1]);
                // These two loops pull the first firing into the window from now to seven days
                // ahead. For example, a chosen Monday 07:00 that lands two days in the past gets
                // one step of +7 days and fires next Monday.
                while (reminderTime.getTimeInMillis() < System.currentTimeMillis()) {
                    reminderTime.add(Calendar.DAY_OF_YEAR, 7);
                }
                while (reminderTime.getTimeInMillis() > System.currentTimeMillis() + AlarmManager.INTERVAL_DAY*7) {
                    reminderTime.add(Calendar.DAY_OF_YEAR, -7);
                }
                reminderTime.set(Calendar.SECOND,0);

                // Each weekday gets its own PendingIntent, repeating every seven days from that
                // first firing time.
                alarmManagers[i].setRepeating(AlarmManager.RTC_WAKEUP, reminderTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY*7, pendingIntent);
                Date date = new Date(reminderTime.getTimeInMillis());
                Log.d("Alarm Time:",date.toString());
                SimpleDateFormat format = new SimpleDateFormat("dd /MMM, yyyy hh:mm:ss a", Locale.US);
                Log.d("Alarm Time:",format.format(date));
                intentArray.add(pendingIntent);
            }

        } else {
            Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Preference.setAlarmRepeat(context, false);
            // The stored time carries no date: put it on today before comparing with now.
            Calendar today = Calendar.getInstance();
            // Example: for a chosen 06:30 at 09:00 now, today's 06:30 is already past, so one day
            // is added and the alarm fires tomorrow at 06:30. reminderTime itself keeps today's
            // date.
            reminderTime.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            long alarmTime = reminderTime.getTimeInMillis();
            if (reminderTime.getTimeInMillis() < System.currentTimeMillis()) {
                alarmTime = alarmTime + AlarmManager.INTERVAL_DAY;
            }
            alarmManagers[0] = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManagers[0].set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
        }
        Toast.makeText(context, "Alarm is set", Toast.LENGTH_SHORT).show();
        // On the weekly path, reminderTime now holds the date of the last chosen weekday
        // processed. onCreate shows only its time of day.
        Preference.setAlarmTime(context,reminderTime);
        Preference.setRepeatDays(context, dayStatus);
        Preference.setAlarmActive(context,true);
    }
}
