package com.caltelix.nitvadnetwork.nitvad;

/**
 * Callbacks of NettvAdUtil. A class with empty methods, so listeners override only what they need.
 */
public class OnAdStatusListener {

    public void onNitvAdFailure(String message) {
    }

    public void onNitvAdSuccess(String message) {
    }

    public void onNitvAdSuccess(String message, NitvAds nitvAds, int position) {
    }
}
