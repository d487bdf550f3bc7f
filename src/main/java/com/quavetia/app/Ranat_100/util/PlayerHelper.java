package com.quavetia.app.Ranat_100.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Time and progress conversions of the player screen, and sharing of a ringtone.
 */
public class PlayerHelper {

    /** Milliseconds as m:ss, such as 1:05. */
    public String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** The position as a whole percentage 0..100 of the duration; 0 while the duration is unknown. */
    public int getProgressPercentage(long position, long duration) {
        if (duration <= 0) {
            return 0;
        }
        return (int) (position * 100 / duration);
    }

    /** The position in ms that a percentage of the duration stands for. */
    public int progressToPosition(int percent, int duration) {
        return (int) ((long) percent * duration / 100);
    }

    /** Opens a chooser to send the raw resource named nameModel, with name as its text. */
    public void shareSong(Context context, String name, String nameModel) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("audio/*");
        share.putExtra(Intent.EXTRA_STREAM,
                Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + nameModel));
        share.putExtra(Intent.EXTRA_TEXT, name);
        context.startActivity(Intent.createChooser(share, name));
    }
}
