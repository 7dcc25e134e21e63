/*
 * Reuses SongAdapter's list and tap handling for background tracks. A tap starts the track on
 * BackgroundMusicSingleton instead of broadcasting to the main player, then refreshes the settings
 * screen so it shows the new track.
 */
package com.zalrator.chalisaplayer.adapter;

import com.zalrator.chalisaplayer.SettingsActivity;
import com.zalrator.chalisaplayer.dialog.BackgroundTrackDialog;
import com.zalrator.chalisaplayer.model.Audio;
import com.zalrator.chalisaplayer.singleton.BackgroundMusicSingleton;

import java.util.ArrayList;

/**
 * Lists the background tracks; a tap plays one, looping, beside the main track.
 */
public class BackgroundTrackAdapter extends SongAdapter {

    public BackgroundTrackAdapter(ArrayList<Audio> list, SettingsActivity context, BackgroundTrackDialog dialog) {
        super(list, context, dialog);
    }

    @Override
    void select(Audio audio) {
        BackgroundMusicSingleton.getInstance().playBackgroundTrack(context, audio);
        context.refreshView();
    }
}
