/*
 * Runs the app once under Robolectric as a console demo rather than a check, since it asserts
 * nothing. It registers ringtone lengths and starts MainActivity. It then prints the first page's
 * row count and the rows currently laid out, marking rows without a title view as ads. When the
 * ringtone system property holds an id, it taps that recording's row and builds the player from
 * the intent the tap started. It then advances the main looper 1.5 s and prints the title, the
 * elapsed and total times, and whether the player is still playing.
 */
package com.quavetia.app.Ranat_100;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quavetia.app.Ranat_100.activites.MainActivity;
import com.quavetia.app.Ranat_100.activites.SongsActivity;
import com.quavetia.app.Ranat_100.data.RecordingCatalog;
import com.quavetia.app.Ranat_100.fragment.AdListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric (README): prints the rows on the first page and, given
 * -Dringtone=ID, taps that ringtone's row and prints the player screen 1.5 s later.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.addSounds(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle();
        RecyclerView list = AppHost.page(main, AdListFragment.class).findViewById(R.id.rv);
        System.out.println("All ringtones, " + list.getAdapter().getItemCount() + " rows; on screen:");
        // getChildCount counts only the rows currently attached, which is fewer than getItemCount
        // when the list is longer than the screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            System.out.println("  " + (title == null ? "[ad]" : title.getText()));
        }
        String id = System.getProperty("ringtone");
        if (id == null) {
            return;
        }
        // The id has to be a key of RecordingCatalog.recordings; for any other id, get returns
        // null and getTitle throws.
        AppHost.row(list, RecordingCatalog.recordings.get(id).getTitle()).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Under Robolectric the tap only records the intent, so the player activity is built from
        // that intent here.
        SongsActivity player = Robolectric.buildActivity(SongsActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        System.out.println("Player: " + ((TextView) player.findViewById(R.id.toolbar_title)).getText()
                + "  " + ((TextView) player.findViewById(R.id.textView1)).getText()
                + " / " + ((TextView) player.findViewById(R.id.textView2)).getText()
                + (SongsActivity.mediaPlayer.isPlaying() ? "  playing" : "  stopped"));
    }
}
