package com.quavetia.app.Ranat_100.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class PreferenceStore {

    /**
     * Obtain a set that exists in the user's persistent shared preferences.
     *
     * @param context Application context.
     * @param key     Named set to load from preferences.
     * @return The data found.
     * @see #saveStringSet(Context, String, Set)
     */
    public static Set<String> loadStringSet(Context context, String key) {
        // Stays null when preferences are unavailable or no set is stored under key, so callers
        // must handle null.
        Set<String> result = null;
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (preferences != null) {
            result = preferences.getStringSet(key, null);
        }
        // A copy: the set that preferences hand out must not change in place, or a later save of
        // it looks unchanged to them and never reaches the file.
        return result == null ? null : new HashSet<>(result);
    }

    /**
     * Add a named set of strings to the user's persistent shared preferences.
     *
     * @param context The current context.
     * @param key     Name of the set.
     * @param values  From this set.
     * @return Did the save succeed?
     * @see #loadStringSet(Context, String)
     */
    public static boolean saveStringSet(Context context, String key, Set<String> values) {
        boolean changed = false;
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // A null or empty key skips the write and returns false. commit() writes synchronously and
        // returns whether the values reached persistent storage.
        if (preferences != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putStringSet(key, values);
            changed = editor.commit();
        }
        return changed;
    }
}
