/*
 * Stores user settings as static getters and setters over one private SharedPreferences file,
 * named by Constants.PREFERENCE_KEY. Each setter opens an editor, writes one key and calls apply.
 * The value is visible to the next getter at once and is written to disk in the background. Each
 * getter returns a fixed default while its key has never been written. Most values are stored
 * directly. The alarm time is stored as formatted text, and the seven repeat-day flags are packed
 * into one int.
 */
package com.zalrator.chalisaplayer.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Preference {
    public static void setRepeatCount(Context context, int count) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("repeat_count", count);
        // apply updates the in-memory preferences immediately, and the disk write happens
        // asynchronously, so no failure result is reported.
        editor.apply();
    }

    public static int getRepeatCount(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        // A count that was never set reads as Constants.INFINITY.
        return sharedPref.getInt("repeat_count", Constants.INFINITY);
    }

    public static void setShowRememberMeDialog(Context context, boolean flag) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("show_start_count_from_beginning", flag);
        editor.apply();
    }

    public static boolean showRememberMeDialog(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        // Defaults to true, so the prompt shows until it is explicitly turned off.
        return sharedPref.getBoolean("show_start_count_from_beginning", true);
    }

    public static void setCountFromBeginning(Context context, boolean flag) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("count_from_beginning", flag);
        editor.apply();
    }

    public static boolean isCountFromBeginning(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        // Defaults to false until a flag is stored.
        return sharedPref.getBoolean("count_from_beginning", false);
    }

    public static void setTimerMinutes(Context context, int min) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("timer_minutes", min);
        editor.apply();
    }

    public static int getTimerMinutes(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        // Returns -1 when no timer has ever been saved, so callers can tell "never set" apart from
        // any stored minute value.
        return sharedPref.getInt("timer_minutes", -1);
    }

    public static void setLyricsStatus(Context context, boolean flag) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("lyrics_status", flag);
        editor.apply();
    }

    public static boolean getLyricsStatus(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        // Defaults to true when nothing has been stored.
        return sharedPref.getBoolean("lyrics_status", true);
    }

    public static void setAnimationStatus(Context context, boolean flag) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("animation_status", flag);
        editor.apply();
    }

    public static boolean getAnimationStatus(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        // Defaults to true when nothing has been stored.
        return sharedPref.getBoolean("animation_status", true);
    }

    public static void setAlarmTime(Context context, Calendar date) {
        // The US locale keeps the AM/PM markers in English, so the string getAlarmTime parses back
        // matches whatever the device locale is. Only the hour, minute and AM/PM are kept, and the
        // date is dropped.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("alarm_key", format.format(date.getTime()));
        editor.apply();
    }

    public static Calendar getAlarmTime(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        // When no alarm has been saved, the time falls back to 08:30 AM.
        String time = sharedPref.getString("alarm_key", "08:30 AM");
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            // The pattern holds no date, so a successful parse gives a Date on 1 January 1970 at
            // that time in the default time zone. The calendar's date fields come from that parse,
            // not from today.
            calendar.setTime(format.parse(time));
        } catch (Exception e) {
            // If parsing fails, the calendar keeps the current date and time from getInstance.
            e.printStackTrace();
        }
        // Seconds are zeroed in both cases, but milliseconds are left as they are, and they stay
        // nonzero when the parse failed.
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    public static void setAlarmActive(Context context, boolean flag) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("alarm_active", flag);
        editor.apply();
    }

    public static boolean isAlarmActive(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        // Defaults to false, so the alarm is off until it is enabled.
        return sharedPref.getBoolean("alarm_active", false);
    }

    public static void setAlarmRepeat(Context context, boolean flag) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("alarm_repeat", flag);
        editor.apply();
    }

    public static boolean isAlarmRepeat(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        // Defaults to true when nothing has been stored.
        return sharedPref.getBoolean("alarm_repeat", true);
    }

    // Stores the seven day flags as decimal digits, one digit per day.
    public static void setRepeatDays(Context context, boolean[] status) {
        // For example, flags true at indexes 0 and 2 give 1 + 100 = 101, and all seven true give
        // 1111111, which still fits in an int.
        int sum = 0;
        // The array must have at least seven entries, or this throws
        // ArrayIndexOutOfBoundsException. Any entries past index 6 are ignored.
        for (int i = 0; i < 7; i++) {
            if (status[i]) {
                sum += (int) Math.pow(10, i);
            }
        }
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("repeat_days", sum);
        editor.apply();
    }

    public static boolean[] getRepeatDays(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        // The default 1111111 decodes to all seven days set.
        int days = sharedPref.getInt("repeat_days", 1111111);

        boolean[] status = new boolean[7];
        for (int i = 0; i < 7; i++) {
            // Each decimal digit is 0 or 1, so the number is odd exactly when its lowest digit is
            // 1. For example, 101 gives true, then 10 gives false, then 1 gives true.
            if (days % 2 == 1) {
                status[i] = true;
            }
            // Dropping the lowest digit moves the next day's flag into the ones place.
            days /= 10;
        }

        return status;
    }

    public static void setAshtottaramTextSize(Context context, int size) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("ash_text_size", size);
        editor.apply();
    }

    public static int getAshtottaramTextSize(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        // Text size defaults to 17 when none is stored.
        return sharedPref.getInt("ash_text_size", 17);
    }

    public static void setLyricsTextSize(Context context, int size) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("lyrics_text_size", size);
        editor.apply();
    }

    public static int getLyricsTextSize(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        // Text size defaults to 17 when none is stored.
        return sharedPref.getInt("lyrics_text_size", 17);
    }

    public static void setChopaiLanguageIndex(Context context, int index) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("chopai_language_index", index);
        editor.apply();
    }

    public static int getChopaiLanguageIndex(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        // Defaults to index 0, which is the first entry of Constants.getChopai.
        return sharedPref.getInt("chopai_language_index", 0);
    }

    public static void setMantraLanguageIndex(Context context, int index) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("mantra_language_index", index);
        editor.apply();
    }

    public static int getMantraLanguageIndex(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        // Defaults to index 0 when nothing has been stored.
        return sharedPref.getInt("mantra_language_index", 0);
    }

    public static void setAshtottaramDarkTheme(Context context, boolean flag) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("ash_dark_theme", flag);
        editor.apply();
    }

    public static boolean isAshtottaramDarkTheme(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        // Defaults to false, the light theme.
        return sharedPref.getBoolean("ash_dark_theme", false);
    }

    public static void setLyricsDarkTheme(Context context, boolean flag) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("lyrics_dark_theme", flag);
        editor.apply();
    }

    public static boolean isLyricsDarkTheme(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.PREFERENCE_KEY, Context.MODE_PRIVATE);
        // Defaults to false, the light theme.
        return sharedPref.getBoolean("lyrics_dark_theme", false);
    }
}
