// Stand-in for the YouTube Android Player API (player): plays nothing; its player keeps the video id it is given
// and reports it back to the state listener set on it.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void initialize(String apiKey, YouTubePlayer.OnInitializedListener listener) {
        if (TextUtils.isEmpty(apiKey)) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        } else {
            listener.onInitializationSuccess(this, new Player(), false);
        }
    }

    private static class Player implements YouTubePlayer {

        private String videoId;
        private PlayerStateChangeListener listener;

        @Override
        public void loadVideo(final String videoId) {
            this.videoId = videoId;
            // Nothing plays: only loading, loaded and started are posted on the main thread, and
            // ads, end or errors are never reported, unlike the real player.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null && TextUtils.equals(videoId, Player.this.videoId)) {
                        listener.onLoading();
                        listener.onLoaded(videoId);
                        listener.onVideoStarted();
                    }
                }
            });
        }

        /**
         * The flag is ignored, unlike the real player, which switches to fullscreen.
         */
        @Override
        public void setFullscreen(boolean fullscreen) {
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            this.listener = listener;
        }
    }
}
