/*
 * Shows one YouTube video in a full-screen player, then hands control back to the workout screen.
 * onCreate keeps the incoming extras in bundle and starts the player view. The player's success
 * callback loads the video and watches for full screen ending. Both that exit and a back press go
 * through backToWorkout, which restarts WorkoutVideoActivity with bundle unchanged and ends this
 * screen.
 */
package com.syrafen.appbooty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.syrafen.appbooty.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays the exercise video named by the VIDEOURL extra full screen. Leaving full screen, or back,
 * returns to WorkoutVideoActivity with the same extras, so the same day's workout shows again.
 */
public class FullscreenVideoActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    YouTubePlayerView youTubeView;
    Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_video);
        // Read before initialize below, because the player's success callback reads VIDEOURL from
        // it.
        bundle = this.getIntent().getExtras();
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super ends this screen first; backToWorkout then starts the workout screen with the kept
        // extras.
        backToWorkout();
    }

    private void backToWorkout() {
        Intent intent = new Intent(FullscreenVideoActivity.this, WorkoutVideoActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // Only a new player loads the video, forces full screen and attaches the exit listener; a
        // restored one skips all three.
        if (!wasRestored) {
            youTubePlayer.loadVideo(bundle.getString("VIDEOURL"));
            youTubePlayer.setFullscreen(true);
            youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean _isFullScreen) {
                    // Entering full screen is ignored; only its end leads back to the workout.
                    if (!_isFullScreen) {
                        backToWorkout();
                    }
                }
            });
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult youTubeInitializationResult) {
        // Any failed start lands here, and the user stays on this screen with nothing loaded.
        Toast.makeText(this, "VIDEO CANNOT BE PLAYED", Toast.LENGTH_LONG).show();
    }
}
