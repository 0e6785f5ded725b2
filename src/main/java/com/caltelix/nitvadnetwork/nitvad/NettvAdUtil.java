/*
 * Fetches image ads from an ad server and shows them as a full-screen dialog or a banner image, or
 * hands them to an OnAdStatusListener for video-view and grid slots. Each set method first asks
 * the server for the ad unit's status. Once any status response is applied, statusCheck turns
 * false and every later call, on any instance and for any ad unit, reuses the static cached
 * AdStatus instead. An enabled status leads to getAds, run either once or repeatedly through
 * callAsynchronousTask, and getAds routes the parsed NitvAds by kind to a loader on the main
 * thread. Clicking a shown ad opens its action link and requests its url through
 * onFullScreenClick.
 */
package com.caltelix.nitvadnetwork.nitvad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;
import com.caltelix.nitvadnetwork.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

import org.json.JSONObject;

public class NettvAdUtil {

    private static final String TAG = "NettvAdUtil";
    private Context context;

    /**
     * replaceFirst appends a slash only when the property value lacks one, so "host" and "host/"
     * both end in exactly one slash before the API path is joined on.
     */
    private final String BASE_URL = System.getProperty("nettv.server", "http://127.0.0.1:8080/").replaceFirst("/?$", "/") + "adserve/api/app/v1/";
    private static final String BASE_AD_STATUS = "adunitstatus?auid=";

    private static final String TAG_STATUS = "status";
    private static final String TAG_DELAY = "delayTime";
    private static final String TAG_FULL = "full";

    private static final String TAG_VIDEOVIEW = "videoview";
    private static final String TAG_BANNER = "banner";
    private static final String TAG_GRID = "grid";
    private static final String TAG_GRID_LARGE = "gridlarge";
    private static final String TAG_URL = "url";
    private static final String TAG_AD = "ad";
    private static final String TAG_ACTION = "action";
    private static final String TAG_SUCCESS = "success";
    private static final String TAG_FAILURE = "failure";
    /**
     * Static and shared by all instances; set by each successful status fetch and kept when a
     * later fetch fails, because fetchStatus then returns the existing value.
     */
    private static AdStatus adStatus;

    /**
     * Stays true until the first status response is applied in applyStatus, whether or not that
     * fetch succeeded.
     */
    public static boolean statusCheck = true;
    /**
     * The refresh timer of each ad kind on each screen; a new one for the same kind and screen
     * cancels the one before it.
     */
    private static final Map<Context, Map<String, Timer>> timers = new WeakHashMap<>();

    /**
     * The last ad image link and action for each kind, overwritten only when a loader receives a
     * non-null ad.
     */
    public static String videoViewAdsImageLink = "";
    public static String videoViewAdsAction = "";

    public static String gridAdsImageLink = "";
    public static String gridAdsAction = "";

    public static String gridLargeAdsImageLink = "";
    public static String gridLargeAdsAction = "";

    /**
     * Set by setVideoViewAds; adPosition is also handed to the listener by the grid loaders, so
     * they report the last stored video position, or 0 if none was stored.
     */
    ImageView videoViewImage;
    int adPosition;
    /**
     * The banner target stored by setBannerAd and read later by loadBanner.
     */
    private ImageView imageView;
    private OnAdStatusListener onAdStatusListener;

    public NettvAdUtil(Context context) {
        this.context = context;
    }

    public static boolean getAdStatus() {
        return statusCheck;
    }

    /**
     * Returns an empty string when the package lookup fails; the value becomes the ver query
     * parameter of every ad URL.
     */
    public static String getAppVersion(Context context) {
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }


