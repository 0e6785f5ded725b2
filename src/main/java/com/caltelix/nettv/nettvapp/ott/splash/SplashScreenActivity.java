/*
 * Decides where a launch goes next and, when the app was opened from a push message, turns that
 * message into a local notification. Startup reads the stored login state from Realm and builds
 * the bearer header. It then routes on network state and the push extras: offline launches open
 * MainActivity at once, push launches fetch channel, movie or news data and post a notification
 * whose tap opens the matching screen, and other launches ask the version-check presenter. The
 * version-check reply gates on region and update status, then asks the login-validation presenter
 * to refresh the user. That reply loads ad settings into MainApplication before MainActivity
 * opens. The version-check success callback and both validation callbacks run against the Realm
 * opened at startup and closed in onDestroy, so they return early once it is closed.
 */
package com.caltelix.nettv.nettvapp.ott.splash;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.MultiLoginActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.UnsupportedVersion;
import com.caltelix.nettv.nettvapp.ott.channels.ChannelApiInterface;
import com.caltelix.nettv.nettvapp.ott.channels.playing.ChannelPlayingActivity;
import com.caltelix.nettv.nettvapp.ott.entity.PopupMessage;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;
import com.caltelix.nettv.nettvapp.ott.entity.ads.AdUnits;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieViewAllData;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNews;
import com.caltelix.nettv.nettvapp.ott.entity.pushnotification.PushPlayChannel;
import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;
import com.caltelix.nettv.nettvapp.ott.movies.detail.MovieDetailActivity;
import com.caltelix.nettv.nettvapp.ott.news.NewsDetailsActivity;
import com.caltelix.nettv.nettvapp.ott.pushnotification.play.PushPlayApiInterface;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmCreateOrUpdate;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmDelete;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.caltelix.nettv.nettvapp.ott.validatelogin.ValidateLoginApiInterface;
import com.caltelix.nettv.nettvapp.ott.validatelogin.validate.ValidateLoginPresImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Acts as the view for two presenters, version check and login validation, and each calls back
 * into this activity. The validation request is started only from inside the handling of the
 * version-check reply, so the two callbacks always arrive in that order.
 */
public class SplashScreenActivity extends AppCompatActivity implements SplashScreenApiInterface.VersionCheckView, ValidateLoginApiInterface.ValidateLoginView {
    /**
     * Created during startup; the Retry action in onErrorGettingVersionCheckData also uses it to
     * repeat the request.
     */
    SplashScreenPresImpl splashScreenPres;
    @BindView(R.id.progress_splash)
    ProgressBar progress_splash;
    @BindView(R.id.version)
    TextView versionTxt;
    /**
     * Opened in actionAfterAllowAccess and closed in onDestroy; a Realm instance belongs to the
     * thread that opened it, so code here that touches it must run on that thread.
     */
    Realm realm;
    /**
     * Sampled once at startup; a connection gained or lost later does not change the routing in
     * checkNotificationOnBackground.
     */
    Boolean isInternet;
    String version;
    String registrationToken;
    /**
     * Login flag read from Realm at startup; getDefaultAds reads this same value later to decide
     * whether a guest record must be written before MainActivity opens.
     */
    boolean isLoggedIn;
    /**
     * Holds "Bearer " followed by the stored token, and is set only when a logged-in user was
     * found; otherwise it stays null.
     */
    String AUTHORIZATION;
    /**
     * Kept as a field because the button listeners are created before the dialog exists and must
     * dismiss the dialog that the builder produces afterwards.
     */
    AlertDialog alertDialog;
    ValidateLoginPresImpl validateLoginPres;
    /**
     * User id of the logged-in user, set during startup; it stays 0 when nobody is logged in.
     */
    int id;

    String TAG = "PhoneActivityTAG";
    Activity activity = SplashScreenActivity.this;
    String wantPermission = android.Manifest.permission.READ_PHONE_STATE;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Filled from Build.VERSION.SDK_INT when the version check reports no update, then compared
     * against 9 to choose UnsupportedVersion.
     */
    public int nSdkVers;
    private MainApplication mainApplication;
    /**
     * Push text and redirect target from the launch extras, kept as fields because notifications
     * built in later asynchronous callbacks need them.
     */
    private String message;
    private String redirect;


