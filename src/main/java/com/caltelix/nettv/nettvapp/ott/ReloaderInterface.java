package com.caltelix.nettv.nettvapp.ott;

/**
 * This is the interface for reloading other activities
 */

public interface ReloaderInterface {
    /**
     * Implementers refresh their channel list on request.
     */
    public void reloadChannels();

    /**
     * Implementers refresh their movie list on request.
     */
    public void reloadMovies();
}
