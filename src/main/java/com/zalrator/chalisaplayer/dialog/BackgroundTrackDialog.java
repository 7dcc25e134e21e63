/*
 * Title-less dialog that lists the background tracks from Util.loadBackgroundAudio in a vertical
 * RecyclerView through BackgroundTrackAdapter. The track list is loaded once in the constructor.
 * onCreate inflates the layout, binds the views with ButterKnife, and attaches the layout manager
 * and adapter.
 */
package com.zalrator.chalisaplayer.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalrator.chalisaplayer.R;
import com.zalrator.chalisaplayer.SettingsActivity;
import com.zalrator.chalisaplayer.adapter.BackgroundTrackAdapter;
import com.zalrator.chalisaplayer.helper.Util;
import com.zalrator.chalisaplayer.model.Audio;

import java.util.ArrayList;

public class BackgroundTrackDialog extends Dialog {

    @Bind(R.id.recyclerView)RecyclerView recyclerView;

    private ArrayList<Audio> songList;
    SettingsActivity context;


    public BackgroundTrackDialog(SettingsActivity context) {
        super(context);
        this.context = context;
        songList = Util.loadBackgroundAudio(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must precede this call, and ButterKnife.bind must follow it so that
        // recyclerView exists.
        setContentView(R.layout.dialog_background_track);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the settings activity and this dialog, so it can reach both the
        // settings screen and the dialog that shows it.
        recyclerView.setAdapter(new BackgroundTrackAdapter(songList, context,this));

    }
}
