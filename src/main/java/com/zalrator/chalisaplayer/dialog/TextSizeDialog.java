/*
 * Adjusts the text size of the Ashtottaram or the Lyrics screen, chosen by the runtime type of the
 * owning activity. A seek bar covers MIN_SIZE to MAX_SIZE. Every change saves the size through
 * Preference and makes the activity redraw at once, so OK has nothing left to apply and only
 * closes the dialog. Reset stores MIN_SIZE and redraws. With an owner of any other type, the seek
 * bar and label still move, but nothing is read or saved.
 */
package com.zalrator.chalisaplayer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrator.chalisaplayer.R;
import com.zalrator.chalisaplayer.activity.AshtottaramActivity;
import com.zalrator.chalisaplayer.activity.LyricsActivity;
import com.zalrator.chalisaplayer.helper.Preference;

/**
 * This class shows the dialog to set the text size of ashtottarm and paath
 */

public class TextSizeDialog extends Dialog {

    /**
     * Its runtime type, AshtottaramActivity or LyricsActivity, decides which preference is read
     * and written and which redraw method is called.
     */
    Activity context;
    Button resetButton;
    /**
     * Holds the size shown in textSizeTv. It is loaded from Preference in onCreate and recomputed
     * on each seek bar change.
     */
    int size;

    public TextSizeDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Bind(R.id.seekBar)
    SeekBar seekBar;

    @Bind(R.id.textSizeTv)
    TextView textSizeTv;


    @OnClick(R.id.okButton)
    public void okButtonClicked() {
        dismiss();
    }

    @OnClick(R.id.resetButton)
    public void resetButtonClicked() {
        if (context instanceof AshtottaramActivity) {
            // Reset goes to MIN_SIZE, 17, which is the seek bar's zero position, and then redraws
            // the matching activity.
            Preference.setAshtottaramTextSize(context, MIN_SIZE);
            ((AshtottaramActivity) context).setAdapter();
        } else if (context instanceof LyricsActivity) {
            Preference.setLyricsTextSize(context, MIN_SIZE);
            ((LyricsActivity) context).setView();
        }
        dismiss();
    }

    /**
     * Progress and size differ by MIN_SIZE, so sizes 17 to 26 map to progress 0 to 9.
     */
    public static final int MAX_SIZE = 26;
    public static final int MIN_SIZE = 17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text_size);
        ButterKnife.bind(this);

        // The maximum is 26 - 17 = 9, which gives ten selectable sizes.
        seekBar.setMax(MAX_SIZE - MIN_SIZE);
        if (context instanceof AshtottaramActivity) {
            size = Preference.getAshtottaramTextSize(context);

            // A saved size of 20 gives progress 3. This runs before the listener is attached, so
            // setting the starting position saves and redraws nothing.
            seekBar.setProgress(size - MIN_SIZE);
            textSizeTv.setText(String.valueOf(size));
        } else if (context instanceof LyricsActivity) {
            size = Preference.getLyricsTextSize(context);

            seekBar.setProgress(size - MIN_SIZE);
            textSizeTv.setText(String.valueOf(size));
        }

        // Progress 5 becomes size 22, which is saved and applied on every change, including each
        // step while the user is dragging.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                size = progress + MIN_SIZE;
                if (context instanceof AshtottaramActivity) {
                    Preference.setAshtottaramTextSize(context, size);
                    ((AshtottaramActivity) context).setAdapter();
                } else if (context instanceof LyricsActivity) {
                    Preference.setLyricsTextSize(context, size);
                    ((LyricsActivity) context).setView();

                }
                textSizeTv.setText(String.valueOf(size));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
}
