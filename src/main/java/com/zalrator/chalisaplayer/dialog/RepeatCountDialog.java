/*
 * Offers preset repeat counts and a manual option. A preset click turns its tag into a count,
 * saves it, and may tell the audio player to restart through the play_repeat broadcast.
 * StartCountFromBeginningDialog makes that choice, or the answer remembered in Preference does.
 * The manual option swaps this dialog for ManualRepeatCountDialog. After a preset is picked, the
 * dialog closes and the SettingsActivity refreshes.
 */
package com.zalrator.chalisaplayer.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrator.chalisaplayer.R;
import com.zalrator.chalisaplayer.SettingsActivity;
import com.zalrator.chalisaplayer.helper.Constants;
import com.zalrator.chalisaplayer.helper.Preference;

/**
 * This class shows the available repeat counts
 */

public class RepeatCountDialog extends Dialog {

    /**
     * Typed as SettingsActivity so that setRepeatCount can call refreshView, and so the manual
     * dialog gets the same activity.
     */
    SettingsActivity context;

    public RepeatCountDialog(SettingsActivity context) {
        super(context);
        this.context = context;
    }

    @Bind(R.id.manualTv)
    TextView manualTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_repeat_count);
        ButterKnife.bind(this);


        manualTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The manual dialog is shown first and this one is dismissed afterwards, so the
                // manual dialog takes this one's place.
                ManualRepeatCountDialog dialog = new ManualRepeatCountDialog(context);
                dialog.show();
                dismiss();
            }
        });
    }

    @OnClick({R.id.elevenTimesTv, R.id.twentyOneTimesTv, R.id.twentyEightTimesTv,
            R.id.fiftyOneTimesTv, R.id.hundredEightTimesTv, R.id.repeatInfinityTv})
    public void setRepeatCount(View view) {
        // A tag of "21" gives count 21. The tag must parse as an int, or parseInt throws.
        int count = Integer.parseInt(view.getTag() + "");
        setRepeatCount(count);
    }

    public void setRepeatCount(int count) {
        // The old count is read before the new one is saved, because the infinity check below
        // needs the value that applied before this click.
        int prevCount = Preference.getRepeatCount(getContext());
        Preference.setRepeatCount(getContext(), count);


        if (prevCount == Constants.INFINITY) {
            // notify the player when the previous count was the infinite one
            Intent broadcastIntent = new Intent("com.zalrator.chalisaplayer.audioplayer.play_repeat");
            getContext().sendBroadcast(broadcastIntent);
        }

        // While the remember-me dialog is still enabled, each change asks the user through
        // StartCountFromBeginningDialog. Once the user has saved a choice, isCountFromBeginning
        // decides without asking whether play_repeat is sent.
        if (Preference.showRememberMeDialog(getContext())) {
            StartCountFromBeginningDialog dialog = new StartCountFromBeginningDialog(getContext());
            dialog.show();
        } else {
            if (Preference.isCountFromBeginning(getContext())) {
                Intent broadcastIntent = new Intent("com.zalrator.chalisaplayer.audioplayer.play_repeat");
                getContext().sendBroadcast(broadcastIntent);
            }
        }
        dismiss();
        // refreshView runs after the count is saved, so the settings screen shows the new value.
        context.refreshView();
    }

}
