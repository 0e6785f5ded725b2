/*
 * Sets up app-wide services when the process starts, including Picasso image loading, Crashlytics
 * and a default Realm configuration, and installs MultiDex before that. It also holds process-wide
 * ad settings and counters as static fields, plus per-instance ad codes and flags behind getters
 * and setters. The load methods each create a fresh NettvAdUtil, register a status listener, and
 * only then issue the request. Banner and full-screen loaders fall back to AdMob when that request
 * fails. Video and grid loaders hand successful results to the single AdsListener set through
 * setOnAdsListener, so it must be set before any of those results arrive.
 */
package com.caltelix.nettv.nettvapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.caltelix.nettv.nettvapp.ott.utils.FullScreenAd;
import com.caltelix.nitvadnetwork.nitvad.NettvAdUtil;
import com.caltelix.nitvadnetwork.nitvad.NitvAds;
import com.caltelix.nitvadnetwork.nitvad.OnAdStatusListener;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import timber.log.Timber;

public class MainApplication extends Application {

    /**
     * Static fields are shared by the whole process and reachable without the Application
     * instance, so any class can read or overwrite them at any time.
     */
    public static int count = 0;
    public static int emailOTpCount = 0;
    public static String timeStampUrl;
    public static Ad nativeGridAds;
    public static Ad nativeGridLargeAds;
    public static NitvAds nitvGridAds;
    public static NitvAds nitvGridLargeAds;
    public static boolean isNewUser = true;

    // ad code
    public static String adCodeAdMobFull;
    public static String adCodeAdMobBanner;
    public static String adCodeNitvBanner;
    public static String adCodeNitvFull;
    public static String adCodeNitvGrid;
    public static String adCodeNitvOverlay;
    public static int nitvPriority;
    public static int admobPriority;
    public static boolean nitvBannerStatus;
    public static boolean admobBannerStatus;
    public static boolean nitvFullStatus;
    public static boolean admobFullStatus;
    public static boolean nitvOverlayStatus;

    //Live TvTour count

    public int liveTvTourCount = 0;
    public int channelPlayingTourCount = 0;
    /**
     * Instance ad codes and flags, separate from the static adCode fields above; the getters and
     * setters below read and write only these, and the strings stay null and the flags false until
     * set.
     */
    String nitvBannerAdCode;
    String nitvFullScreenAdCode;
    String adMobBannerAdCode;
    String adMobFullAdCode;
    String nitvOverlayAdCode;
    String nitvGridAdCode;
    boolean nitvBannerAd, adMobBannerAd;
    boolean nitvFullAd, adMobFullAd;
    boolean nitvOverlayAd;
    public int ADS_COUNT = 0;
    public int WARNING_CHANNEL = 0;
    public int WARNING_MOVIE = 0;
    public int trialCount = 0;
    public int timeInBackgroungForRestart = 600000;  //  deadline set to 10 minutes = 600000 milliseconds
    public int notificationCount = 0;
    /**
     * Starts as the wall-clock time in milliseconds at which this instance was created, and can be
     * replaced through setBackgroundTimeOutForUpdate.
     */
    protected long backgroundTimeOutForUpdate = System.currentTimeMillis();
    public int showDialogCount = 0;

    /**
     * Holds at most one listener, and a new registration replaces the old one; it is null until
     * setOnAdsListener is called, yet the video and grid success callbacks call it directly.
     */
    AdsListener adsListener;

    /**
     * Of these callbacks, this class invokes only the two-argument onAdsSucess, onGridAdsSucess
     * and onGridLargeAdsSucess, each with the ad and position passed on from the ad callback.
     */
    public interface AdsListener {

        void onAdsSucess();

        void onAdsSucess(NitvAds nitvAds, int position);

        void onAdsFailure();

        void onGridLargeAdsSucess(NitvAds nitvAds, int position);

        void onGridAdsSucess(NitvAds nitvAds, int position);


    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Picasso is configured first, because setSingletonInstance throws if a default Picasso
        // instance already exists.
        Picasso.Builder builder = new Picasso.Builder(this);
        // The downloader's second argument is its disk cache size in bytes, so Integer.MAX_VALUE
        // leaves the image cache effectively unbounded.
        builder.downloader(new OkHttp3Downloader(this, Integer.MAX_VALUE));

