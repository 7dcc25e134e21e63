/*
 * Title-less dialog whose RecyclerView is bound by ButterKnife and given a vertical
 * LinearLayoutManager. The audio list from Util.loadAudio is loaded in the constructor, before the
 * dialog is first shown.
 */
package com.zalrator.chalisaplayer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalrator.chalisaplayer.R;
import com.zalrator.chalisaplayer.helper.Util;
import com.zalrator.chalisaplayer.model.Audio;

import java.util.ArrayList;

public class BackgroundMusicDialog extends Dialog {

    @Bind(R.id.recyclerView)RecyclerView recyclerView;

    private ArrayList<Audio> songList;


    public BackgroundMusicDialog(Context context) {
        super(context);
        // Loading here runs once per dialog instance, not on every onCreate.
        songList = Util.loadAudio(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView for the title bar to be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alarm);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }
}
