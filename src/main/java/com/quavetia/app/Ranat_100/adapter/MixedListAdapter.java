/*
 * Extends the recording list so that rows whose Recording type equals TYPE_AD inflate a banner
 * layout and start an ad load. Rows of any other type fall through to the parent's title rows. The
 * view type is read straight from each Recording, so the list data alone decides where ad rows
 * appear.
 */
package com.quavetia.app.Ranat_100.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quavetia.app.Ranat_100.R;
import com.quavetia.app.Ranat_100.model.Recording;

import java.util.List;

/**
 * The recording rows, with each recording of type 2 shown as an ad row.
 */
public class MixedListAdapter extends RecordingListAdapter {
    public static final int TYPE_AD = 2;

    public MixedListAdapter(List<Recording> recordings, Context context) {
        super(context, recordings);
    }

    @Override
    public int getItemViewType(int position) {
        return recordings.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 2, including the recording type 1, gets the parent's
        // RecordingHolder.
        if (viewType != TYPE_AD) {
            return super.onCreateViewHolder(parent, viewType);
        }
        View row = LayoutInflater.from(context).inflate(R.layout.item_ad, parent, false);
        AdView adView = row.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows have nothing to bind, and their banner load ran once when the holder was
        // created. Reusing an ad holder for another position therefore requests no further ad.
        if (getItemViewType(position) != TYPE_AD) {
            super.onBindViewHolder(holder, position);
        }
    }
}
