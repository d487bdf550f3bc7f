package com.quavetia.app.Ranat_100;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavetia.app.Ranat_100.data.RecordingCatalog;
import com.quavetia.app.Ranat_100.model.Recording;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Field;

/** The host's part of a run: sounds for Robolectric's MediaPlayer, and finding what a user sees. */
public final class AppHost {
    private AppHost() {
    }

    /** Tells the MediaPlayer each ringtone's real length, read from its WAV header. */
    public static void addSounds(Context context) throws IOException {
        for (Recording recording : RecordingCatalog.recordings.values()) {
            byte[] header = new byte[44];
            try (DataInputStream in = new DataInputStream(
                    context.getResources().openRawResource(recording.getResId()))) {
                in.readFully(header);
            }
            long byteRate = littleEndian(header, 28), dataSize = littleEndian(header, 40);
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + recording.getResId()),
                    new ShadowMediaPlayer.MediaInfo((int) (dataSize * 1000 / byteRate), 0));
        }
    }

    private static long littleEndian(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8
                | (bytes[offset + 2] & 0xFF) << 16 | (long) (bytes[offset + 3] & 0xFF) << 24;
    }

    /** Clears a static that a real run would start without, such as a singleton. */
    public static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the first fragment of that class in the activity. */
    public static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Scrolls the list as a user does until the row showing that title is on screen. */
    public static View row(RecyclerView list, String title) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle();
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            TextView text = row.findViewById(R.id.title);
            if (text != null && title.contentEquals(text.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
