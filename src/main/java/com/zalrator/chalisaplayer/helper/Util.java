/*
 * Builds lists of Audio from the app's own raw resources by reading each file's album, title and
 * artist with MediaMetadataRetriever. loadAudio handles the bhajans, replaces each title by
 * position and attaches the lyrics at the same index. loadBackgroundAudio and getAudio do the same
 * for the background tracks, with no lyrics. getMantraList parses a raw CSV resource into Mantra
 * objects. getProgressDialog builds a blocking spinner whose back key closes the owning activity.
 */
package com.zalrator.chalisaplayer.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.KeyEvent;

import com.zalrator.chalisaplayer.model.Audio;
import com.zalrator.chalisaplayer.model.Mantra;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Util {

    public static ArrayList<Audio> loadAudio(Context context) {
        ArrayList<Audio> audioList = new ArrayList<>();

        for (int count = 0; count < Constants.BHAJANS.length; count++) {

            try {
                // An android.resource URI with the numeric resource id lets the retriever open a
                // raw file packaged in the app.
                Uri myUri = Uri.parse("android.resource://" + context.getPackageName() + "/" +
                        Constants.BHAJANS[count]);

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(context, myUri);

                String album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
                String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                // Released as soon as the three fields are read, since each loop pass creates a
                // new retriever.
                retriever.release();

                // The fixed titles replace whatever the metadata holds, matched by position in
                // BHAJANS. Any index past 5 keeps the metadata title, which may be null.
                if (count == 0) {
                    title = "Krishna Aarti";
                } else if (count == 1) {
                    title = "Dhun";
                } else if (count == 2) {
                    title = "Achyutam Keshavam Krishna Damodaram";
                } else if (count == 3) {
                    title = "Mohana Muralidhara";
                } else if (count == 4) {
                    title = "Radhika Gori se song";
                } else if (count == 5) {
                    title = "Krishna Kripa Kataksh Stotram";
                }

                // getLyrics builds its whole array on every pass, and only the entry at this
                // track's index is used.
                Audio audio = new Audio(Constants.BHAJANS[count], title, album, artist, Constants.getLyrics(context)[count]);
                audioList.add(audio);
            } catch (Exception e) {
                // A track that fails is skipped, so the positions of later tracks in the list no
                // longer match their BHAJANS index.
                e.printStackTrace();
            }
        }
        return audioList;
    }

    public static ArrayList<Audio> loadBackgroundAudio(Context context) {
        ArrayList<Audio> audioList = new ArrayList<>();

        for (int count = 0; count < Constants.BACKGROUND_TRACK.length; count++) {

            try {
                Uri myUri = Uri.parse("android.resource://" + context.getPackageName() + "/" +
                        Constants.BACKGROUND_TRACK[count]);

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(context, myUri);

                String album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
                String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                retriever.release();

                // Background tracks carry no lyrics, so null is passed.
                Audio audio = new Audio(Constants.BACKGROUND_TRACK[count], title, album, artist, null);
                audioList.add(audio);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return audioList;
    }

    /**
     * Reads the metadata of every background track on each call, then returns one entry by
     * position.
     */
    public static Audio getAudio(Context context, int index) {
        ArrayList<Audio> audioList = new ArrayList<>();

        for (int count = 0; count < Constants.BACKGROUND_TRACK.length; count++) {

            try {
                Uri myUri = Uri.parse("android.resource://" + context.getPackageName() + "/" +
                        Constants.BACKGROUND_TRACK[count]);

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(context, myUri);

                String album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
                String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                retriever.release();

                Audio audio = new Audio(Constants.BACKGROUND_TRACK[count], title, album, artist, null);
                audioList.add(audio);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Throws IndexOutOfBoundsException when the index is past the number of tracks that loaded
        // successfully.
        return audioList.get(index);
    }

    public static ProgressDialog getProgressDialog(Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        // The dialog cannot be cancelled, so the key listener below is the only way back leaves
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean status = false;
                // Only the back key is consumed by returning true. That dismisses the spinner and
                // finishes the activity, while other keys get normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    activity.finish();
                    status = true;
                }
                return status;
            }
        });
        return progressDialog;
    }

    public static ArrayList<Mantra> getMantraList(Context context, int csv) {
        ArrayList<Mantra> mantras = new ArrayList<>();
        InputStream inputStream = context.getResources().openRawResource(csv);
        InputStreamReader csvReader = new InputStreamReader(inputStream);
        BufferedReader reader = new BufferedReader(csvReader);
        String data;

        // Try-with-resources closes the reader, which also closes the wrapped resource stream, on
        // success or failure.
        try (reader) {
            while ((data = reader.readLine()) != null) {
                // Each line is split on commas, with field 0 parsed as an int and field 1 as the
                // text. For example, "3,abc" gives a Mantra with 3 and "abc", and any text after a
                // further comma is dropped.
                String[] entries = data.split(",");
                Mantra mantra = new Mantra(Integer.parseInt(entries[0]), entries[1], false);
                mantras.add(mantra);
            }

        } catch (Exception e) {
            // A line without a comma or with a non-numeric first field throws and ends reading.
            // The mantras parsed before that line are still returned.
            e.printStackTrace();
        }

        return mantras;
    }
}
