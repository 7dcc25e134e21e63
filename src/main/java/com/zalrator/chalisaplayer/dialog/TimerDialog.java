/*
 * Shows a small untitled dialog from SettingsActivity for choosing a timer length. Picking a
 * preset reads the minutes from that view's tag, saves them through Preference, and sends a
 * count-refresh broadcast. It then closes itself and asks the activity to redraw. The manual
 * option instead opens ManualTimerDialog and closes this dialog.
 */
package com.zalrator.chalisaplayer.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrator.chalisaplayer.R;
import com.zalrator.chalisaplayer.SettingsActivity;
import com.zalrator.chalisaplayer.helper.Preference;

public class TimerDialog extends Dialog {

    SettingsActivity context;

    public TimerDialog(SettingsActivity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_timer);
        // Binding must come after setContentView, because the binder looks the clickable views up
        // inside the dialog's content.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.noTimerTv, R.id.tenMinutesTv, R.id.fiveMinuteTv, R.id.thirtyMinutesTv, R.id.oneHourTv, R.id.twoHoursTv, R.id.threeHoursTv})
    public void setTimer(View view) {

        // Every preset view needs an integer tag, and a missing or non-numeric tag throws
        // NumberFormatException here.
        int minutes = Integer.parseInt("" + view.getTag());
        setTimer(minutes);
    }

    public void setTimer(int minutes) {
        Preference.setTimerMinutes(getContext(), minutes);

        // The broadcast carries no extras, so any receiver has to read the new value back from the
        // preferences saved just above.
        Intent intent = new Intent("com.zalrator.chalisaplayer.audioplayer.count_refresh");
        context.sendBroadcast(intent);

        dismiss();
        // refreshView runs after dismiss, so the activity redraws with the new timer value already
        // stored.
        context.refreshView();
    }

    @OnClick(R.id.manualTv)
    public void manualClicked() {
        ManualTimerDialog dialog = new ManualTimerDialog(context);
        dialog.show();
        // The manual dialog is shown first, and this one is dismissed afterwards.
        dismiss();
    }
}
