/*
 * Shows a list of Recording objects as rows, each titled and coloured from its recording, and
 * opens SongsActivity when a row is tapped. The holder keeps the recording last bound to it, so a
 * click describes what that row currently shows. Subclasses such as MixedListAdapter read the
 * protected context and list to add other row types.
 */
package com.quavetia.app.Ranat_100.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavetia.app.Ranat_100.R;
import com.quavetia.app.Ranat_100.activites.SongsActivity;
import com.quavetia.app.Ranat_100.model.Recording;

import java.util.List;

/**
 * A row with the title of each recording; a tap opens the player for it.
 */
public class RecordingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    protected final List<Recording> recordings;

    public RecordingListAdapter(Context context, List<Recording> recordings) {
        this.context = context;
        this.recordings = recordings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.item_recording, parent, false);
        return new RecordingHolder(row);
    }

    /**
     * The cast assumes every holder came from this class's onCreateViewHolder. A subclass that
     * creates other holder types has to keep them from reaching this method, as MixedListAdapter
     * does for its ad rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecordingHolder) holder).bind(recordings.get(position));
    }

    @Override
    public int getItemCount() {
        return recordings.size();
    }

    class RecordingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView title;
        /**
         * Stays null until bind runs, and is replaced on each rebind as the holder is recycled for
         * other positions.
         */
        private Recording recording;

        RecordingHolder(View row) {
            super(row);
            title = row.findViewById(R.id.title);
            row.setOnClickListener(this);
        }

        void bind(Recording recording) {
            this.recording = recording;
            title.setText(recording.getTitle());
            itemView.setBackgroundColor(recording.getColor());
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, SongsActivity.class);
            intent.putExtra("id", recording.getId());
            intent.putExtra("name", recording.getTitle());
            // Sends the raw resource's entry name, not its numeric id; the tests expect ranat_7
            // for the recording with id 7.
            intent.putExtra("name_model", context.getResources().getResourceEntryName(recording.getResId()));
            context.startActivity(intent);
        }
    }
}
