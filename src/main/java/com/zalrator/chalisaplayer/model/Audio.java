/*
 * Holds one track. id is its raw resource id, used both to create a MediaPlayer and to match
 * tracks across screens; title is the text shown for it.
 */
package com.zalrator.chalisaplayer.model;

public class Audio {
    private int id;
    private String title;
    private String album;
    private String artist;
    private String lyrics;

    public Audio(int id, String title, String album, String artist, String lyrics) {
        this.id = id;
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.lyrics = lyrics;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