        Picasso built = builder.build();
        // Turns off the debug color markers on loaded images and Picasso's log output.
        built.setIndicatorsEnabled(false);
        built.setLoggingEnabled(false);
        Picasso.setSingletonInstance(built);


        Fabric.with(this, new Crashlytics());


        //Realm configuration Start
        Realm.init(getApplicationContext());
        // When the stored schema differs from the model classes, the local database is deleted and
        // recreated rather than migrated, so any data kept in it is lost on such an upgrade.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
        //Realm configuration End

    }

    /**
     * Plain accessors with no checks, so callers must allow for null codes when nothing has been
     * set.
     */
    public String getNitvBannerAdCode() {
        return nitvBannerAdCode;
    }

    public void setNitvBannerAdCode(String nitvBannerAdCode) {
        this.nitvBannerAdCode = nitvBannerAdCode;
    }

    public String getNitvFullScreenAdCode() {
        return nitvFullScreenAdCode;
    }

    public void setNitvFullScreenAdCode(String nitvFullScreenAdCode) {
        this.nitvFullScreenAdCode = nitvFullScreenAdCode;
    }

    public String getAdMobBannerAdCode() {
        return adMobBannerAdCode;
    }

    public void setAdMobBannerAdCode(String adMobBannerAdCode) {
        this.adMobBannerAdCode = adMobBannerAdCode;
    }

    public String getNitvOverlayAdCode() {
        return nitvOverlayAdCode;
    }

    public void setNitvOverlayAdCode(String nitvOverlayAdCode) {
        this.nitvOverlayAdCode = nitvOverlayAdCode;
    }

    public String getNitvGridAdCode() {
        return nitvGridAdCode;
    }

    public void setNitvGridAdCode(String nitvGridAdCode) {
        this.nitvGridAdCode = nitvGridAdCode;
    }

    public String getAdMobFullAdCode() {
        return adMobFullAdCode;
    }

    public void setAdMobFullAdCode(String adMobFullAdCode) {
        this.adMobFullAdCode = adMobFullAdCode;
    }

    public boolean isNitvBannerAd() {
        return nitvBannerAd;
    }

    public void setNitvBannerAd(boolean nitvBannerAd) {
        this.nitvBannerAd = nitvBannerAd;
    }

    public boolean isNitvFullAd() {
        return nitvFullAd;
    }

    public void setNitvFullAd(boolean nitvFullAd) {
        this.nitvFullAd = nitvFullAd;
    }

    public boolean isAdMobBannerAd() {
        return adMobBannerAd;
    }

    public void setAdMobBannerAd(boolean adMobBannerAd) {
        this.adMobBannerAd = adMobBannerAd;
    }

    public boolean isAdMobFullAd() {
        return adMobFullAd;
    }

    public void setAdMobFullAd(boolean adMobFullAd) {
        this.adMobFullAd = adMobFullAd;
    }

    public boolean isNitvOverlayAd() {
        return nitvOverlayAd;
    }

    public void setNitvOverlayAd(boolean nitvOverlayAd) {
        this.nitvOverlayAd = nitvOverlayAd;
    }

    /**
     * Shows one network's banner in nitvAdImageView and hides adLinlay on success. On failure it
     * swaps the two views and fills adLinlay with an AdMob banner using adCodeAdMobBanner.
     * Visibility changes are posted with runOnUiThread because the callbacks may arrive off the
     * main thread.
     */
    public void loadNitvBannerAd(final Activity activity, final LinearLayout adLinlay, final String adCode, final String adCodeAdMobBanner, final ImageView nitvAdImageView) {
        NettvAdUtil nettvAdUtil = new NettvAdUtil(activity);
        nettvAdUtil.onNitvAdListener(new OnAdStatusListener() {
            @Override
            public void onNitvAdFailure(String message) {
                super.onNitvAdFailure(message);
                System.out.println("sagar dai k cha yar? banner" + message);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nitvAdImageView.setVisibility(View.GONE);
                        adLinlay.setVisibility(View.VISIBLE);
                    }
                });

                // Called from the failure callback itself; loadAdMobBannerAd posts its own addView
                // and load to the UI thread.
                loadAdMobBannerAd(activity, adLinlay, adCodeAdMobBanner);
                System.out.println("should load admob");
            }

