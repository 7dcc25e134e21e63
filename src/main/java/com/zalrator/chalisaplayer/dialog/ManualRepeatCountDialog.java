/*
 * Collects a number typed by the user and passes it to apply, which stores it as the repeat count
 * through RepeatCountDialog. ManualTimerDialog reuses this dialog and changes only the hint and
 * apply.
 */
package com.zalrator.chalisaplayer.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrator.chalisaplayer.R;
import com.zalrator.chalisaplayer.SettingsActivity;

/**
 * This class lets the user type a repeat count of his own
 */

public class ManualRepeatCountDialog extends Dialog {

    SettingsActivity context;
    /**
     * Read in onCreate, so a subclass must set it in its constructor for the change to show.
     */
    String hint = "Repeat count";

    public ManualRepeatCountDialog(SettingsActivity context) {
        super(context);
        this.context = context;
    }

    @Bind(R.id.numberEt)
    EditText numberEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_manual_entry);
        ButterKnife.bind(this);
        numberEt.setHint(hint);
    }

    @OnClick(R.id.okButton)
    public void okButtonClicked() {
        // Trimmed so blank input counts as empty. An empty entry leaves the dialog open with a
        // toast and stores nothing.
        String number = numberEt.getText().toString().trim();
        if (number.isEmpty()) {
            Toast.makeText(getContext(), "Please enter a number", Toast.LENGTH_SHORT).show();
            return;
        }
        dismiss();
        apply(Integer.parseInt(number));
    }

    void apply(int count) {
        new RepeatCountDialog(context).setRepeatCount(count);
    }
}
