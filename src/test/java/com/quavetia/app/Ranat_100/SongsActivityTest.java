/*
 * Robolectric tests of the player screen; each opens SongsActivity with the same three extras that
 * a list row sends. They check playback, the progress labels and seek bar, the volume dial,
 * looping, favourites, sharing and the back action. setUp registers every ringtone's length with
 * the shadow MediaPlayer and resets the static player, the favourites singleton and the tap
 * counter. These statics outlive a single activity, so without the reset their values would carry
 * over from one test to the next. Time moves only through the main looper's idleFor, so the
 * screen's progress updates run exactly when a test advances the clock.
 */
package com.quavetia.app.Ranat_100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quavetia.app.Ranat_100.activites.MainActivity;
import com.quavetia.app.Ranat_100.activites.SongsActivity;
import com.quavetia.app.Ranat_100.data.FavoritesStore;
import com.quavetia.app.Ranat_100.fragment.MainFragment;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SongsActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The 0:02 total and the 1000 ms seek position asserted below come from the lengths read
        // here from each WAV header.
        AppHost.addSounds(app);
        // The player is a public static on SongsActivity, so the previous test's MediaPlayer would
        // otherwise still be set when this test begins.
        SongsActivity.mediaPlayer = null;
        AppHost.setStatic(FavoritesStore.class, "instance", null);
        // tapCount is a private static, so AppHost.setStatic resets it through reflection.
        AppHost.setStatic(SongsActivity.class, "tapCount", 0);
    }

    /** Opens the player with the intent that a list row sends. */
    private ActivityController<SongsActivity> start(String id) {
        Intent intent = new Intent(app, SongsActivity.class)
                .putExtra("id", id).putExtra("name", "رنة رقم" + id).putExtra("name_model", "ranat_" + id);
        // setup drives the activity through create, start, resume and visible, so playback has
        // already started when the controller returns.
        return Robolectric.buildActivity(SongsActivity.class, intent).setup();
    }

    private SongsActivity open(String id) {
        return start(id).get();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(SongsActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private static int background(SongsActivity player, int id) {
        // Reads the drawable resource that the background was created from, which tells the two
        // icon states of a button apart.
        return shadowOf(player.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Sends a down event at the first x, one move per x and an up event at the last x, all at the
     * view's vertical middle. With a single x this acts as a tap-and-release at that point.
     */
    private static void touch(View view, float... xs) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (float x : xs) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
    }

    @Test
    public void openingPlaysTheRingtoneAndShowsItsProgress() {
        ActivityController<SongsActivity> controller = start("59");
        SongsActivity player = controller.get();
        assertTrue(SongsActivity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.pauseBtn).getVisibility());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.playBtn).getVisibility());
        assertEquals(R.raw.ranat_59, shadowOf(SongsActivity.mediaPlayer).getSourceResId());
        TextView title = player.findViewById(R.id.toolbar_title);
        assertEquals("رنة رقم59", title.getText().toString());
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        TextView notice = player.findViewById(R.id.tv);
        assertTrue(notice.isSelected());
        assertEquals(TextUtils.TruncateAt.MARQUEE, notice.getEllipsize());
        assertFalse(notice.getText().toString().isEmpty());

        // After 1500 ms of a 2000 ms sound the elapsed label shows 1 whole second, 0:01, and the
        // total shows 0:02. Progress is 1500*100/2000 = 75, allowed 2 points either way for the
        // timer's step.
        idleFor(1500);
        assertEquals("0:01", text(player, R.id.textView1));
        assertEquals("0:02", text(player, R.id.textView2));
        assertEquals(75, ((SeekBar) player.findViewById(R.id.seekBar1)).getProgress(), 2); // about 1.5 s of 2 s

        // After 600 ms more, about 2100 ms in total, the elapsed label reaches 0:02 only if its
        // updates keep running after the pause and resume.
        controller.pause().resume(); // the screen goes off and on again
        idleFor(600);
        assertEquals("0:02", text(player, R.id.textView1));
    }

    @Test
    public void pauseAndPlaySwapTheButtonsAndCountTapsTowardTheAd() throws Exception {
        // Creates MainActivity first, so its static interstitial exists by the time the tap
        // counter asks for an ad.
        Robolectric.buildActivity(MainActivity.class).setup();
        SongsActivity player = open("5");
        View play = player.findViewById(R.id.playBtn), pause = player.findViewById(R.id.pauseBtn);
        pause.performClick();
        assertFalse(SongsActivity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.INVISIBLE, pause.getVisibility());
        play.performClick();
        assertTrue(SongsActivity.mediaPlayer.isPlaying());
        assertEquals(View.INVISIBLE, play.getVisibility());
        pause.performClick();
        play.performClick();
        // The taps so far are pause, play, pause, play: four in all.
        Field tapCount = SongsActivity.class.getDeclaredField("tapCount");
        tapCount.setAccessible(true);
        assertEquals(4, tapCount.get(null)); // a play tap shows the ad only from 5
        pause.performClick();
        assertEquals(0, tapCount.get(null)); // a pause tap from 4: the ad is asked for, the count restarts
        assertFalse(SongsActivity.mediaPlayer.isPlaying());
    }

    @Test
    public void draggingTheSeekBarMovesThePlayer() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // a finger is on the screen
        SongsActivity player = open("10");
        SeekBar seekBar = player.findViewById(R.id.seekBar1);
        // Touches the middle of the track between its paddings. Half the track gives progress 50,
        // which for a 2000 ms sound maps to position 50*2000/100 = 1000 ms.
        touch(seekBar, seekBar.getPaddingLeft() + (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / 2f);
        AppHost.idle();
        assertEquals(50, seekBar.getProgress());
        assertEquals(1000, SongsActivity.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void turningTheDialSetsLabelKnobAndVolume() {
        SongsActivity player = open("2");
        // The dial starts at 50%.
        assertEquals("50%", text(player, R.id.seekArcProgress));
        View dial = player.findViewById(R.id.seekArc);
        // A touch at the dial's right edge should give 25%, a knob rotated 75 degrees and volume 1
        // - log(75)/log(100). With 75 = 100 - 25, the volume is 1 - 0.9375 = 0.0625 on both
        // channels.
        touch(dial, dial.getWidth());
        assertEquals("25%", text(player, R.id.seekArcProgress));
        assertEquals(75f, player.findViewById(R.id.panImage).getRotation(), 0.001f);
        float volume = (float) (1 - Math.log(75) / Math.log(100));
        assertEquals(volume, shadowOf(SongsActivity.mediaPlayer).getLeftVolume(), 0.0001f);
        assertEquals(volume, shadowOf(SongsActivity.mediaPlayer).getRightVolume(), 0.0001f);
    }

    @Test
    public void repeatTurnsLoopingOn() {
        SongsActivity player = open("3");
        assertFalse(SongsActivity.mediaPlayer.isLooping());
        // The repet view toggles looping on, and its background switches to the clicked refresh
        // drawable.
        player.findViewById(R.id.repet).performClick();
        assertTrue(SongsActivity.mediaPlayer.isLooping());
        assertEquals(R.drawable.ic_refresh_clik_24dp, background(player, R.id.repet));
    }

    @Test
    public void favoriteTapsAddAndRemoveTheRingtone() {
        SongsActivity player = open("12");
        // A ringtone that is not a favourite shows the fav drawable. After one tap it shows
        // fav_is, a toast appears, and id 12 is in the fav string set of the default preferences.
        assertEquals(R.drawable.fav, background(player, R.id.fave));
        player.findViewById(R.id.fave).performClick();
        assertEquals(R.drawable.fav_is, background(player, R.id.fave));
        assertEquals("تم الاضافة الى المفضلة", ShadowToast.getTextOfLatestToast());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getStringSet("fav", null).contains("12"));
        // The count comes from a fresh MainActivity, whose favourites page is expected to list
        // only id 12.
        assertEquals(1, favoritesShown());

        // A second player opened for 12 reads the saved state and shows fav_is. The first player
        // is then used to remove the favourite, and the favourites page must become empty.
        assertEquals(R.drawable.fav_is, background(open("12"), R.id.fave)); // reopened as a favorite
        player.findViewById(R.id.fave).performClick();
        assertEquals(R.drawable.fav, background(player, R.id.fave));
        assertEquals("تم الحذف من المفضلة", ShadowToast.getTextOfLatestToast());
        assertEquals(0, favoritesShown());
    }

    /**
     * Builds a new MainActivity on each call, so the favourites page reads the store's current
     * content.
     */
    private static int favoritesShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = AppHost.page(main, MainFragment.class).findViewById(R.id.rv);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void shareSendsTheRawSoundThroughAChooser() {
        SongsActivity player = open("7");
        player.findViewById(R.id.share).performClick();
        // The share tap starts a chooser, and the send intent it wraps sits in EXTRA_INTENT: an
        // audio stream URI ending in raw/ranat_7 under the app's package, with the title as its
        // text.
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        assertEquals(Uri.parse("android.resource://com.quavetia.app.Ranat_100/raw/ranat_7"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("رنة رقم7", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backOpensTheListAndClosesThePlayer() {
        SongsActivity player = open("1");
        player.onBackPressed();
        // Back is expected to start MainActivity with extra t set to t, set the two slide
        // animations and finish the player.
        Intent intent = shadowOf(player).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("t", intent.getStringExtra("t"));
        assertEquals(R.anim.slide_in_left, shadowOf(player).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_righ, shadowOf(player).getPendingTransitionExitAnimationResourceId());
        assertTrue(player.isFinishing());
    }
}
