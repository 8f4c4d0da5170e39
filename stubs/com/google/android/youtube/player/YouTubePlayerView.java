// Stand-in for the YouTube Android Player API's YouTubePlayerView, which no registry here serves
// and whose player is the YouTube app's service on a device. It plays nothing: its player shows
// the id of the video it cued or loaded as text, and a tap on the view switches full screen on or
// off through the OnFullscreenListener.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Extends TextView in this stub; the library's YouTubePlayerView is a ViewGroup.
 */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives the listener a new player bound to this view. As with the real service, the result
     * comes later, from the main thread's queue, not during this call.
     */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        // developerKey is ignored and success is always reported, while the library's view may
        // call onInitializationFailure instead.
        final Player player = new Player();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.setFullscreen(!player.fullscreen);
            }
        });
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    private class Player implements YouTubePlayer {
        boolean fullscreen;
        OnFullscreenListener onFullscreenListener;

        @Override
        public void cueVideo(String videoId) {
            setText(videoId);
        }

        @Override
        public void loadVideo(String videoId) {
            setText(videoId);
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
            if (onFullscreenListener != null) {
                onFullscreenListener.onFullscreen(fullscreen);
            }
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            onFullscreenListener = listener;
        }

        // Nothing plays, so there is no style to apply, no playback or state event to report and
        // no system UI to control.
        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
        }

        @Override
        public void setFullscreenControlFlags(int flags) {
        }
    }
}
