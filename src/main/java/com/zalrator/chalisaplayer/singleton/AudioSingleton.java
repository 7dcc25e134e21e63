package com.zalrator.chalisaplayer.singleton;

import com.zalrator.chalisaplayer.model.Audio;

/**
 * Holds the player's current track, so that the other screens can read it.
 */
public class AudioSingleton {
    private static final AudioSingleton instance = new AudioSingleton();
    private Audio audio;

    public static AudioSingleton getInstance() {
        return instance;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }
}
