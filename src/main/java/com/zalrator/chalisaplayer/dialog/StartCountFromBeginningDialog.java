/*
 * Asks whether the repeat count should start over after the repeat count changes. Yes sends the
 * play_repeat broadcast and No sends nothing. If the remember-me box is ticked, either answer is
 * saved and the dialog is turned off, so that RepeatCountDialog can apply the saved answer on
 * later changes without asking.
 */
package com.zalrator.chalisaplayer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrator.chalisaplayer.R;
import com.zalrator.chalisaplayer.helper.Preference;

/**
 * This class shows dialog for asking if the start count should be reset when repeat count is
 * changed
 */

public class StartCountFromBeginningDialog extends Dialog {

    public StartCountFromBeginningDialog(Context context) {
        super(context);
    }

    @Bind(R.id.rememberMeCb)
    CheckBox rememberMeCb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_start_count_from_beginning);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.yesButton)
    public void yesButtonClicked() {
        // With the box ticked, the dialog is turned off and true is stored, so later count changes
        // send play_repeat straight away.
        if (rememberMeCb.isChecked()) {
            Preference.setShowRememberMeDialog(getContext(), false);
            Preference.setCountFromBeginning(getContext(), true);

        }

        // The broadcast is sent whether or not the box is ticked; only saving the answer depends
        // on the box.
        Intent broadcastIntent = new Intent("com.zalrator.chalisaplayer.audioplayer.play_repeat");
        getContext().sendBroadcast(broadcastIntent);
        dismiss();
    }

    @OnClick(R.id.noButton)
    public void noButtonClicked() {
        // Storing false means later count changes send no play_repeat broadcast, unless the
        // previous count was Constants.INFINITY.
        if (rememberMeCb.isChecked()) {
            Preference.setShowRememberMeDialog(getContext(), false);
            Preference.setCountFromBeginning(getContext(), false);

        }
        dismiss();
    }
}
