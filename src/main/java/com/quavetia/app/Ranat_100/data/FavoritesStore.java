/*
 * Keeps the user's favorite recording ids as a set of strings, persisted under the preference key
 * "fav". The single instance loads that set once, on the first getInstance call, and each add or
 * remove changes the in-memory set and then saves the whole set again through PreferenceStore.
 */
package com.quavetia.app.Ranat_100.data;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class FavoritesStore {
    private static Context appContext;
    private static FavoritesStore instance;

    private FavoritesStore(Context context) {
        // The context is held statically and used by every later save.
        appContext = context;
        favoriteIds = PreferenceStore.loadStringSet(appContext, "fav");
        // loadStringSet returns null when nothing has been saved under "fav" yet, so the first run
        // starts with an empty set.
        if (favoriteIds == null) {
            favoriteIds = new HashSet<>();
        }
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static FavoritesStore getInstance(Context context) {
        if (instance == null) {
            instance = new FavoritesStore(context);
        }
        return instance;
    }

    private Set<String> favoriteIds;

    /**
     * Returns the live set itself, so changing it directly skips the save that addFavorite and
     * removeFavorite perform.
     */
    public Set<String> getFavorites() {
        return favoriteIds;
    }

    public void addFavorite(String recordingId) {
        favoriteIds.add(recordingId);
        // The full set is written each time, so after adding "7" to {"3"} the stored value becomes
        // {"3", "7"}.
        PreferenceStore.saveStringSet(appContext, "fav", favoriteIds);
    }
    public void removeFavorite(String recordingId){
        favoriteIds.remove(recordingId);
        PreferenceStore.saveStringSet(appContext,"fav",favoriteIds);
    }
}
