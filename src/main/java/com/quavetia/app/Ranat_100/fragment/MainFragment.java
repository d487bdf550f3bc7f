/*
 * Lists the recordings the user has marked as favorites, under a banner ad. On each view creation
 * it reads the favorite ids from FavoritesStore, looks each one up in RecordingCatalog, and hands
 * the resulting list to a RecordingListAdapter. The list is built only then, so favorites that
 * change while the view is showing do not appear until the view is created again.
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
import com.quavetia.app.Ranat_100.adapter.RecordingListAdapter;
import com.quavetia.app.Ranat_100.data.FavoritesStore;
import com.quavetia.app.Ranat_100.data.RecordingCatalog;
import com.quavetia.app.Ranat_100.model.Recording;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment {

    private RecyclerView recyclerView;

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
        // The ad request is built with no targeting options and loads on its own, apart from the
        // list.
        adView.loadAd(adRequest);
        recyclerView = view.findViewById(R.id.rv);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);

        // Called after the layout manager is set, so the RecyclerView can lay items out as soon as
        // it gets the adapter.
        loadRecordings();
        return view;
    }

    private void loadRecordings() {
        // getContext() is passed in, but only the first call ever made to getInstance decides
        // which context the store keeps.
        FavoritesStore favoritesStore = FavoritesStore.getInstance(getContext());
        // Copying the set into a list means the loop below never iterates the store's live set.
        // The order follows the set's iteration, not the order in which favorites were added.
        List<String> ids = new ArrayList<>(favoritesStore.getFavorites());
        List<Recording> recordings = new ArrayList<>();
        for (String id : ids) {
            // If a saved id has no catalog entry, get returns null, and that null is added to the
            // list as it is.
            Recording r = RecordingCatalog.recordings.get(id);
            recordings.add(r);
        }

        // Create an adapter and supply the data to be displayed.
        RecordingListAdapter adapter = new RecordingListAdapter(getContext(), recordings);
        // Connect the adapter with the RecyclerView.
        this.recyclerView.setAdapter(adapter);
    }
}
