// Stand-in for the JW Player SDK (player): plays nothing; keeps the loaded item and position and reports seeks and
// errors to the listeners set on it. A loaded item counts as a live stream with a catch-up (DVR) window, whose
// duration JW Player reports as minus the window in seconds; positions are seconds from the live edge.
package com.longtailvideo.jwplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

public class JWPlayerView extends FrameLayout {

    /** An item carries no length; the app lists a week of catch-up (one section per weekday). */
    private static final long DVR_WINDOW_SECONDS = 7 * 24 * 3600;

    private final List<VideoPlayerEvents.OnSeekListener> seekListeners = new ArrayList<>();
    private final List<VideoPlayerEvents.OnErrorListenerV2> errorListeners = new ArrayList<>();
    private PlaylistItem item;
    private long position;

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(PlaylistItem item) {
        this.item = item;
        position = 0;
        if (item.getFile() == null || item.getFile().isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (VideoPlayerEvents.OnErrorListenerV2 listener : new ArrayList<>(errorListeners)) {
                        listener.onError(new ErrorEvent());
                    }
                }
            });
        }
    }

    public void play() {
    }

    public void seek(long target) {
        long old = position;
        position = target;
        for (VideoPlayerEvents.OnSeekListener listener : new ArrayList<>(seekListeners)) {
            listener.onSeek((int) old, (int) target);
        }
    }

    public long getDuration() {
        return item == null ? 0 : -DVR_WINDOW_SECONDS;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void addOnSeekListener(VideoPlayerEvents.OnSeekListener listener) {
        seekListeners.add(listener);
    }

    public void addOnErrorListener(VideoPlayerEvents.OnErrorListenerV2 listener) {
        errorListeners.add(listener);
    }
}