    /**
     * Writes the guest user record: user id 1, empty token, zero balance, not premium, not logged
     * in, typed LinkConfig.LOGIN_GUEST. executeTransaction runs the block synchronously on the
     * calling thread and commits it, so the record exists before any caller starts MainActivity.
     * insertOrUpdate overwrites a record with the same primary key, so repeated guest launches
     * replace the row rather than add one when userId is that key.
     */
    public static void loginGuestUser(Realm realm, Context context) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                User realmUserModel = new User();
                realmUserModel.setUserEmail("guest@streaming.example");
                realmUserModel.setFirstName("Guest");
                realmUserModel.setLastName("");
                realmUserModel.setUsername("guest@streaming.example");
                realmUserModel.setTelephone("");
                realmUserModel.setUserId(1);
                realmUserModel.setUserBalance("0.0");
                realmUserModel.setToken("");
                realmUserModel.setAvatar("");
                realmUserModel.setPremium(false);
                realmUserModel.setLoggedin(false);
                realmUserModel.setNotification(0);
                realmUserModel.setUserType(LinkConfig.LOGIN_GUEST);
                realm.insertOrUpdate(realmUserModel);
            }
        });
    }

    /**
     * The layout must be set before actionAfterAllowAccess, because ButterKnife.bind there looks
     * up progress_splash and versionTxt in the inflated views; binding earlier would leave them
     * null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        actionAfterAllowAccess();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Runs startup in a fixed order: bind views, open Realm, sample connectivity, clear stored
     * notification rows, read login state, create presenters, style the window, show the version,
     * then route. The presenters must exist before checkNotificationOnBackground runs, since its
     * routes call splashScreenPres directly.
     */
    private void actionAfterAllowAccess() {
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        mainApplication = (MainApplication) getApplicationContext();
        isInternet = new CheckNetworkType(SplashScreenActivity.this).isOnline();

        // Stored notification rows are deleted on every launch; the null and size checks avoid
        // opening a write transaction when there is nothing to delete.
        final RealmResults notificationResponse = RealmRead.findNotificationData(realm);

        if (notificationResponse != null) {
            if (notificationResponse.size() > 0) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        notificationResponse.deleteAllFromRealm();
                    }
                });
            }
        }

        // When several rows match, the loop keeps only the last row's flag: rows flagged true then
        // false leave isLoggedIn false.
        RealmResults<User> isLoggedInRealm = RealmRead.isLoggedIn(realm);
        isLoggedIn = false;
        if (isLoggedInRealm.size() > 0) {
            for (int i = 0; i < isLoggedInRealm.size(); i++) {
                isLoggedIn = isLoggedInRealm.get(i).isLoggedin();
            }
        }

        // Only a logged-in user has a usable token; for a token "abc" the header becomes "Bearer
        // abc".
        if (isLoggedIn) {
            User user = RealmRead.findUser(realm);
            id = user.getUserId();
            AUTHORIZATION = "Bearer " + user.getToken();
        }
        splashScreenPres = new SplashScreenPresImpl(this);
        validateLoginPres = new ValidateLoginPresImpl(this);


        // A transparent status bar needs API 21; older devices keep the default bar with the
        // layout placed below it.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            // Draw the layout behind a transparent status bar.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);

            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }
        // Reads this app's own versionName for the label and for the version-check request; if the
        // lookup throws, version stays null and the label is skipped.
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (versionTxt != null && version != null) {
            versionTxt.setText("Version " + version);
        }

        // Routing depends on isInternet, isLoggedIn, AUTHORIZATION and both presenters, all of
        // which are set above.
        checkNotificationOnBackground();

    }


    /**
     * Online, logged in and with a redirect extra, the push target is handled; online in any other
     * case, the version check runs; offline, MainActivity opens at once, with the guest record
     * written first if nobody is logged in. The push branches post a notification or open
     * MultiLoginActivity, and none of them runs the version check or finishes this activity.
     */
    private void checkNotificationOnBackground() {

        // Push payload keys. A local id declared below shadows the user id field for the rest of
        // this method. A plain launch carries no extras, so an empty Bundle stands in for them.
        if (getIntent().getExtras() == null) getIntent().putExtras(new Bundle());
        message = getIntent().getExtras().getString("message");
        redirect = getIntent().getExtras().getString("redirect");
        String id = getIntent().getExtras().getString("id");
        String category = getIntent().getExtras().getString("category");
        String link = getIntent().getExtras().getString("link");

        if (isInternet) {
            if (isLoggedIn) {
                if (redirect != null) {
                    // Every redirect value is compared ignoring case, so "MultiLogin" and
                    // "MULTILOGIN" match here as well.
                    if (redirect.equalsIgnoreCase("multilogin")) {
                        Intent multi = new Intent(SplashScreenActivity.this, MultiLoginActivity.class);
                        multi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(multi);
                    } else {
                        // Without an id or a category, the only lookup left is news by link; any
                        // other redirect value becomes a notification that opens MainActivity on a
                        // tab.
                        if (id == null && category == null) {
                            if (redirect.equalsIgnoreCase("news")) {
                                getNewsData(SplashScreenActivity.this, AUTHORIZATION, link);

                            } else {
                                Intent intent = new Intent(this, MainActivity.class);
                                // Tab position 0 for "channel" and 1 for every other redirect
                                // value, for example "movie" or an unknown word.
                                if (redirect.equalsIgnoreCase("channel")) {
                                    intent.putExtra("position", 0);
                                } else {
                                    intent.putExtra("position", 1);
                                }

                                intent.putExtra("redirect", redirect);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // PendingIntents for the same activity are matched ignoring
                                // extras, and every call here uses request code 0, so the flag
                                // decides whether an existing one is reused. FLAG_UPDATE_CURRENT
                                // puts this call's extras into it; FLAG_ONE_SHOT lets it fire only
                                // once.
                                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                                        intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

                                // The third argument is tried as an image URL; when it cannot be
                                // opened or decoded, the notification is posted with text only.
                                showNotifictaion(pendingIntent, message, "asdfasdf");

                            }

                        } else {

                            // With an id or a category present, only "channel" and "movie" start a
                            // request; any other redirect value does nothing here.
                            if (redirect.equalsIgnoreCase("channel")) {
                                getChannelsDataList(SplashScreenActivity.this, AUTHORIZATION, id, category);
                            } else if (redirect.equalsIgnoreCase("movie")) {
                                getMoviesList(SplashScreenActivity.this, AUTHORIZATION, id, category);
                            }

                        }
                    }
                } else {
                    // Logged in but launched without a redirect extra, so startup continues with
                    // the version check.
                    splashScreenPres.getVersionCheckData("android", version);

                }
            } else {
                splashScreenPres.getVersionCheckData("android", version);

            }
        } else {

            // Offline launches skip the version check, login validation and ad loading. The task
            // flags clear the back stack, so Back from MainActivity does not return here.
            if (isLoggedIn) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                loginGuestUser(realm,this);
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * First of two chained requests for a channel push: it fetches the full category list and, on
     * 200, hands it to getChannelsList with the channel and category ids. The second reply needs
     * this list to find the tab index, which is why the calls run one after the other.
     */
    public void getChannelsDataList(Context context, String authorizationData, String channel_id, String category_id) {
        ApiManager.getAdapter().create(PushPlayApiInterface.class)
                .getChannelData(authorizationData, "channels")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<ChannelsData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<List<ChannelsData>> listResponse) {
                        Gson gson = new Gson();
                        Timber.d("response" + "body" + listResponse.body());
                        if (listResponse.code() == 200) {
                            getChannelsList(context, AUTHORIZATION, channel_id, category_id, listResponse.body());
                        } else {
                            // && binds tighter than ||, so the test reads (401 to 404) or 422. For
                            // example, 403 and 422 show the server's error text, 500 and 503 show
                            // the internal error message, and 429 falls through to "Data could not
                            // be fetched". A body that cannot be read or parsed also shows the
                            // internal error message.
                            if (listResponse.code() >= 401 && listResponse.code() <= 404 || listResponse.code() == 422) {
                                try {
                                    UserError userError = gson.fromJson(listResponse.errorBody().string(), UserError.class);
                                    Toast.makeText(context, userError.getError(), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, "Error: Internal server error", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                if (listResponse.code() == 503 || listResponse.code() == 500) {
                                    Toast.makeText(context, "Error: Internal server error", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "Error: Data could not be fetched", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures are only logged; no notification is posted and
                        // nothing is shown to the user.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Second request of a channel push: it fetches the channels of category_id, maps both ids to a
     * tab index and a channel index, and posts a notification whose tap opens
     * ChannelPlayingActivity with both lists. The channel index travels through the static
     * ChannelPlayingActivity.position rather than as an extra.
     */
    public void getChannelsList(Context context, String authorizationData, String channel_id, String category_id, List<ChannelsData> channelsData) {
        ApiManager.getAdapter().create(PushPlayApiInterface.class)
                .getPushPlayChannel(authorizationData, category_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<PushPlayChannel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<PushPlayChannel> channelResponse) {
                        Gson gson = new Gson();
                        Timber.d("response" + "body" + channelResponse.body());
                        if (channelResponse.code() == 200) {
                            // Tab index of the pushed category in channelsData: with category ids
                            // 5, 9 and 12 and category_id "9" it becomes 1. No match leaves 0, the
                            // first tab, and a repeated id keeps its last position.
                            // Integer.parseInt throws NumberFormatException for a non-numeric id.
                            int catId = 0;
                            for (int i = 0; i < channelsData.size(); i++) {
                                int c_id = channelsData.get(i).getCategoryId();
                                if (Integer.parseInt(category_id) == c_id) {
                                    catId = i;
                                }
                            }

                            // Same search for the channel: with ids 40, 41 and 42 and channel_id
                            // "42", position becomes 2. When nothing matches, position is not
                            // written and keeps whatever static value it held before.
                            for (int i = 0; i < channelResponse.body().getChannels().size(); i++) {
                                if (channelResponse.body().getChannels().get(i).getChannelId() == Integer.parseInt(channel_id)) {
                                    ChannelPlayingActivity.position = i;
                                }
                            }


                            Intent intent2 = new Intent(context, ChannelPlayingActivity.class);
                            intent2.putExtra("shouldStart", true);
                            // putParcelableArrayListExtra takes an ArrayList, so this cast
                            // succeeds only if the list object received from the reply is one at
                            // runtime.
                            intent2.putParcelableArrayListExtra("channel-datas", (ArrayList<? extends Parcelable>) channelsData);
                            intent2.putExtra("tab-pos", catId);
                            intent2.putParcelableArrayListExtra("channel-list", (ArrayList<? extends Parcelable>) channelResponse.body().getChannels());
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                                    intent2, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                            // The empty-string concatenation turns a missing message into the text
                            // "null" instead of throwing.
                            String text = "" + message;
                            String urlText = "ssadd";
                            showNotifictaion(pendingIntent, text, urlText);

                            LinkConfig.IS_REDIRECT_NOTIFICATION = true;
                        } else {
                            // Here 500 joins the parsed-error group with 401 to 404 and 422. If
                            // reading the body fails, userError stays null and the internal error
                            // message is shown. Only 503 gets that message directly; every other
                            // code gets "Data could not be fetched".
                            if (channelResponse.code() >= 401 && channelResponse.code() <= 404 || channelResponse.code() == 422 || channelResponse.code() == 500) {
                                UserError userError = null;

                                try {
                                    userError = gson.fromJson(channelResponse.errorBody().string(), UserError.class);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(context, userError != null ? userError.getError() : "Error: Internal server error", Toast.LENGTH_SHORT).show();

                            } else {
                                if (channelResponse.code() == 503) {
                                    Toast.makeText(context, "Error: Internal server error", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "Error: Data could not be fetched", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Single request for a movie push: it loads the movies of category_id, finds movies_id in that
     * list and posts a notification that opens MovieDetailActivity on that movie. The first
     * movie's picture URL is used as the notification image.
     */
    public void getMoviesList(Context context, String authorizationData, String movies_id, String
            category_id) {
        ApiManager.getAdapter().create(PushPlayApiInterface.class)
                .getPushPlayMovie(authorizationData, category_id, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<MovieViewAllData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<MovieViewAllData> movieResponse) {
                        Gson gson = new Gson();
                        Timber.d("response" + "body" + movieResponse.body());
                        if (movieResponse.code() == 200) {
                            // Index of the pushed movie: with ids 7, 3 and 9 and movies_id "9" it
                            // is 2. No match leaves 0, so the detail screen opens on the first
                            // movie. The id is parsed on each pass, so a non-numeric id throws on
                            // the first pass.
                            int finalTap_id = 0;

                            for (int i = 0; i < movieResponse.body().getMovies().size(); i++) {
                                int ch_id = movieResponse.body().getMovies().get(i).getMovieId();
                                int c_id = Integer.parseInt(movies_id);

                                if (c_id == ch_id) {
                                    finalTap_id = i;
                                }
                            }

                            Intent intent = new Intent(context, MovieDetailActivity.class);
                            intent.putExtra("redirect", redirect);
                            intent.putExtra("currentmoviepos", finalTap_id);
                            // Both extras receive separate ArrayList copies of the same movies, so
                            // the detail screen gets the category list twice, under two keys.
                            intent.putParcelableArrayListExtra("peoplealsoliked", new ArrayList<>(movieResponse.body().getMovies()));
                            intent.putParcelableArrayListExtra("moviecategorytablist", new ArrayList<>(movieResponse.body().getMovies()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                                    intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                            showNotifictaion(pendingIntent, "" + message, movieResponse.body().getMovies().get(0).getMoviePicture());
                            LinkConfig.IS_REDIRECT_NOTIFICATION = true;
                        } else {
                            // Same grouping as the channel request: 401 to 404, 422 and 500 try
                            // the server's error text, and any failure to read or parse it is
                            // caught and shows the internal error message.
                            if (movieResponse.code() >= 401 && movieResponse.code() <= 404 || movieResponse.code() == 422 || movieResponse.code() == 500) {
                                UserError userError = null;

                                try {
                                    userError = gson.fromJson(movieResponse.errorBody().string(), UserError.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(context, userError != null ? userError.getError() : "Error: Internal server error", Toast.LENGTH_SHORT).show();

                            } else {
                                if (movieResponse.code() == 503) {
                                    Toast.makeText(context, "Error: Internal server error", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "Error: Data could not be fetched", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one news item by the push link and, on 200, posts the news notification. Any other
     * status and any transport error end silently, with no notification and no message.
     */
    private void getNewsData(Context context, String authorization, String link) {
        ApiManager.getAdapter().create(PushPlayApiInterface.class)
                .getPushNewsData(AUTHORIZATION, link)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<DataNews>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<DataNews> dataNewsResponse) {
                        if (dataNewsResponse.code() == 200) {
                            DataNews dataNews = dataNewsResponse.body();
                            showNewsNotification(dataNews);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Puts the whole DataNews object into the intent, so NewsDetailsActivity can show it without
     * another request. dataNews.getImage() + "" turns a null image into the text "null", which
     * fails as a URL and gives a text-only notification.
     */
    private void showNewsNotification(DataNews dataNews) {
        Intent intent = new Intent(this, NewsDetailsActivity.class);
        intent.putExtra("data", dataNews);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        showNotifictaion(pendingIntent, message + "", dataNews.getImage() + "");
        LinkConfig.IS_REDIRECT_NOTIFICATION = true;
    }

    /**
     * With region access there are four cases: optional update (UPDATE and LATER), forced update
     * (UPDATE only), no update (refresh the cached data, then validate the login or enter as
     * guest), and the remaining case, force set without update required, which opens
     * LoginActivity. Without region access it looks for the redirect package among the installed
     * launcher apps and shows a restriction dialog.
     */
    @Override
    public void onFinishedGettingVersionCheckData(final VersionCheck versionCheck) {
        // A reply that comes after the screen was left (Back while waiting) finds the Realm
        // closed by onDestroy; there is nothing left to route.
        if (realm.isClosed()) {
            return;
        }
        if (versionCheck.getGeoAccess()) {
            if (versionCheck.getUpdateRequired() && !versionCheck.getForceUpdate()) {
                RealmRead.findUser(realm);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("New Update Available");
                builder.setMessage("An update to NetTV is now available in play store.");
                // Not cancelable, so Back and taps outside the dialog do nothing and the user must
                // choose a button.
                builder.setCancelable(false);
                builder.setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        String packageName = getApplication().getPackageName();
                        Timber.e("Package %s", packageName);
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }

                        alertDialog.dismiss();
                        // The splash ends once the store opens; this path never continues to
                        // MainActivity.
                        finish();
                    }
                });

                builder.setNegativeButton("LATER", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                        // LATER repeats the startup login check, where the last matching row's
                        // flag decides. If logged in, the validation request runs and its reply
                        // continues startup. With no user rows at all, LoginActivity opens. If
                        // rows exist but none is the last logged-in one, nothing further happens
                        // here.
                        RealmResults<User> isLoggedInRealm = RealmRead.isLoggedIn(realm);

                        Boolean isLoggedIn = false;
                        if (isLoggedInRealm.size() > 0) {
                            for (int i = 0; i < isLoggedInRealm.size(); i++) {
                                isLoggedIn = isLoggedInRealm.get(i).isLoggedin();
                            }
                            if (isLoggedIn) {
                                // The token is only logged here; it is not passed to the
                                // validation call, which uses AUTHORIZATION.
                                registrationToken = FirebaseInstanceId.getInstance().getToken();
                                Timber.e("Refreshed token all: %s", registrationToken);
                                validateLoginPres.getValidateLoginData(AUTHORIZATION);
                            }
                        } else {
                            Intent loginActivity = new Intent(SplashScreenActivity.this, LoginActivity.class);
                            loginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(loginActivity);
                            finish();
                        }
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            } else if (versionCheck.getUpdateRequired() && versionCheck.getForceUpdate()) {
                // Forced update: UPDATE is the only button and the dialog cannot be cancelled, so
                // no path leads past this screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("New Update Available");
                builder.setMessage("An update to NetTV is now available in play store.");
                builder.setCancelable(false);
                builder.setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                        String packageName = getApplication().getPackageName();
                        Timber.e("Package %s", packageName);
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }

                        alertDialog.dismiss();
                        finish();
                    }
                });

                alertDialog = builder.create();
                alertDialog.show();
            } else if (!versionCheck.getUpdateRequired() && !versionCheck.getForceUpdate()) {
                try {
                    nSdkVers = Build.VERSION.SDK_INT;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // API levels below 9 go to UnsupportedVersion; every other device refreshes
                    // the cached data and continues.
                    if (nSdkVers < 9) {

                        Intent intent = new Intent(SplashScreenActivity.this, UnsupportedVersion.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);


                    } else {

                        // Both caches receive the server's time string before the login check;
                        // what the update does with it is decided in RealmCreateOrUpdate.
                        RealmResults<Channel> allChannel = RealmRead.findAllChannel(realm);
                        RealmCreateOrUpdate.updateChannelsData(allChannel, realm, versionCheck.getServerTimeUnixStr());

                        RealmResults<Movie> allMovie = RealmRead.findAllMovie(realm);
                        RealmCreateOrUpdate.updateMoviesData(allMovie, realm, versionCheck.getServerTimeUnixStr());

                        // Same last-row rule for the login flag. If logged in, the stored token is
                        // validated and startup continues in onFinishedGettingValidateLoginData.
                        // With no user rows, the guest record is written and MainActivity opens.
                        // If rows exist but the last one is logged out, nothing further happens.
                        RealmResults<User> isLoggedInRealm = RealmRead.isLoggedIn(realm);

                        Boolean isLoggedIn = false;
                        if (isLoggedInRealm.size() > 0) {
                            for (int i = 0; i < isLoggedInRealm.size(); i++) {
                                isLoggedIn = isLoggedInRealm.get(i).isLoggedin();
                            }
                            if (isLoggedIn) {
                                registrationToken = FirebaseInstanceId.getInstance().getToken();
                                Timber.e("Refreshed token all: %s", registrationToken);
                                validateLoginPres.getValidateLoginData(AUTHORIZATION);
                            }
                        } else {
                            loginGuestUser(realm, this);

                            Intent intent = new Intent(this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }


                    }
                } catch (Exception e) {
                    // Any exception in the block above is logged, and startup stops at the step
                    // that failed.
                    e.printStackTrace();
                }

            } else {
                // Reached only when getForceUpdate is true and getUpdateRequired is false.
                Intent loginActivity = new Intent(SplashScreenActivity.this, LoginActivity.class);
                loginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginActivity);
                finish();
            }
        } else {

            // Collects the task affinity of every launcher activity, which by default is its
            // package name, to test whether the redirect app is installed. Concatenating with ""
            // turns a null affinity into "null", so the comparison below cannot throw.
            final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            final List pkgAppsList = getPackageManager().queryIntentActivities(mainIntent, 0);
            final List<String> affinityList = new ArrayList<>();
            for (int i = 0; i < pkgAppsList.size(); i++) {
                affinityList.add("" + ((ResolveInfo) pkgAppsList.get(i)).activityInfo.taskAffinity);

            }

            for (String pkgName : affinityList) {
                // Matched ignoring case. On a match, the redirect app's launch intent is started
                // after 2000 ms and this activity finishes; the launch is scheduled once for each
                // matching launcher activity.
                if (pkgName.equalsIgnoreCase(versionCheck.getPackageRedirect())) {

                    try {
                        Handler handler = new Handler();
                        final Runnable r = new Runnable() {
                            public void run() {
                                Intent intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(versionCheck.getPackageRedirect());
                                SplashScreenActivity.this.startActivity(intent);
                                finish();
                            }
                        };

                        handler.postDelayed(r, 2000);

                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + versionCheck.getPackageRedirect())));
                    }

                }
            }

            // The restriction dialog is shown whether or not a match was found above.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Country Restricted");
            builder.setMessage("This service is only available in Nepal. For outside Nepal, please install WORLD TV GO");
            builder.setCancelable(false);
            builder.setPositiveButton("Install", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // finish only schedules destruction, so the store intent below is still
                    // started after it.
                    finish();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + versionCheck.getPackageRedirect())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + versionCheck.getPackageRedirect())));
                    }
                }
            });

            builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    //Terminate the current activity.
                }
            });

            builder.show();

        }
    }

    /**
     * The presenter's "error" text means enter anyway: MainActivity opens without login validation
     * or ad loading. Any other text appears in an indefinite Snackbar whose Retry reruns the
     * version check with the same version. The spinner is hidden in both cases and shown again on
     * Retry.
     */
    @Override
    public void onErrorGettingVersionCheckData(String message) {

        if (message.equalsIgnoreCase("error")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            progress_splash.setVisibility(View.VISIBLE);
                            splashScreenPres.getVersionCheckData("android", version);
                        }
                    }).show();

        }
        progress_splash.setVisibility(View.GONE);

    }

    /**
     * Ads are requested before the user record is updated. Navigation to MainActivity happens only
     * inside getDefaultAds on a 200 reply; a request that fails offers a retry.
     */
    @Override
    public void onFinishedGettingValidateLoginData(final User userData) {
        if (realm.isClosed()) {
            return;
        }

        // This only subscribes. The reply is delivered on the main thread, so when this callback
        // runs on the main thread that owns the Realm, the reply is handled only after this method
        // and its transaction have finished.
        getDefaultAds();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                // Updates the stored record with the same user id in place; when no such record
                // exists, nothing is written. Changes to this managed object are saved when the
                // transaction commits.
                User realmUserModel = realm.where(User.class).equalTo("userId", userData.getUserId()).findFirst();
                if (realmUserModel != null) {
                    realmUserModel.setUserEmail(userData.getUserEmail());
                    realmUserModel.setFirstName(userData.getFirstName());
                    realmUserModel.setLastName(userData.getLastName());
                    realmUserModel.setSignupDate(userData.getSignupDate());
                    realmUserModel.setUsername(userData.getUsername());
                    realmUserModel.setTelephone(userData.getTelephone());
                    realmUserModel.setCreatedAt(userData.getCreatedAt());
                    realmUserModel.setIsTrial(userData.getIsTrial());
                    realmUserModel.setAvatar(userData.getAvatar());
                    realmUserModel.setUserBalance(userData.getUserBalance());
                    realmUserModel.setPremium(userData.getPremium());
                    realmUserModel.setToken(userData.getToken());

                    // Reuses the first stored PopupMessage. A reply with a titled popup copies its
                    // title, body and image; a popup without a title blanks all four fields; no
                    // popup in the reply keeps the stored one. If the reply has a popup but no row
                    // exists, the setter throws, the catch skips linking, and the rest of the
                    // update still commits.
                    PopupMessage popupMessage = realm.where(PopupMessage.class)
                            .findFirst();

                    try {
                        if (userData.getPopupMessage() != null) {
                            if (userData.getPopupMessage().getTitle() != null) {
                                Timber.e("PopUp New");
                                popupMessage.setTitle(userData.getPopupMessage().getTitle());
                                popupMessage.setBody(userData.getPopupMessage().getBody());
                                popupMessage.setImage(userData.getPopupMessage().getImage());
                            } else {
                                Timber.e("PopUp Old");
                                popupMessage.setTitle("");
                                popupMessage.setBody("");
                                popupMessage.setImage("");
                                popupMessage.setType("");
                            }
                        }
                        realmUserModel.setPopupMessage(popupMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Timber.d("lastpurchaserealm" + realmUserModel.getLastPurchasesDate() + ":::" + userData.getLastPurchasesDate());

                    // A new, nonzero purchase date marks both caches for refresh: stored 100 and
                    // received 250 set both flags, while received 0 or 100 change nothing.
                    if (userData.getLastPurchasesDate() != 0 && userData.getLastPurchasesDate() != realmUserModel.getLastPurchasesDate()) {
                        realmUserModel.setLastPurchasesDate(userData.getLastPurchasesDate());
                        realmUserModel.setUpdateMovieData(true);
                        realmUserModel.setUpdateChannelData(true);
                    }
                    realm.insertOrUpdate(realmUserModel);
                }

            }
        });
    }

    /**
     * "error" means the server is unavailable and shows the maintenance dialog. "cleardata" means
     * the session expired: the Facebook login SDK is logged out if it holds a token, LoginActivity
     * opens, this activity finishes and the stored data is wiped. Any other text enters the app as
     * a guest.
     */
    @Override
    public void onErrorGettingValidateLoginData(String message) {
        if (realm.isClosed()) {
            return;
        }
        if (message.equalsIgnoreCase("error")) {
            showServerMaintatinenceDailog();
        } else {
            if (message.equalsIgnoreCase("cleardata")) {

                Toast.makeText(this, "Your session has been expired.", Toast.LENGTH_SHORT).show();
                LoginManager loginManager = LoginManager.getInstance();


                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                if (accessToken != null) {
                    Timber.d("accesssToken" + "" + accessToken);
                    loginManager.logOut();
                }

                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                // Runs after finish, which only schedules destruction, so the Realm is still open
                // here because onDestroy has not run yet.
                RealmDelete.clearDataLogout(realm);
            } else {
                // There is no finish here; NEW_TASK together with CLEAR_TASK removes this activity
                // from the task as MainActivity starts.
                loginGuestUser(realm, this);

                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
        progress_splash.setVisibility(View.GONE);

    }

    /**
     * Reuses the update dialog layout: the title and text are replaced, the second button is
     * hidden and the first becomes Exit. The dialog cannot be cancelled, so Exit, which dismisses
     * it and finishes the activity, is the only way out.
     */
    public void showServerMaintatinenceDailog() {
        final Dialog dialogTermsCondition = new Dialog(SplashScreenActivity.this);
        dialogTermsCondition.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTermsCondition.setContentView(R.layout.custom_dialog);
        dialogTermsCondition.setCancelable(false);
        dialogTermsCondition.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogTermsCondition.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogTermsCondition.show();


        TextView head = dialogTermsCondition.findViewById(R.id.textView4);
        TextView text = dialogTermsCondition.findViewById(R.id.updateText);

        head.setText("Unavailable");
        text.setText("NetTV is temporarily unavailable. We are currently working on regular maintainance. Sorry for inconvinience. Please try again after a few moments. \n\nNetTV Team");
        TextView btnCancel = dialogTermsCondition.findViewById(R.id.updateBtn);
        TextView later = dialogTermsCondition.findViewById(R.id.laterBtn);
        later.setVisibility(View.GONE);
        btnCancel.setText("Exit");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogTermsCondition.dismiss();
                finish();
            }
        });


    }

    /**
     * Loads the ad configuration into MainApplication fields, derives which banner and
     * interstitial provider is active, and only then opens MainActivity. unsubscribeOn moves
     * disposal onto the io scheduler.
     */
    public void getDefaultAds() {

        ApiManager.getAdapter().create(ChannelApiInterface.class)
                .getDefaultAdUnits(AUTHORIZATION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<AdUnits>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<AdUnits> adUnitsResponse) {

                        // A missing node in the reply throws inside the outer try; the exception
                        // is caught and logged, and the navigation at the end of that block is
                        // skipped.
                        if (adUnitsResponse.code() == 200) {
                            try {
                                mainApplication.nitvPriority = adUnitsResponse.body().getNitvAd().getPriority();
                                mainApplication.admobPriority = adUnitsResponse.body().getAdmob().getPriority();

                                mainApplication.nitvBannerStatus = adUnitsResponse.body().getNitvAd().getBanner().getStatus();
                                mainApplication.nitvFullStatus = adUnitsResponse.body().getNitvAd().getInterstitial().getStatus();
                                mainApplication.nitvOverlayStatus = adUnitsResponse.body().getNitvAd().getOverlay().getStatus();

                                mainApplication.admobBannerStatus = adUnitsResponse.body().getAdmob().getBanner().getStatus();
                                mainApplication.admobFullStatus = adUnitsResponse.body().getAdmob().getInterstitial().getStatus();

                                mainApplication.adCodeAdMobBanner = adUnitsResponse.body().getAdmob().getBanner().getName();
                                mainApplication.adCodeAdMobFull = adUnitsResponse.body().getAdmob().getInterstitial().getName();

                                mainApplication.adCodeNitvBanner = adUnitsResponse.body().getNitvAd().getBanner().getName();
                                mainApplication.adCodeNitvFull = adUnitsResponse.body().getNitvAd().getInterstitial().getName();
                                mainApplication.adCodeNitvOverlay = adUnitsResponse.body().getNitvAd().getOverlay().getName();
                                mainApplication.adCodeNitvGrid = adUnitsResponse.body().getNitvAd().getGrid().getName();

                                mainApplication.setAdMobBannerAdCode(mainApplication.adCodeAdMobBanner);
                                mainApplication.setAdMobFullAdCode(mainApplication.adCodeAdMobFull);

                                mainApplication.setNitvBannerAdCode(mainApplication.adCodeNitvBanner);
                                mainApplication.setNitvFullScreenAdCode(mainApplication.adCodeNitvFull);
                                mainApplication.setNitvOverlayAdCode(mainApplication.adCodeNitvOverlay);
                                mainApplication.setNitvGridAdCode(mainApplication.adCodeNitvGrid);


                                try {
                                    // The overlay flag is only raised here, never cleared, so a
                                    // false status keeps whatever MainApplication already held.
                                    if (mainApplication.nitvOverlayStatus) {
                                        mainApplication.setNitvOverlayAd(true);
                                    }
                                    // Banner choice: when both are enabled the higher priority
                                    // wins and a tie goes to AdMob, so priorities 3 and 2 pick the
                                    // nitv banner while 2 and 2 pick AdMob. When only one is
                                    // enabled, that one wins; when neither is, no setter is called
                                    // and earlier values remain.
                                    if (mainApplication.nitvBannerStatus && mainApplication.admobBannerStatus) {
                                        if (mainApplication.nitvPriority > mainApplication.admobPriority) {
                                            mainApplication.setNitvBannerAd(true);
                                            mainApplication.setAdMobBannerAd(false);
                                        } else {
                                            mainApplication.setAdMobBannerAd(true);
                                            mainApplication.setNitvBannerAd(false);

                                        }
                                    } else if (mainApplication.nitvBannerStatus && !mainApplication.admobBannerStatus) {
                                        mainApplication.setNitvBannerAd(true);
                                        mainApplication.setAdMobBannerAd(false);
                                    } else if (!mainApplication.nitvBannerStatus && mainApplication.admobBannerStatus) {
                                        mainApplication.setAdMobBannerAd(true);
                                        mainApplication.setNitvBannerAd(false);
                                    }

                                    // Interstitial choice follows the same rules and uses the same
                                    // two priority values as the banners.
                                    if (mainApplication.nitvFullStatus && mainApplication.admobFullStatus) {
                                        if (mainApplication.nitvPriority > mainApplication.admobPriority) {
                                            mainApplication.setNitvFullAd(true);
                                            mainApplication.setAdMobFullAd(false);
                                        } else {
                                            mainApplication.setAdMobFullAd(true);
                                            mainApplication.setNitvFullAd(false);

                                        }
                                    } else if (mainApplication.nitvFullStatus && !mainApplication.admobFullStatus) {
                                        mainApplication.setNitvFullAd(true);
                                        mainApplication.setAdMobFullAd(false);
                                    } else if (!mainApplication.nitvFullStatus && mainApplication.admobFullStatus) {
                                        mainApplication.setAdMobFullAd(true);
                                        mainApplication.setNitvFullAd(false);
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // isLoggedIn is the value read at startup; the guest record is
                                // written first only when it was false, and either way
                                // MainActivity opens on a cleared task.
                                if (isLoggedIn) {
                                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);

                                } else {
                                    loginGuestUser(realm, SplashScreenActivity.this);

                                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Non-200 replies are only logged; this path neither navigates nor
                            // offers a retry.
                            Timber.d("Error occured" + adUnitsResponse.message());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The splash moves on only once the ad settings load, so a failed request
                        // offers a retry.
                        progress_splash.setVisibility(View.GONE);
                        Snackbar.make(findViewById(android.R.id.content), "Couldn't connect to server. Please check your network connection.", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Retry", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        progress_splash.setVisibility(View.VISIBLE);
                                        getDefaultAds();
                                    }
                                }).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Downloads the image at urlText synchronously, then posts the notification. Any failure, such
     * as text with no protocol, an unreachable host or a body that BitmapFactory cannot decode,
     * leaves bmp null, and the notification falls back to big text. The stream and the connection
     * are closed in finally whether or not the download worked.
     */
    public void showNotifictaion(PendingIntent pendingIntent, String text, String urlText) {


        URL url = null;
        Bitmap bmp = null;
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            url = new URL(urlText);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();

            input = connection.getInputStream();
            bmp = BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        String channelId = getString(R.string.notification_channel_id);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26, and there every notification must name one.
        // Creating a channel whose id already exists does not add a second one; the call updates
        // its description to this text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "NET TV",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(text);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(channel);
        }


        NotificationCompat.Builder NotificationOne = new NotificationCompat.Builder(this, channelId);

        // Auto-cancel removes the notification when it is tapped, and BigTextStyle shows the full
        // text when it is expanded.
        NotificationOne.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_stat_nettv_watermark)
                .setColor(getResources().getColor(R.color.colorAccent))
                .setColorized(true)
                .setTicker("Hearty365")
                .setAutoCancel(true)
                .setContentTitle("NET TV")
                .setContentIntent(pendingIntent)
                .setContentText(text).setStyle(new NotificationCompat.BigTextStyle().bigText(text));


        // setStyle replaces the style set above, so a decoded image swaps the big-text view for a
        // big-picture view.
        if (bmp != null) {
            NotificationOne.setLargeIcon(bmp).setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(bmp));
        }


        // Fixed id 1: each notification posted here replaces the previous one instead of stacking.
        notificationManager.notify(1, NotificationOne.build());

    }

}
