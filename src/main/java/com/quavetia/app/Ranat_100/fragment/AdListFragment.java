/*
 * Shows every catalog recording in a scrolling list, with a banner ad above it and an ad row
 * placed in the list. On each view creation it copies the catalog's values and inserts an item of
 * type TYPE_AD at index 1. It then shows them through MixedListAdapter, wrapped in alpha-in and
 * scale-in animation adapters.
 */
package com.quavetia.app.Ranat_100.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quavetia.app.Ranat_100.R;
import com.quavetia.app.Ranat_100.adapter.MixedListAdapter;
import com.quavetia.app.Ranat_100.data.RecordingCatalog;
import com.quavetia.app.Ranat_100.model.Recording;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class AdListFragment extends Fragment {
    private static int itemCounter = 0;
    private RecyclerView recyclerView;
    MixedListAdapter adapter;
    /**
     * Rebuilt from the catalog on each onCreateView, so it never keeps items from an earlier view.
     */
    List<Recording> recordings;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new list is made so that inserting the ad item does not touch the shared catalog map.
        // Its order is the HashMap's iteration order, not the numeric order of the ids.
        recordings = new ArrayList<>(RecordingCatalog.recordings.values());
        adView.loadAd(adRequest);
        // Placeholder item of type 2 inserted at the second position
        Recording r = new Recording();
        r.setType(MixedListAdapter.TYPE_AD);
        // add(1, ...) needs at least one element already in the list; with an empty catalog it
        // would throw IndexOutOfBoundsException. With 75 recordings the list holds 76 items, and
        // the ad item is at index 1.
        recordings.add(1, r);
        recyclerView = view.findViewById(R.id.rv);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        // Declares that item changes do not resize the RecyclerView, which lets it skip some
        // layout passes.
        recyclerView.setHasFixedSize(true);
        adapter = new MixedListAdapter(recordings, getContext());
        recyclerView.setAdapter(adapter);
        // The wrappers form a chain: ScaleInAnimationAdapter wraps AlphaInAnimationAdapter, which
        // wraps MixedListAdapter. Each wrapper passes data calls down the chain and adds its
        // animation when items appear.
        AlphaInAnimationAdapter wrappedAdapter = new AlphaInAnimationAdapter(adapter);
        ScaleInAnimationAdapter animatorAdapter = new ScaleInAnimationAdapter(wrappedAdapter);
        // The RecyclerView uses only the adapter set last, so the animated chain is what renders
        // the list.
        recyclerView.setAdapter(animatorAdapter);
        return view;
    }


}
