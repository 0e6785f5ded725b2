// Stand-in for the YouTube Android Player API (player): why initialization failed.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    DEVELOPER_KEY_INVALID;

    public boolean isUserRecoverableError() {
        return false;
    }
}