    /**
     * For ad unit "7", the status URL is BASE_URL followed by "adunitstatus?auid=7". If
     * statusCheck is false but no status was ever parsed, adStatus is null and nothing happens,
     * with no failure reported. Two calls made while the first status is still pending each start
     * their own status fetch.
     */
    public void setFullScreenAd(String adId) {
        String versionName = getAppVersion(context);
        String urlAdStatus = BASE_URL + BASE_AD_STATUS + adId;
        String urlAd = BASE_URL + "ad" + "?ver=" + versionName + "&auid=" + adId + "&d=1&s=mobile&" + "pkg=" + context.getPackageName() + "&app=debug";
        if (statusCheck == true) {
            new getAdStatus(TAG_FULL, adId).execute(new String[]{urlAdStatus});
        } else {
            if (adStatus != null) {
                if (adStatus.isStatus()) {
                    new getAds(TAG_FULL).execute(new String[]{urlAd});
                } else {
                    if (!adStatus.isStatus()) {
                        if (onAdStatusListener != null) {
                            onAdStatusListener.onNitvAdFailure(TAG_FAILURE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the image and the position that loadVideoViewAd uses. On the first call the ad is
     * fetched once through applyStatus; later calls that use the cached status refresh it on a
     * timer.
     */
    public void setVideoViewAds(String adId, ImageView imageView, int position) {
        String versionName = getAppVersion(context);
        videoViewImage = imageView;
        adPosition = position;
        String urlAdStatus = BASE_URL + BASE_AD_STATUS + adId;
        String urlAd = BASE_URL + "ad" + "?ver=" + versionName + "&auid=" + adId + "&d=1&s=mobile&" + "pkg=" + context.getPackageName() + "&app=debug";
        if (statusCheck == true) {
            new getAdStatus(TAG_VIDEOVIEW, adId).execute(new String[]{urlAdStatus});
        } else {
            if (adStatus != null) {
                if (adStatus.isStatus()) {
                    callAsynchronousTask(adStatus.getDelayTime(), urlAd, TAG_VIDEOVIEW);
                } else {
                    if (!adStatus.isStatus()) {
                        if (onAdStatusListener != null) {
                            onAdStatusListener.onNitvAdFailure(TAG_FAILURE);
                        }
                    }

                }
            }
        }
    }

    /**
     * Leaves videoViewImage and adPosition as they were, so the listener later gets whatever
     * position setVideoViewAds last stored.
     */
    public void setGridAds(String adId) {
        String versionName = getAppVersion(context);
        videoViewImage = videoViewImage;
        adPosition = adPosition;
        String urlAdStatus = BASE_URL + BASE_AD_STATUS + adId;
        String urlAd = BASE_URL + "ad" + "?ver=" + versionName + "&auid=" + adId + "&d=1&s=mobile&" + "pkg=" + context.getPackageName() + "&app=debug";
        if (statusCheck == true) {
            new getAdStatus(TAG_GRID, adId).execute(new String[]{urlAdStatus});
        } else {
            if (adStatus != null) {
                if (adStatus.isStatus()) {
                    callAsynchronousTask(adStatus.getDelayTime(), urlAd, TAG_GRID);
                } else {
                    if (!adStatus.isStatus()) {
                        if (onAdStatusListener != null) {
                            onAdStatusListener.onNitvAdFailure(TAG_FAILURE);
                        }
                    }

                }
            }
        }
    }

    /**
     * Follows the same steps as setGridAds, for the large grid kind and its own timer slot.
     */
    public void setGridLargeAds(String adId) {
        String versionName = getAppVersion(context);
        videoViewImage = videoViewImage;
        adPosition = adPosition;
        String urlAdStatus = BASE_URL + BASE_AD_STATUS + adId;
        String urlAd = BASE_URL + "ad" + "?ver=" + versionName + "&auid=" + adId + "&d=1&s=mobile&" + "pkg=" + context.getPackageName() + "&app=debug";
        if (statusCheck == true) {
            new getAdStatus(TAG_GRID_LARGE, adId).execute(new String[]{urlAdStatus});
        } else {
            if (adStatus != null) {
                if (adStatus.isStatus()) {
                    callAsynchronousTask(adStatus.getDelayTime(), urlAd, TAG_GRID_LARGE);
                } else {
                    if (!adStatus.isStatus()) {
                        if (onAdStatusListener != null) {
                            onAdStatusListener.onNitvAdFailure(TAG_FAILURE);
                        }
                    }

                }
            }
        }
    }

    /**
     * Stores the target image first, so loadBanner can find it when the fetched ad arrives on the
     * main thread.
     */
    public void setBannerAd(String adId, ImageView imageView) {
        String versionName = getAppVersion(context);
        this.imageView = imageView;

        try {
            String urlAdStatus = BASE_URL + BASE_AD_STATUS + adId;
            String urlAd = BASE_URL + "ad" + "?ver=" + versionName + "&auid=" + adId + "&d=1&s=mobile&" + "pkg=" + context.getPackageName() + "&app=debug";
            if (statusCheck == true) {
                new getAdStatus(TAG_BANNER, adId).execute(new String[]{urlAdStatus});
            } else {
                if (adStatus != null) {
                    if (adStatus.isStatus()) {
                        // Unlike the other set methods, an exception from starting the timer, such
                        // as a zero delayTime, is caught by the try block around this call.
                        callAsynchronousTask(adStatus.getDelayTime(), urlAd, TAG_BANNER);
                    } else {
                        if (!adStatus.isStatus()) {

                            if (onAdStatusListener != null) {
                                onAdStatusListener.onNitvAdFailure(TAG_FAILURE);
                            }
                        }
                    }

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // Fetches the ad right away and then again every delayTime milliseconds, until the screen
    // finishes.
    public void callAsynchronousTask(int delayTime, String urlAd, String type) {
        // A new Timer thread is created for every call; only the previous timer of the same kind
        // on the same screen is cancelled.
        final Timer timer = new Timer();
        // The WeakHashMap lets a screen's entry disappear once its Context is no longer referenced
        // elsewhere; the inner map is keyed by ad kind.
        if (!timers.containsKey(context)) {
            timers.put(context, new HashMap<String, Timer>());
        }
        Timer previous = timers.get(context).put(type, timer);
        if (previous != null) {
            previous.cancel();
        }
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread. A finishing Activity stops the timer; a Context that
                // is not an Activity is never stopped by this check.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    timer.cancel();
                    return;
                }
                Log.d(TAG, "run: inside asynchronour");
                    // Each tick starts a new fetch; its result is still delivered in onPostExecute
                    // on the main thread.
                    new getAds(type).execute(new String[]{urlAd});
            }
        };
        // Timer rejects a period of zero or less with IllegalArgumentException, so a delayTime of
        // 0 from the server throws here to the caller.
        timer.schedule(doAsynchronousTask, 0, delayTime);
    }

    /**
     * A null ad still reaches the listener as null with the stored position; the click handler
     * ignores it, and the static links keep their previous values.
     */
    private void loadVideoViewAd(NitvAds ads) {
        NitvAds nitvAds = ads;
        if (nitvAds != null) {
            videoViewAdsImageLink = ads.getAd();
            videoViewAdsAction = ads.getAction();
        }

        try {
            videoViewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ads == null) {
                        return;
                    }
                    openPlaystore(ads.getAction());
                    new onFullScreenClick().execute(new String[]{ads.getUrl()});
                }
            });
            // If no listener was set, the resulting NullPointerException is caught and printed,
            // and nothing else happens.
            onAdStatusListener.onNitvAdSuccess(TAG_SUCCESS, ads, adPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Notifies the listener even with a null ad. The caller attaches clicks itself, for example
     * through onAdsClickListener.
     */
    private void loadGridAd(NitvAds ads) {
        NitvAds nitvAds = ads;
        if (nitvAds != null) {
            gridAdsImageLink = ads.getAd();
            gridAdsAction = ads.getAction();
        }

        try {
            onAdStatusListener.onNitvAdSuccess(TAG_SUCCESS, ads, adPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadGridLargeAd(NitvAds ads) {
        NitvAds nitvAds = ads;
        if (nitvAds != null) {
            gridLargeAdsImageLink = ads.getAd();
            gridLargeAdsAction = ads.getAction();
        }

        try {
            onAdStatusListener.onNitvAdSuccess(TAG_SUCCESS, ads, adPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a null ad, getAd throws inside the try, so the dialog is never shown and the listener
     * is not told of success. Ion loads the image into the dialog's view asynchronously, and the
     * success call follows show().
     */
    public void loadFullScreen(NitvAds ads) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.fullscreendialog);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.fullscreenAd);
        ImageView cancelImageView = (ImageView) dialog.findViewById(R.id.cancelAd);

        try {
            Ion.with(imageView).load(ads.getAd());
            dialog.show();
            onAdStatusListener.onNitvAdSuccess(TAG_SUCCESS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog before leaving for the action link, then requests the ad's
                // url in the background.
                dialog.dismiss();
                openPlaystore(ads.getAction());
                new onFullScreenClick().execute(new String[]{ads.getUrl()});

            }
        });

        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Needs setBannerAd to have stored the image first; a null ad or a missing image throws, and
     * the exception is caught before success is reported.
     */
    public void loadBanner(NitvAds ads) {
        try {
            Ion.with(imageView).load(ads.getAd());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPlaystore(ads.getAction());
                    new onFullScreenClick().execute(new String[]{ads.getUrl()});

                }
            });
            onAdStatusListener.onNitvAdSuccess(TAG_SUCCESS);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Gives a caller's own view, such as a grid cell filled from the listener, the same click
     * behaviour that the banner and full-screen ads use.
     */
    public void onAdsClickListener(NitvAds ads, ImageView imageView) {
        try {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPlaystore(ads.getAction());
                    new onFullScreenClick().execute(new String[]{ads.getUrl()});

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be set before results arrive: the success calls in the loaders, and the failure call
     * for a disabled status, use this field without a null check.
     */
    public void onNitvAdListener(OnAdStatusListener onAdStatusListener) {
        this.onAdStatusListener = onAdStatusListener;
    }

    // Opens the store page when the action link carries an app id, otherwise the link itself.
    public void openPlaystore(String actionUrl) {
        String appId = null;
        try {
            appId = Uri.parse(actionUrl).getQueryParameter("id");
            if (appId != null) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (ActivityNotFoundException e) {
            // Reached when no app can handle the intent, for example when no store app is
            // installed; opens the store web page instead when the link has an app id.
            if (appId != null) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e1) {
                    e1.printStackTrace();
                }
            } else {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class onFullScreenClick extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            String[] actionUrl = (String[]) objects;
            String actionUrl1 = fetchActionUrl(actionUrl);
            return actionUrl1;
        }

        @Override
        protected void onPostExecute(Object o) {
            String action = (String) o;
            showAction(action);
        }

        protected String fetchActionUrl(String... url) {
            String action = "";
            HttpHandler httpHandler = new HttpHandler();
            String url1 = httpHandler.makeServiceCall(url[0]);
            JSONObject jsonObject = null;
            try {
                // A null or non-JSON response, or a missing "action" key, lands in the catch block
                // and yields null.
                jsonObject = new JSONObject(url1);
                action = jsonObject.getString(TAG_ACTION);
                return action;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        protected void showAction(String s) {
            super.onPostExecute(s);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class getAds extends AsyncTask {

        String adType;
        boolean failed;

        public getAds(String s) {
            adType = s;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            String[] adUrl = (String[]) objects;
            NitvAds nitvAds = fetchAds(adUrl);
            return nitvAds;
        }

        @Override
        protected void onPostExecute(Object o) {
            NitvAds o1 = (NitvAds) o;
            deliverAds(o1);
        }

        protected NitvAds fetchAds(String... url) {
            String url1 = url[0];
            String ad = "";
            String action = "";
            NitvAds nitvAds;
            HttpHandler httpHandler = new HttpHandler();
            String response = httpHandler.makeServiceCall(url1);
            Log.d(TAG, "doInBackground getAds: getAds bhitra ko hit garni url " + url1);

            Log.d(TAG, "doInBackground getAds: getAds bhitra ko hit garni url 2 " + response);

            // A null or empty response returns null and no failure is reported; a JSON error
            // reports failure on the main thread.
            if (response != null) {
                try {
                    if (!response.equalsIgnoreCase("")) {
                        JSONObject jsonObject = new JSONObject(response);
                        // All three keys are required; getString throws if any one is missing,
                        // which sets failed and returns null.
                        String urlToCheckAction = jsonObject.getString(TAG_URL);
                        ad = jsonObject.getString(TAG_AD);
                        action = jsonObject.getString(TAG_ACTION);

                        Log.d(TAG, "doInBackground: getAds ad " + ad);

                        nitvAds = new NitvAds();
                        nitvAds.setUrl(urlToCheckAction);
                        nitvAds.setAd(ad);
                        nitvAds.setAction(action);

                        return nitvAds;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                }
            }
            return null;
        }

        /**
         * When the fetch failed, failure is reported first and the loader then still runs with
         * null, and each loader handles that null in its own way. A kind outside the five tags
         * does nothing.
         */
        protected void deliverAds(NitvAds ads) {
            super.onPostExecute(ads);
            if (failed && onAdStatusListener != null) {
                onAdStatusListener.onNitvAdFailure(TAG_FAILURE);
            }
            switch (adType) {
                case TAG_FULL:
                    Log.d(TAG, "onPostExecute: fullscreen");
                    loadFullScreen(ads);
                    break;
                case TAG_VIDEOVIEW:
                    loadVideoViewAd(ads);
                    break;
                case TAG_GRID:
                    Log.e(TAG, "onPostExecute: grid");
                    loadGridAd(ads);
                    break;
                case TAG_GRID_LARGE:
                    Log.e(TAG, "onPostExecute: large");
                    loadGridLargeAd(ads);
                    break;
                case TAG_BANNER:
                    Log.d(TAG, "onPostExecute: banner");
                    loadBanner(ads);
                    break;

                default:
                    break;
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class getAdStatus extends AsyncTask {

        String adType;
        String adUnitId;
        boolean failed;

        public getAdStatus(String adType, String adId) {
            this.adType = adType;
            adUnitId = adId;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            String[] url = (String[]) objects;
            AdStatus adStatus = fetchStatus(url);
            return adStatus;
        }

        @Override
        protected void onPostExecute(Object o) {
            AdStatus adStatus = (AdStatus) o;
            applyStatus(adStatus);
        }

        /**
         * Expects JSON with a boolean "status" and an int "delayTime". It writes the shared static
         * adStatus from the background thread. On failure it returns the earlier cached status, or
         * null if there is none.
         */
        protected AdStatus fetchStatus(String... url) {
            String urlString = url[0];
            Log.d(TAG, "doInBackground adStatus: string[0] " + url[0]);
            HttpHandler httpHandler = new HttpHandler();
            String response = httpHandler.makeServiceCall(urlString);

            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean status = jsonObject.getBoolean(TAG_STATUS);
                int delayTime = jsonObject.getInt(TAG_DELAY);
                Log.d(TAG, "doInBackground: staus and delayTime " + status + "  " + delayTime);

                adStatus = new AdStatus();
                adStatus.setStatus(status);
                adStatus.setDelayTime(delayTime);

                return adStatus;
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
                return adStatus;
            }
        }

        /**
         * After a failed fetch that still returns an earlier enabled status, failure is reported
         * and ads are fetched anyway.
         */
        protected void applyStatus(AdStatus adStatus1) {
            super.onPostExecute(adStatus1);
            if (failed && onAdStatusListener != null) {
                onAdStatusListener.onNitvAdFailure(TAG_FAILURE);
            }
            String versionName = getAppVersion(context);
            // Cleared even when the fetch failed, so later set calls skip the status request and
            // rely on whatever is cached.
            statusCheck = false;
            String urlAd = BASE_URL + "ad" + "?ver=" + versionName + "&auid=" + adUnitId + "&d=1&s=mobile&" + "pkg=" + context.getPackageName() + "&app=debug";
            Log.d(TAG, "onPostExecute: adstatus url " + urlAd);
            try {
                // A null result throws here and is caught, so no ad is fetched.
                if (adStatus1.isStatus()) {
                    Log.e(TAG, "onPostExecute: " + adType);
                    // Banner and both grid kinds refresh on a timer, while full-screen and
                    // video-view ads are fetched only once here.
                    if (adType.equalsIgnoreCase(TAG_BANNER) || adType.equals(TAG_GRID) || adType.equals(TAG_GRID_LARGE)) {
                        callAsynchronousTask(adStatus1.getDelayTime(), urlAd, adType);
                    } else {
                        new getAds(adType).execute(new String[]{urlAd});
                    }
                } else {
                    // If no listener was set, the NullPointerException is caught below.
                    onAdStatusListener.onNitvAdFailure(TAG_FAILURE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
