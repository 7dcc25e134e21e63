/*
 * Shows tracks as rows of titles in a RecyclerView inside a dialog opened from SettingsActivity.
 * Each tap first dismisses that dialog and then hands the tapped Audio to select. By default,
 * select broadcasts toggle_home, so HomeActivity switches to that track and plays it from its
 * beginning. BackgroundTrackAdapter overrides select to play the track on the background player
 * instead.
 */
package com.zalrator.chalisaplayer.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrator.chalisaplayer.R;
import com.zalrator.chalisaplayer.SettingsActivity;
import com.zalrator.chalisaplayer.model.Audio;

import java.util.ArrayList;

/**
 * Lists tracks by title; a tap asks the player to play that track from its beginning.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.ViewHolder> {
    private ArrayList<Audio> list;
    /**
     * Package-visible so subclasses such as BackgroundTrackAdapter can call back into the settings
     * screen.
     */
    SettingsActivity context;
    private Dialog dialog;

    public SongAdapter(ArrayList<Audio> list, SettingsActivity context, Dialog dialog) {
        this.list = list;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_song, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleTv.setText(list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    void select(Audio audio) {
        Intent intent = new Intent("com.zalrator.chalisaplayer.audioplayer.toggle_home");
        intent.putExtra("play_from_beginning", true);
        // The extra carries the raw resource id, and HomeActivity searches its list for that id.
        intent.putExtra("index", audio.getId());
        context.sendBroadcast(intent);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleTv;

        ViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.titleTv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
            // getAdapterPosition gives the row's current place in the list, which maps the tap to
            // its Audio.
            select(list.get(getAdapterPosition()));
        }
    }
}
