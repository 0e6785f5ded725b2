// Stand-in for the JW Player SDK (player): the listener interfaces the app sets.
package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.events.ErrorEvent;

public interface VideoPlayerEvents {

    interface OnSeekListener {
        void onSeek(int oldSeekPosition, int targetSeekPosition);
    }

    interface OnErrorListenerV2 {
        void onError(ErrorEvent errorEvent);
    }
}
