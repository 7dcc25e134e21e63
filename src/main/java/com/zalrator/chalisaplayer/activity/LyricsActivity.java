/*
 * Shows the chopai text in the language, theme and text size stored in preferences. setView reads
 * all three and reapplies them to the action bar, layout and text view. It runs on create, after a
 * theme toggle and when the text-size dialog closes, so the screen always reflects the stored
 * values. actionBar must be assigned before setView, which uses it without a null check.
 */
package com.zalrator.chalisaplayer.activity;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalrator.chalisaplayer.R;
import com.zalrator.chalisaplayer.dialog.ChopaiLanguageDialog;
import com.zalrator.chalisaplayer.dialog.TextSizeDialog;
import com.zalrator.chalisaplayer.helper.Constants;
import com.zalrator.chalisaplayer.helper.Preference;

public class LyricsActivity extends AppCompatActivity {
    ActionBar actionBar;

    @Bind(R.id.textView)
    TextView textView;

    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics);

        ButterKnife.bind(this);

        actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setTitle("Lyrics");
            Drawable upArrow =
                    ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.ic_keyboard_backspace_white_24dp);
            actionBar.setHomeAsUpIndicator(upArrow);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Runs after ButterKnife.bind and the action-bar setup, because it writes to textView,
        // relativeLayout and actionBar.
        setView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lyrics, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Dark theme uses primary_text for the backgrounds and white for the text; light theme swaps
     * the two and uses primary for the action bar.
     */
    public void setView() {
        if (Preference.isLyricsDarkTheme(getApplicationContext())) {
            ColorDrawable colorDrawable=new ColorDrawable(
                    ContextCompat.getColor(getApplicationContext(), R.color.primary_text));
            actionBar.setBackgroundDrawable(colorDrawable);
            textView.setBackgroundColor(ContextCompat.getColor(this, R.color.primary_text));
            relativeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.primary_text));
            textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            ColorDrawable colorDrawable=new ColorDrawable(
                    ContextCompat.getColor(getApplicationContext(), R.color.primary));
            actionBar.setBackgroundDrawable(colorDrawable);
            textView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            relativeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            textView.setTextColor(ContextCompat.getColor(this, R.color.primary_text));
        }

        // The stored index selects one entry of the array from Constants.getChopai, so it must lie
        // within that array's bounds.
        int languageIndex = Preference.getChopaiLanguageIndex(getApplicationContext());

        textView.setText(Constants.getChopai(getApplicationContext())[languageIndex]);

        // Replaces any size set through setTextSize with the stored one.
        textView.setTextSize(Preference.getLyricsTextSize(LyricsActivity.this));
    }

    /**
     * Applies a size to the text view only; nothing here saves it, so the next setView call
     * restores the stored size.
     */
    public void setTextSize(int textSize) {
        textView.setTextSize(textSize);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if(id == android.R.id.home) {
            finish();
        }

        //noinspection SimplifiableIfStatement
        if(id ==R.id.action_language) {
            ChopaiLanguageDialog chopaiLanguageDialog = new ChopaiLanguageDialog(LyricsActivity.this);
            chopaiLanguageDialog.show();
        }

        //noinspection SimplifiableIfStatement
        if(id ==R.id.action_toggle_dark_light) {
            // Flips the stored theme and repaints at once.
            Preference.setLyricsDarkTheme(getApplicationContext(),
                    !Preference.isLyricsDarkTheme(getApplicationContext()));
            setView();
        }

        //noinspection SimplifiableIfStatement
        if(id ==R.id.action_font_size) {
            TextSizeDialog textSizeDialog = new TextSizeDialog(LyricsActivity.this);
            // Re-runs setView when the dialog closes, so the stored text size is applied to the
            // view.
            textSizeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    setView();
                }
            });

            textSizeDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }
}
