package com.caltelix.nettv.nettvapp.ott.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import timber.log.Timber;

/**
 * AdMob interstitial: requested for an ad unit and shown as soon as it has loaded; with no ad unit
 * id nothing is requested.
 */
public class FullScreenAd {
    private InterstitialAd interstitialAd;

    public FullScreenAd(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
    }

    public void requestNewInterstitial(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            Timber.d("no interstitial ad unit id: nothing requested");
            return;
        }
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Timber.d("interstitial failed to load: %d", errorCode);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
