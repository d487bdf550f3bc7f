/*
 * Plays one recording chosen by the intent's "id" extra and runs its playback screen. onCreate
 * looks the recording up in RecordingCatalog and wires the views and listeners. It then calls
 * playSong to create and start a MediaPlayer held in a static field, and startProgressUpdates to
 * begin a half-second loop that copies position and duration into the text views and seek bar. The
 * seek bar seeks the player, the arc control sets volume through a logarithmic curve, and the
 * favorite button toggles the id in FavoritesStore. A static tap counter shared by play and pause
 * decides when MainActivity shows an interstitial, and onPause and onResume stop and restart the
 * progress loop.
 */
package com.quavetia.app.Ranat_100.activites;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quavetia.app.Ranat_100.R;
import com.quavetia.app.Ranat_100.Service.PlaybackService;
import com.quavetia.app.Ranat_100.model.Recording;
import com.quavetia.app.Ranat_100.data.FavoritesStore;
import com.quavetia.app.Ranat_100.util.PlayerHelper;
import com.quavetia.app.Ranat_100.data.RecordingCatalog;
import com.triggertrap.seekarc.SeekArc;

import dyanamitechetan.vusikview.VusikView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class SongsActivity extends AppCompatActivity {


    /**
     * Created while the activity is constructed on the main thread, so progressUpdater runs on
     * that thread and may touch views.
     */
    private Handler handler = new Handler(); // Handler to update the progress bar
    /**
     * Static, so the player outlives this activity instance; playSong stops and releases whatever
     * an earlier instance left here before creating a new one.
     */
    public static MediaPlayer mediaPlayer; // Reference to media player
    private SeekBar seekBar; // Reference to the seek bar
    private TextView durationText; // Reference to the duration text view
    private TextView positionText; // Reference to the position text view
    /**
     * Static, so play and pause taps are counted across every instance of this screen; the click
     * listeners reset it to 0 each time they show an interstitial.
     */
    private static int tapCount;

    private TextView titleText;


    /**
     * Set in onCreate from FavoritesStore and flipped by the favorite button, so each click knows
     * whether to add or remove the id.
     */
    private boolean isFavorite = false;
    private SeekArc seekArc;
    private TextView progressText;
    private ImageView panImage;

    public ImageButton favoriteButton, shareButton, repeatButton;
    private static Recording currentSong;
    private ImageButton playButton, pauseButton;
    PlayerHelper playerHelper;
    /**
     * Empty until onCreate stores the recording's title here.
     */
    public static String currentTitle = "";


    InterstitialAd interstitialAd;

    /**
     * Fills the view with id tv and gives it focus; onCreate then takes the same view as titleText
     * and selects it, which lets a marquee-ellipsized TextView scroll long text.
     */
    private void showNotice() {
        TextView text = findViewById(R.id.tv);
        text.setText(getNoticeText());
        text.requestFocus();
    }

    /**
     * Built by concatenating fixed escaped segments; nothing in it depends on the recording.
     */
    private String getNoticeText() {
        String notice = "\u0628\u0633\u0645 \u0627\u0644\u0644\u0647 \u0627\u0644\u0631\u062d\u0645\u0646 \u0627\u0644\u0631\u062d\u064a\u0645 * ";
        notice += "\u0646\u062a\u0645\u0646\u0649 \u0627\u0646 \u064a\u0646\u0627\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0631\u0636\u0627\u0643\u0645 \u0648\u0623\u0639\u062c\u0627\u0628\u0643\u0645 \u060c \u0641\u064a \u062d\u0627\u0644 \u062d\u0635\u0648\u0644 \u062e\u0637\u0623 \u0627\u0648 \u0623\u0642\u062a\u0631\u0627\u062d \u0644\u062a\u062d\u062f\u064a\u062b \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u064a\u0631\u062c\u0649 \u0623\u0631\u0633\u0627\u0644 \u0631\u0633\u0627\u0644\u0629 \u0639\u0628\u0631 \u0627\u0644\u0628\u0631\u064a\u062f \u0641\u064a \u0627\u0644\u0645\u062a\u062c\u0631 *";
        notice += "\u0646\u0631\u062c\u0648 \u0645\u0646\u0643\u0645 \u0627\u0644\u062f\u0639\u0627\u0621 \u0644\u0635\u0627\u062d\u0628 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u060c \u0644\u062f\u0639\u0645\u0646\u0627 \u0646\u0631\u062c\u0648 \u0645\u0646\u0643\u0645 \u062f\u0639\u0645 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0639\u0644\u0649 \u0627\u0644\u0645\u062a\u062c\u0631 ";
        notice += "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0648\u064e\u0628\u0650\u062d\u064e\u0645\u0652\u062f\u0650\u0647\u0650 \u060c \u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0652\u0639\u064e\u0638\u0650\u064a\u0645\u0650 ";
        notice += "\u0644\u064e\u0627 \u0625\u0644\u064e\u0647 \u0625\u0644\u0651\u0627 \u0627\u0644\u0644\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u064e\u0627 \u0634\u064e\u0631\u0650\u064a\u0643\u064e \u0644\u064e\u0647\u064f\u060c \u0644\u064e\u0647\u064f \u0627\u0644\u0652\u0645\u064f\u0644\u0652\u0643\u064f \u0648\u064e\u0644\u064e\u0647\u064f \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0648\u064e\u0647\u064f\u0648\u064e \u0639\u064e\u0644\u064e\u0649 \u0643\u064f\u0644\u0651\u064f \u0634\u064e\u064a\u0652\u0621\u0650 \u0642\u064e\u062f\u0650\u064a\u0631\u0650. ";
        notice += "\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e \u0635\u064e\u0644\u0651\u0650 \u0639\u064e\u0644\u064e\u0649 \u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d \u0648\u064e\u0639\u064e\u0644\u064e\u0649 \u0622\u0644\u0650 \u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d \u0643\u064e\u0645\u064e\u0627 \u0635\u064e\u0644\u0651\u064e\u064a\u0652\u062a\u064e \u0639\u064e\u0644\u064e\u0649 \u0625\u0650\u0628\u0652\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e , \u0648\u064e\u0639\u064e\u0644\u064e\u0649 \u0622\u0644\u0650 \u0625\u0650\u0628\u0652\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e \u0625\u0650\u0646\u0651\u064e\u0643\u064e \u062d\u064e\u0645\u0650\u064a\u062f\u064c \u0645\u064e\u062c\u0650\u064a\u062f\u064c , \u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e \u0628\u064e\u0627\u0631\u0650\u0643\u0652 \u0639\u064e\u0644\u064e\u0649 \u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d \u0648\u064e\u0639\u064e\u0644\u064e\u0649 \u0622\u0644\u0650 \u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d \u0643\u064e\u0645\u064e\u0627 \u0628\u064e\u0627\u0631\u064e\u0643\u0652\u062a\u064e \u0639\u064e\u0644\u064e\u0649 \u0625\u0650\u0628\u0652\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e \u0648\u064e\u0639\u064e\u0644\u064e\u0649 \u0622\u0644\u0650 \u0625\u0650\u0628\u0652\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e \u0625\u0650\u0646\u0651\u064e\u0643\u064e \u062d\u064e\u0645\u0650\u064a\u062f\u064c \u0645\u064e\u062c\u0650\u064a\u062f\u064c.";
        return notice;
    }


    /**
     * Maps a 0–100 value to the label, the knob rotation (progress × 3, so 0 to 300 degrees) and
     * the player volume. The volume is 1 − log(max(1, 100 − progress)) / log(100): 0 gives 0, 50
     * gives about 0.15, 90 gives 0.5, and 99 or 100 give 1 because max clamps the argument to 1
     * and log 1 is 0.
     */
    void applyVolume(int progress) {
        progressText.setText(String.valueOf(progress) + "%");
        panImage.setRotation(progress * 3);
        // Logarithmic volume curve
        float volume = (float) ((Math.log(Math.max(1, 100 - progress)) / (Math.log(100))));

        // Without a player only the label and knob change.
        if (mediaPlayer != null)
            mediaPlayer.setVolume(1 - volume, 1 - volume);

    }

    /**
     * Needs currentSong and both buttons assigned first, which is why onCreate calls it near its
     * end.
     */
    public void playSong() {
        // Check if media player instance is already running, if so, stop and release the resources
        if (mediaPlayer != null) {
            // Without stop and release, replacing the static reference would leave the previous
            // player running with nothing able to reach it.
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        // Create new media player instance and initialize with song res id.
        mediaPlayer = MediaPlayer.create(this, currentSong.getResId());

        // Sets label, knob and volume to the 50 setting so they agree when playback begins, about
        // 0.15 of full volume by the curve above.
        applyVolume(50);

        mediaPlayer.start(); // Start the song

        pauseButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.INVISIBLE);


    }

    /**
     * Re-posts itself every 500 ms, so it runs until a removeCallbacks call; it reads mediaPlayer,
     * so it may only be posted after playSong has created one.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {

            // Get the duration of media and current position of media player
            long duration = mediaPlayer.getDuration(), position = mediaPlayer.getCurrentPosition();

            // Set the text to duration and position textviews
            durationText.setText("" + playerHelper.formatTime(duration));
            positionText.setText("" + playerHelper.formatTime(position));

            int progress = playerHelper.getProgressPercentage(position, duration); // Get the current seek bar progress
            // This change is not from the user, so the seek bar listener's fromUser check keeps it
            // from seeking the player back.
            seekBar.setProgress(progress); // Update the seek bar progress

            // Run the updater again after 0.5 secs
            handler.postDelayed(this, 500);
        }
    };

    /**
     * onCreate and onResume both call this on first launch; removing first leaves a single 500 ms
     * chain instead of two.
     */
    public void startProgressUpdates() {
        // If not removeCallbacks, then there will be more than one handler running
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 500);
    }
    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ);

        // Opens MainActivity with a "t" extra, then super.onBackPressed finishes this screen;
        // nothing here stops the static player.
        Intent intent = new Intent(SongsActivity.this, MainActivity.class);
        intent.putExtra("t", "t");
        startActivity(intent);
        super.onBackPressed();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songs);
        interstitialAd = new InterstitialAd(this);
        showNotice();
        titleText = findViewById(R.id.tv);
        titleText.setSelected(true);


        VusikView vusik = findViewById(R.id.vusik);
        vusik.setImages(new int[]{R.drawable.note1, R.drawable.note2})
                .start();
        vusik.startNotesFall();

        seekArc = findViewById(R.id.seekArc);

        progressText = findViewById(R.id.seekArcProgress);
        panImage = findViewById(R.id.panImage);

        playerHelper = new PlayerHelper();
