package com.quavetia.app.Ranat_100.Service;

import android.content.Context;

/**
 * Playback helper that the player screen creates; the player itself stays in SongsActivity.
 */
public class PlaybackService {
    private final Context context;

    public PlaybackService(Context context) {
        this.context = context;
    }
}
