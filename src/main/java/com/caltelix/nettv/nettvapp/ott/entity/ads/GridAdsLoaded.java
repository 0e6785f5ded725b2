/*
 * Mutable holder for one boolean, adsLoaded, which stays false until setAdsLoaded(true) is called.
 */
package com.caltelix.nettv.nettvapp.ott.entity.ads;

public class GridAdsLoaded {

     private boolean adsLoaded;

    public boolean isAdsLoaded() {
        return adsLoaded;
    }

    public void setAdsLoaded(boolean adsLoaded) {
        this.adsLoaded = adsLoaded;
    }
}