            @Override
            public void onNitvAdSuccess(String message) {
                super.onNitvAdSuccess(message);
                System.out.println("sagar dai sab thik cha yar " + message);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nitvAdImageView.setVisibility(View.VISIBLE);
                        adLinlay.setVisibility(View.GONE);
                    }
                });


            }
        });
        // The listener is registered before this request so neither a success nor a failure result
        // can be missed.
        nettvAdUtil.setBannerAd(adCode, nitvAdImageView);

    }

    /**
     * Like loadNitvBannerAd, but success also reveals imageClose. There is no fallback, so on
     * failure all three views keep their current visibility.
     */
    public void loadNitvBannerAdFull(final Activity activity, final LinearLayout adLinlay, final String adCode, final ImageView nitvAdImageView, final ImageView imageClose) {
        NettvAdUtil nettvAdUtil = new NettvAdUtil(activity);
        nettvAdUtil.onNitvAdListener(new OnAdStatusListener() {
            @Override
            public void onNitvAdFailure(String message) {
                super.onNitvAdFailure(message);
            }

            @Override
            public void onNitvAdSuccess(String message) {
                super.onNitvAdSuccess(message);
                System.out.println("sagar dai sab thik cha yar " + message);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nitvAdImageView.setVisibility(View.VISIBLE);
                        imageClose.setVisibility(View.VISIBLE);
                        adLinlay.setVisibility(View.GONE);
                    }
                });


            }
        });
        nettvAdUtil.setBannerAd(adCode, nitvAdImageView);

    }


    /**
     * Returns the AdView at once, before the posted Runnable has attached it to adLinlay or
     * requested an ad, so callers must not assume it is loaded. adLinlay is made visible only when
     * onAdLoaded fires, and errors while building or loading the request are only printed.
     */
    public AdView loadAdMobBannerAd(Activity activity, final LinearLayout adLinlay, String adCode) {
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(adCode);
        adView.setAdSize(AdSize.SMART_BANNER);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adLinlay.addView(adView);
                try {
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    adView.loadAd(adRequest);
                    adView.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {
                            Timber.e("ad load vayo ");
                            adLinlay.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return adView;
    }

    /**
     * Same setup as loadAdMobBannerAd but with no AdListener, so adLinlay's visibility is never
     * changed here and stays whatever the caller set.
     */
    public AdView loadAdMobBannerAdLandScape(Activity activity, final LinearLayout adLinlay, String adCode) {
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(adCode);
        adView.setAdSize(AdSize.SMART_BANNER);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adLinlay.addView(adView);
                try {
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    adView.loadAd(adRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return adView;
    }

    /**
     * Requests a full-screen ad from NettvAdUtil and, only on failure, asks AdMob for an
     * interstitial with adCodeAdmobFull on the UI thread. A success needs no extra handling here.
     */
    public void loadNitvFullAd(final Activity activity, String adCode, final String adCodeAdmobFull) {
        NettvAdUtil nettvAdUtil = new NettvAdUtil(activity);
        nettvAdUtil.onNitvAdListener(new OnAdStatusListener() {
            @Override
            public void onNitvAdFailure(String message) {
                super.onNitvAdFailure(message);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAdmobFullAd(activity, adCodeAdmobFull);
                    }
                });
            }
        });
        nettvAdUtil.setFullScreenAd(adCode);
    }

    /**
     * A new FullScreenAd is built for every call, so no interstitial state is carried over between
     * requests.
     */
    public void loadAdmobFullAd(Activity activity, String adCode) {
        FullScreenAd fullScreenAd = new FullScreenAd(activity);
        fullScreenAd.requestNewInterstitial(adCode);
    }

    /**
     * Loads a video-view ad into nitvAdImageView for the given position. Only the three-argument
     * success callback reaches adsListener.onAdsSucess, while failures and the one-argument
     * success are just printed.
     */
    public void loadNitvVideoViewAd(final Activity activity, String adCode, ImageView nitvAdImageView, final int position) {
        NettvAdUtil nettvAdUtil = new NettvAdUtil(activity);
        nettvAdUtil.onNitvAdListener(new OnAdStatusListener() {
            @Override
            public void onNitvAdFailure(String message) {
                super.onNitvAdFailure(message);
                System.out.println("sagar dai k cha yar? video" + message);
            }

            @Override
            public void onNitvAdSuccess(String message) {
                super.onNitvAdSuccess(message);
                System.out.println("sagar dai sab thik cha yar " + message);
            }

            @Override
            public void onNitvAdSuccess(String message, NitvAds nitvAds, int position) {
                super.onNitvAdSuccess(message, nitvAds, position);
                // Passes along the ad and the position from this callback, not the method's own
                // position parameter.
                adsListener.onAdsSucess(nitvAds, position);
            }
        });
        nettvAdUtil.setVideoViewAds(adCode, nitvAdImageView, position);
    }

    /**
     * Requests grid ads and passes each successful ad and position to adsListener.onGridAdsSucess;
     * the activity argument only builds NettvAdUtil.
     */
    public void loadNitvGridAd(final Activity activity, String adCode) {

        NettvAdUtil nettvAdUtil = new NettvAdUtil(activity);
        nettvAdUtil.onNitvAdListener(new OnAdStatusListener() {
            @Override
            public void onNitvAdFailure(String message) {
                super.onNitvAdFailure(message);
                System.out.println("sagar dai k cha yar? grid" + message);
            }

            @Override
            public void onNitvAdSuccess(String message) {
                super.onNitvAdSuccess(message);
                System.out.println("sagar dai sab thik cha yar " + message);
            }

            @Override
            public void onNitvAdSuccess(String message, NitvAds nitvAds, int position) {
                super.onNitvAdSuccess(message, nitvAds, position);
                adsListener.onGridAdsSucess(nitvAds, position);
            }
        });
        nettvAdUtil.setGridAds(adCode);
    }

    /**
     * Same flow as loadNitvGridAd for large grid ads, reporting to onGridLargeAdsSucess instead.
     */
    public void loadNitvGridLargeAd(final Activity activity, String adCode) {

        NettvAdUtil nettvAdUtil = new NettvAdUtil(activity);
        nettvAdUtil.onNitvAdListener(new OnAdStatusListener() {
            @Override
            public void onNitvAdFailure(String message) {
                super.onNitvAdFailure(message);
                System.out.println("sagar dai k cha yar? grid large" + message);

            }

            @Override
            public void onNitvAdSuccess(String message) {
                super.onNitvAdSuccess(message);
                System.out.println("sagar dai sab thik cha yar " + message);
            }

            @Override
            public void onNitvAdSuccess(String message, NitvAds nitvAds, int position) {
                super.onNitvAdSuccess(message, nitvAds, position);
                adsListener.onGridLargeAdsSucess(nitvAds, position);
            }
        });
        nettvAdUtil.setGridLargeAds(adCode);
    }


    /**
     * attachBaseContext runs before onCreate, so installing MultiDex here lets classes from
     * secondary dex files load before the libraries in onCreate are set up.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must come after super.attachBaseContext, because MultiDex.install needs the
        // application's base context to be attached.
        MultiDex.install(this);
    }


    @Override
    public void onTrimMemory(int i) {
        // Only logs the trim level; no caches or ads are released here.
        super.onTrimMemory(i);
        Timber.d("onTrimMemory:level: " + i);
    }

    public long getBackgroundTimeOutForUpdate() {
        return backgroundTimeOutForUpdate;
    }

    public void setBackgroundTimeOutForUpdate(long backgroundTimeOutForUpdate) {
        this.backgroundTimeOutForUpdate = backgroundTimeOutForUpdate;
    }

    /**
     * Replaces any earlier listener, so only the most recently registered one receives grid and
     * video ad results.
     */
    public void setOnAdsListener(AdsListener listener) {
        adsListener = listener;
    }
}
