/*
 * Keeps one app-wide player for a looping background track beside the main one.
 * playBackgroundTrack stops the previous track first, so at most one background player exists.
 * stopBackgroundTrack releases it and clears the track, after which isBackgroundTrackPlayer
 * reports false.
 */
package com.zalrator.chalisaplayer.singleton;

import android.content.Context;
import android.media.MediaPlayer;

import com.zalrator.chalisaplayer.model.Audio;

/**
 * Plays one background track, looping, on a player of its own beside the main track.
 */
public class BackgroundMusicSingleton {
    private static final BackgroundMusicSingleton instance = new BackgroundMusicSingleton();
    private MediaPlayer mediaPlayer;
    private Audio audio;

    public static BackgroundMusicSingleton getInstance() {
        return instance;
    }

    public boolean isBackgroundTrackPlayer() {
        return mediaPlayer != null;
    }

    public Audio getAudio() {
        return audio;
    }

    public void playBackgroundTrack(Context context, Audio audio) {
        stopBackgroundTrack();
        this.audio = audio;
        // The application context keeps the player from holding on to the screen that started it.
        mediaPlayer = MediaPlayer.create(context.getApplicationContext(), audio.getId());
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    public void stopBackgroundTrack() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        audio = null;
    }
}
