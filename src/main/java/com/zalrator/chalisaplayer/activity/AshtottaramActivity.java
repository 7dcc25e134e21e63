/*
 * Shows a list through AshtottaramAdapter with a tap counter out of 108, and lets the user play or
 * pause the janmangal_namavali track by exchanging broadcasts with the audio player. The receiver
 * and the menu handler share isPlaying and songId, and both use them to keep the play icon in step
 * with the player. onCreate must bind views and fetch the action bar before setAdapter, because
 * setAdapter paints the action bar. The receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.zalrator.chalisaplayer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalrator.chalisaplayer.R;
import com.zalrator.chalisaplayer.adapter.AshtottaramAdapter;
import com.zalrator.chalisaplayer.dialog.LanguageDialog;
import com.zalrator.chalisaplayer.dialog.TextSizeDialog;
import com.zalrator.chalisaplayer.helper.Constants;
import com.zalrator.chalisaplayer.helper.Preference;

public class AshtottaramActivity extends AppCompatActivity {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Assigned in onCreateOptionsMenu and kept so the receiver and the menu handler can swap its
     * icon between play and pause.
     */
    MenuItem playMenuItem;

    /**
     * Last known player state, written both by the receiver and by the play and start menu
     * actions; songId is compared with R.raw.janmangal_namavali to tell whether this screen's
     * track is the one the player reports.
     */
    boolean isPlaying;
    int songId;

    ActionBar actionBar;

    /**
     * Replaced with a new instance every time setAdapter runs.
     */
    AshtottaramAdapter adapter;

    @Bind(R.id.selectedMantra)
    TextView selectedMantra;

    @Bind(R.id.closeButton)
    ImageView closeButton;


    // Updates the play icon when the player reports its playing status
    BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ashtottaram);

        // Must run before closeButton or recyclerView is touched; until then those fields are
        // null.
        ButterKnife.bind(this);

        actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setTitle("Shree Krishna Stotram");
            Drawable upArrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_keyboard_backspace_white_24dp);
            actionBar.setHomeAsUpIndicator(upArrow);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // setAdapter paints actionBar, so it has to come after actionBar is assigned above.
        setAdapter();

        // The counter starts at zero, and the close button only shows for a count above zero.
        closeButton.setVisibility(View.GONE);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the screen: a fresh adapter replaces the list, and setView(0) shows
                // "0/108" and hides this button.
                setAdapter();
                setView(0);
            }
        });

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                isPlaying = intent.getBooleanExtra("status", false);
                songId = intent.getIntExtra("song_id", 0);
                // A status that comes before the menu exists is asked for again once the menu is made.
                if (playMenuItem == null) return;

                // Only this screen's track shows pause; for example, status true with a song_id of
                // another track still gives the play icon.
                if(isPlaying && songId == R.raw.janmangal_namavali){
                    playMenuItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_pause_white_24dp));
                } else {
                    playMenuItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_play_arrow_white_24dp));
                }
            }
        };

        // Registered before onCreateOptionsMenu sends the request, so the player's reply is not missed.
        registerReceiver(receiver, new IntentFilter("com.zalrator.chalisaplayer.audioplayer.send_is_playing"));
    }

    /**
     * Colours the action bar from the dark-theme preference, then installs a new adapter and
     * layout manager. It runs on create, when the close button is pressed and after a theme
     * toggle, so the list is rebuilt under the current theme.
     */
    public void setAdapter() {
        if (Preference.isAshtottaramDarkTheme(getApplicationContext())) {
            ColorDrawable colorDrawable=new ColorDrawable(ContextCompat.getColor(getApplicationContext(), R.color.primary_text));
            actionBar.setBackgroundDrawable(colorDrawable);
        } else {
            ColorDrawable colorDrawable=new ColorDrawable(ContextCompat.getColor(getApplicationContext(), R.color.primary));
            actionBar.setBackgroundDrawable(colorDrawable);
        }

        adapter = new AshtottaramAdapter(AshtottaramActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(AshtottaramActivity.this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the count as "n/108"; for example, 5 gives "5/108" with the close button visible,
     * while 0 gives "0/108" with it hidden.
     */
    public void setView(int tapCount) {
        selectedMantra.setText(tapCount + "/108");

        if (tapCount>0) {
            selectedMantra.setText(tapCount + "/108");
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ashtottaram, menu);
        // Kept so its icon can be changed when the playing state changes.
        playMenuItem = menu.findItem(R.id.action_play);

        // Asks the player for its current state; the answer comes back as a send_is_playing
        // broadcast handled by the receiver, which needs playMenuItem, so it is asked only now.
        Intent i = new Intent("com.zalrator.chalisaplayer.audioplayer.get_is_playing");
        sendBroadcast(i);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch is a separate if; the ids are distinct, so at most one runs, and the item is
        // always passed on to super.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if(id == android.R.id.home) {
            finish();
        }

        //noinspection SimplifiableIfStatement
        if(id ==R.id.action_language) {
            LanguageDialog languageDialog = new LanguageDialog(AshtottaramActivity.this);
            languageDialog.show();
        }

        //noinspection SimplifiableIfStatement
        if(id ==R.id.action_toggle_dark_light) {
            // Flips the stored theme, resets the counter, then rebuilds the list so it is drawn in
            // the new theme.
            Preference.setAshtottaramDarkTheme(getApplicationContext(), !Preference.isAshtottaramDarkTheme(getApplicationContext()));
            setView(0);
            setAdapter();
        }

        //noinspection SimplifiableIfStatement
        if(id ==R.id.action_font_size) {
            TextSizeDialog textSizeDialog = new TextSizeDialog(AshtottaramActivity.this);
            textSizeDialog.show();
        }

        // Tells the player to restart this track, using the last entry of Constants.BHAJANS as the
        // index. The local state and pause icon are set straight away, without waiting for the
        // receiver.
        if(id ==R.id.action_start_from_beginning) {
            Intent i = new Intent("com.zalrator.chalisaplayer.audioplayer.toggle_home");
            i.putExtra("play_from_beginning", true);
            i.putExtra("index", Constants.BHAJANS[Constants.BHAJANS.length - 1]);

            sendBroadcast(i);

            isPlaying = true;
            songId = R.raw.janmangal_namavali;
            playMenuItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_pause_white_24dp));
        }

        //noinspection SimplifiableIfStatement
        if(id ==R.id.action_play) {
            Intent i = new Intent("com.zalrator.chalisaplayer.audioplayer.toggle_home");

            // True when another track is current, or when no report has arrived (songId stays 0).
            // So the first press starts this track fresh and later presses toggle it.
            i.putExtra("play_from_beginning", songId != R.raw.janmangal_namavali);

            i.putExtra("index", Constants.BHAJANS[Constants.BHAJANS.length - 1]);

            sendBroadcast(i);

            // Mirrors the request just sent. If songId held another track, the state becomes
            // playing this track. If this track was playing, it becomes paused.
            if(songId != R.raw.janmangal_namavali) {
                isPlaying = true;
                songId = R.raw.janmangal_namavali;
            }
            else
                isPlaying = !isPlaying;

            if(isPlaying)
                playMenuItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_pause_white_24dp));
            else
                playMenuItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_play_arrow_white_24dp));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate.
        unregisterReceiver(receiver);
    }
}
