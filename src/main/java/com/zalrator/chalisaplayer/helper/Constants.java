/*
 * Holds shared values for the app: the preference file name and keys, and tables of drawable and
 * raw resource ids. It also has helpers that build arrays of localised strings. The BHAJANS array
 * and the array from getLyrics run in parallel by index, and Util.loadAudio pairs them by
 * position. Reordering one of them without the other attaches the wrong lyrics to a track.
 */
package com.zalrator.chalisaplayer.helper;

import android.content.Context;

import com.zalrator.chalisaplayer.R;

public class Constants {


    /**
     * Used by Preference as the repeat count returned when none has been stored.
     */
    public static final int INFINITY = 1000000;
    /**
     * Name of the single SharedPreferences file that every Preference accessor reads and writes.
     */
    public static final String PREFERENCE_KEY = "hanuman_app";
    public static final String INDEX_KEY = "index";

    public static final int ANIMATION_INTERVAL = 30000;

    public static int[] BACKGROUND_IMAGES = {R.drawable.pic_1, R.drawable.pic_2, R.drawable.pic_3,
            R.drawable.pic_4, R.drawable.pic_5, R.drawable.pic_6, R.drawable.pic_7, R.drawable.pic_8,
            R.drawable.pic_9, R.drawable.pic_10, R.drawable.pic_11
    };

    /**
     * The order here is relied on by Util.loadAudio's title overrides and by getLyrics.
     */
    public static int[] BHAJANS = {R.raw.arti, R.raw.dhun, R.raw.achyutam_keshvam, R.raw.mohana_muralidhara,
            R.raw.radhika_gori_se, R.raw.janmangal_namavali};

    public static int[] BACKGROUND_TRACK = {R.raw.morning, R.raw.natures_beauty, R.raw.rain,
            R.raw.stotra, R.raw.whip_poor_will};

    public static int[] MANTRA_CSV = {R.raw.english, R.raw.hindi, R.raw.gujarati, R.raw.malay,
            R.raw.kanad, R.raw.bengali, R.raw.telugu};

    /**
     * Built on each call because the strings come from the given context's resources.
     */
    public static String[] getChopai(Context context) {
        String[] CHOPAI = {context.getString(R.string.chopai_english), context.getString(R.string.chopai_hindi), context.getString(R.string.chopai_gujrati),
                context.getString(R.string.chopai_malayalm), context.getString(R.string.chopai_bangla), context.getString(R.string.chopai_telugu)};
        return CHOPAI;
    }

    public static String[] getLyrics(Context context) {

        // Entries follow the order of BHAJANS, and an empty string marks a track that has no
        // lyrics text.
        String[] lyrics = {context.getString(R.string.chopai_english), "", context.getString(R.string.lyrics_achyutam), "", "", context.getString(R.string.janmangal_namavali)};
        return lyrics;
    }
}
