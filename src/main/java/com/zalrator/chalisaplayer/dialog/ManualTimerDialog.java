package com.zalrator.chalisaplayer.dialog;

import com.zalrator.chalisaplayer.SettingsActivity;

/**
 * This class lets the user type the auto-off time in minutes; ButterKnife binds it with
 * ManualRepeatCountDialog's binder
 */

public class ManualTimerDialog extends ManualRepeatCountDialog {

    public ManualTimerDialog(SettingsActivity context) {
        super(context);
        hint = "Minutes";
    }

    @Override
    void apply(int minutes) {
        new TimerDialog(context).setTimer(minutes);
    }
}
