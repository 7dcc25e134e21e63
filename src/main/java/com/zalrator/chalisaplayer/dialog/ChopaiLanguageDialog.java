/*
 * Lets the user choose the language of the Chopai text. Each radio button carries its language
 * index as a tag. A click saves that index through Preference, asks the owning LyricsActivity to
 * redraw with setView, and closes the dialog. On creation the dialog checks the button whose tag
 * equals the saved index and unchecks all the others.
 */
package com.zalrator.chalisaplayer.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrator.chalisaplayer.R;
import com.zalrator.chalisaplayer.activity.LyricsActivity;
import com.zalrator.chalisaplayer.helper.Preference;

import java.util.List;

/**
 * This dialog shows the different languages of Chopai
 */

public class ChopaiLanguageDialog extends Dialog {

    /**
     * Typed as LyricsActivity rather than a plain Context so that selectLanguage can call setView
     * on it.
     */
    LyricsActivity context;

    public ChopaiLanguageDialog(LyricsActivity context) {
        super(context);
        this.context = context;
    }

    @Bind({R.id.english, R.id.hindi, R.id.gujarati, R.id.malayalam, R.id.bangla, R.id.telugu})
    List<RadioButton> radioButtons;

    @OnClick({R.id.english, R.id.hindi, R.id.gujarati, R.id.malayalam, R.id.bangla, R.id.telugu})
    public void selectLanguage(View view) {
        // Each tag must be a numeric string. A tag of "3" stores index 3, while a missing tag
        // becomes the text "null" and makes parseInt throw.
        int index = Integer.parseInt(view.getTag() + "");
        Preference.setChopaiLanguageIndex(context, index);
        // The activity is redrawn before dismiss, so the new language is already showing when the
        // dialog closes.
        context.setView();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_chopai_language);
        ButterKnife.bind(this);

        int languageIndex = Preference.getChopaiLanguageIndex(context);
        for (RadioButton radioButton : radioButtons) {
            // If the saved index matches no tag, every button ends up unchecked.
            int index = Integer.parseInt(radioButton.getTag() + "");
            if (index == languageIndex) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }

        }
    }
}
