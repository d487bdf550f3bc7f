/*
 * Robolectric tests that drive MainActivity as a user would: each builds and idles the activity,
 * then finds pages by fragment class through AppHost. They check the page titles, the row counts
 * of the all-ringtones and favourites lists, where the ad row falls, and the intent that a tapped
 * row sends to the player. The favourites singleton is cleared before each test, so a store built
 * in one test is not reused by the next through its static field.
 */
package com.quavetia.app.Ranat_100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quavetia.app.Ranat_100.activites.MainActivity;
import com.quavetia.app.Ranat_100.activites.SongsActivity;
import com.quavetia.app.Ranat_100.data.FavoritesStore;
import com.quavetia.app.Ranat_100.fragment.AboutFragment;
import com.quavetia.app.Ranat_100.fragment.AdListFragment;
import com.quavetia.app.Ranat_100.fragment.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.setStatic(FavoritesStore.class, "instance", null);
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper, such as the pager's fragment transactions,
        // before a test looks its pages up.
        AppHost.idle();
        return main;
    }

    private static void assertOpensPlayer(MainActivity main, String id) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SongsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        // Relies on the catalog naming each recording from its id: the title is the fixed prefix
        // followed by the id, and the resource name is ranat_ followed by the id.
        assertEquals("رنة رقم" + id, intent.getStringExtra("name"));
        assertEquals("ranat_" + id, intent.getStringExtra("name_model"));
    }

    @Test
    public void opensOnThreePagesUnderATitleStrip() {
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // A PagerTabStrip attaches to its pager only as a direct child, so the test checks that it
        // sits at child index 0.
        assertTrue(pager.getChildAt(0) instanceof PagerTabStrip);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("كل الرنات", pager.getAdapter().getPageTitle(0));
        assertTrue(AppHost.page(main, AdListFragment.class).isShown());
        pager.setCurrentItem(1);
        AppHost.idle();
        assertTrue(AppHost.page(main, MainFragment.class).isShown());
        assertEquals("المفضلة", pager.getAdapter().getPageTitle(1));
    }

    @Test
    public void allRingtonesListsEveryRecordingWithAnAdRowSecond() {
        MainActivity main = start();
        RecyclerView list = AppHost.page(main, AdListFragment.class).findViewById(R.id.rv);
        assertTrue(list.getAdapter() instanceof ScaleInAnimationAdapter);
        // The count is read through the animation wrapper, and the 76 rows include the ad row,
        // since ad rows are list items like any other.
        assertEquals(76, list.getAdapter().getItemCount());
        // Position 1 has view type 2, MixedListAdapter.TYPE_AD, so its holder contains an adView
        // and no title view.
        assertEquals(2, list.getAdapter().getItemViewType(1));
        assertNotNull(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.adView));
        assertNull(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title));
        // AppHost.row scrolls first, because a RecyclerView creates no holder for a row until that
        // row is laid out on screen.
        AppHost.row(list, "رنة رقم7").performClick();
        assertOpensPlayer(main, "7");
    }

    @Test
    public void favoritesListsTheStoredIds() {
        // The favourite is stored before the activity starts, so the favourites page finds it when
        // it first builds its list.
        FavoritesStore.getInstance(RuntimeEnvironment.getApplication()).addFavorite("12");
        MainActivity main = start();
        RecyclerView list = AppHost.page(main, MainFragment.class).findViewById(R.id.rv);
        assertEquals(1, list.getAdapter().getItemCount());
        AppHost.row(list, "رنة رقم12").performClick();
        assertOpensPlayer(main, "12");
    }

    @Test
    public void aboutShowsTheNameAndALine() {
        MainActivity main = start();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        AppHost.idle();
        TextView name = AppHost.page(main, AboutFragment.class).findViewById(R.id.about_name);
        TextView line = AppHost.page(main, AboutFragment.class).findViewById(R.id.about_text);
        assertEquals(main.getString(R.string.app_name), name.getText().toString());
        assertTrue(line.isShown());
        assertTrue(line.getText().length() > 0);
    }

    @Test
    public void theInterstitialIsShownOnlyOnceLoaded() {
        MainActivity main = start();
        MainActivity.showInterstitialAd(); // the ad stand-in never loads one
        // No activity is started, because showInterstitialAd reaches show only after isLoaded
        // returns true.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