//***************** ad
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        // getExtras returns null when the intent has no extras, so callers must supply an "id"
        // string; the same id drives the favorite toggle.
        Bundle bundle = this.getIntent().getExtras();
        String id = bundle.getString("id");
        // currentSong is read right below for its title, so the id has to be one the catalog
        // knows.
        currentSong = RecordingCatalog.recordings.get(id);




        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        // createFromAsset loads fonts/font1.ttf from the app's assets and throws if the file is
        // missing.
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(),"fonts/font1.ttf");
        mTitle.setTypeface(myCustomFont);
        mTitle.setText(currentSong.getTitle());
        currentTitle = currentSong.getTitle();
        setSupportActionBar(toolbar);
        // Hides the toolbar's own title so only the custom-font TextView shows the name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        playButton = findViewById(R.id.playBtn);
        pauseButton = findViewById(R.id.pauseBtn);
        favoriteButton = findViewById(R.id.fave);
        shareButton = findViewById(R.id.share);
        repeatButton = findViewById(R.id.repet);

        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                repeatButton.setBackground(getDrawable(R.drawable.ic_refresh_clik_24dp));
                // Turns looping on for the player present at click time; no branch here turns it
                // off again.
                mediaPlayer.setLooping(true);
            }
        });
        PlaybackService playbackService = new PlaybackService(this);

        durationText =  findViewById(R.id.textView2);
        positionText = findViewById(R.id.textView1);
        seekBar =  findViewById(R.id.seekBar1);

        vusik.start();
        // Reset the progress bar
        seekBar.setProgress(0);
        // A max of 100 makes the seek bar's progress a percentage, matching getProgressPercentage
        // and progressToPosition.
        seekBar.setMax(100);
        FavoritesStore fs;

        fs = FavoritesStore.getInstance(this);

        Collection<String> favoriteIds = fs.getFavorites();

        List<Recording> items = new ArrayList<Recording>();

        // Resolves each stored favorite id to its Recording through the catalog.
        for (Iterator<String> it = favoriteIds.iterator(); it.hasNext(); ) {
            String favoriteId = it.next();

            items.add(RecordingCatalog.recordings.get(favoriteId));
        }

            // Marks the screen as a favorite if any favorite's id equals this one and switches the
            // button to the filled drawable; with no favorites the loop doesn't run and the
            // default drawable stays.
            for (int j = 0; j < items.size(); j++) {
                if (items.get(j).getId().equals(id)) {
                    isFavorite = true;
                    favoriteButton.setBackground(getDrawable(R.drawable.fav_is));
                }
            }

            favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Flips isFavorite and writes the change to FavoritesStore under the intent's
                    // id, then updates the drawable and shows a toast.
                    if (isFavorite) {
                        isFavorite = false;
                        FavoritesStore favoritesStore = FavoritesStore.getInstance(getApplicationContext());
                        favoritesStore.removeFavorite(getIntent().getExtras().getString("id"));
                        Toast.makeText(SongsActivity.this, "تم الحذف من المفضلة", Toast.LENGTH_SHORT).show();
                        favoriteButton.setBackground(getDrawable(R.drawable.fav));
                    } else {
                        isFavorite = true;
                        favoriteButton.setBackground(getDrawable(R.drawable.fav_is));
                        FavoritesStore favoritesStore = FavoritesStore.getInstance(getApplicationContext());
                        favoritesStore.addFavorite(getIntent().getExtras().getString("id"));
                        Toast.makeText(SongsActivity.this, "تم الاضافة الى المفضلة", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            // Seekbar on change listener
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only touch drags seek: the 0–100 value is turned back into milliseconds by
                    // progressToPosition against the player's duration.
                    if (fromUser && seekBar.isInTouchMode()) {
                        // On seeking of seek bar, update the media player's current position.
                        int seekPos = playerHelper.progressToPosition(progress, mediaPlayer.getDuration());
                        mediaPlayer.seekTo(seekPos);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            seekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekArc seekArc) {

                }

                @Override
                public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
                    // Every arc change, whether from the user or not, goes straight to
                    // applyVolume.
                    applyVolume(progress);
                }

                @Override
                public void onStopTrackingTouch(SeekArc seekArc) {

                }
            });
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pause counts toward the shared tapCount with a threshold of 4, play with 5. From
                // 0: pause 1, play 2, pause 3, play 4 (below 5, no ad), pause 5 shows the ad and
                // resets to 0.
                tapCount++;
                mediaPlayer.pause();

                pauseButton.setVisibility(View.INVISIBLE);
                playButton.setVisibility(View.VISIBLE);
                if (tapCount >=4) {
                    MainActivity.showInterstitialAd();
                    tapCount = 0;
                }
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tapCount++;

                // Resumes the existing player from its current position; playSong would create a
                // new one from the start.
                mediaPlayer.start();
                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.INVISIBLE);
                if (tapCount >=5) {
                    MainActivity.showInterstitialAd();
                    tapCount = 0;
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shares using the intent's "name" and "name_model" extras, not currentSong.
                playerHelper.shareSong(SongsActivity.this, getIntent().getExtras().getString("name"), getIntent().getExtras().getString("name_model"));

            }
        });

        // Runs last so views, listeners and currentSong are ready; startProgressUpdates must
        // follow because the updater reads mediaPlayer.
        playSong();
        startProgressUpdates();
    }
    @Override
    protected void onPause() {
        // Stops the progress updates; onResume starts them again.
        handler.removeCallbacks(progressUpdater);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the loop removed in onPause; on first launch this repeats the call from
        // onCreate, which startProgressUpdates absorbs by removing before posting.
        startProgressUpdates();
    }
}
