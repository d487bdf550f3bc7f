/*
 * Checks that a favourite added through a newly created FavoritesStore is written to the default
 * preferences file next to an id saved before the store existed. The earlier set, holding 1, is
 * committed straight to the preferences and the singleton is cleared, so the new store has to pick
 * that set up. The test then reads the XML file on disk, so a set changed only in memory does not
 * pass.
 */
package com.quavetia.app.Ranat_100.data;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.quavetia.app.Ranat_100.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class FavoritesStoreTest {

    @Test
    public void favoriteAddedToAnEarlierRunsSetReachesTheFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putStringSet("fav", new HashSet<>(Collections.singleton("1"))).commit();
        AppHost.setStatic(FavoritesStore.class, "instance", null);

        FavoritesStore.getInstance(app).addFavorite("2");

        // The default shared preferences are kept in shared_prefs as a file named after the
        // package plus _preferences.xml.
        File file = new File(app.getDataDir(), "shared_prefs/" + app.getPackageName() + "_preferences.xml");
        String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("<string>1</string>") && saved.contains("<string>2</string>"));
    }
}
