// Stand-in for the JW Player SDK (player): a playlist item holding the file it plays.
package com.longtailvideo.jwplayer.media.playlists;

public class PlaylistItem {

    private final String file;

    public PlaylistItem(String file) {
        this.file = file;
    }

    public String getFile() {
        return file;
    }
}
