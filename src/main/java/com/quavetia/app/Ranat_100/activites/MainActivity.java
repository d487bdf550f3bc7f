/*
 * Builds the launcher screen from a toolbar and a ViewPager, then loads a full-screen ad into a
 * static field. The pager's adapter creates one fragment per position and takes its page count and
 * titles from the page_titles string array. showInterstitialAd is static so other screens can call
 * it without an activity instance. It shows the ad only once onCreate has created it and the ad
 * reports that it has loaded. Before any onCreate the field is null and the call does nothing.
 */
package com.quavetia.app.Ranat_100.activites;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quavetia.app.Ranat_100.R;
import com.quavetia.app.Ranat_100.fragment.AboutFragment;
import com.quavetia.app.Ranat_100.fragment.AdListFragment;
import com.quavetia.app.Ranat_100.fragment.MainFragment;

/**
 * The launcher: three pages (all ringtones, favorites, about) under a title strip.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Each onCreate replaces this field, so the most recently created MainActivity's ad is the one
     * showInterstitialAd reaches.
     */
    private static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The page count comes from this array's length, while getItem knows only positions 0 and
        // 1. Every further position, and so every extra title, gets another AboutFragment.
        final String[] titles = getResources().getStringArray(R.array.page_titles);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new AdListFragment();
                    case 1:
                        return new MainFragment();
                    default:
                        return new AboutFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the interstitial ad that onCreate loads, once it has loaded. */
    public static void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
