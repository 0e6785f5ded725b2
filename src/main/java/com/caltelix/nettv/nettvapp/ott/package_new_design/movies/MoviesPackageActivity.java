/*
 * Lists the movie packages a user can buy, opens a buy dialog with optional coupon redemption, and
 * sends the purchase. onCreate reads the stored user from Realm, builds the bearer header and asks
 * MoviePackageListPresImpl for package data, which comes back in onFinishedGettingMoviePackageData
 * and fills a grid. Tapping a package opens the dialog only when every listed package reports an
 * expired state. Confirming calls MoviePackagePurchasePresImpl, whose success callback updates the
 * chosen entry and the stored user and sets bought. Once bought is set, back navigation restarts
 * the app at the splash screen. Coupon results arrive through a LiveData observer and replace
 * packagePrice with the discounted price.
 */
package com.caltelix.nettv.nettvapp.ott.package_new_design.movies;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist.MoviePackageDialogItemRecyclerAdapter;
import com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist.MoviePackageListRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.coupon.coupon_package.CouponPackageViewModel;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;
import com.caltelix.nettv.nettvapp.ott.entity.coupon.CouponPackageResponse;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackage;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackageData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackagePurchaseData;
import com.caltelix.nettv.nettvapp.ott.notification.NotificationActivity;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.PackageApiInterface;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.movie_package_list.MoviePackageListPresImpl;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.purchase.MoviePackagePurchasePresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.BuyDialog;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.caltelix.nettv.nettvapp.ott.utils.RecyclerItemClickListener;
import com.caltelix.nettv.nettvapp.ott.utils.Utils;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Implements both presenter view interfaces, so the list fetch and the purchase each report back
 * to this activity through the overridden callbacks below.
 */
public class MoviesPackageActivity extends AppCompatActivity implements PackageApiInterface.MoviePackagePurchaseView, PackageApiInterface.MoviePackageView {
    @BindView(R.id.package_back_btn)
    ImageView backBtn;
    @BindView(R.id.package_progress)
    ProgressBar progressBar;
    @BindView(R.id.subscription_recycler)
    RecyclerView subscription_recycler;
    MoviePackageListPresImpl packagePres;
    MoviePackagePurchasePresImpl moviePackageListPurchasePres;
    Realm realm;
    int id;
    @BindView(R.id.number_notification)
    TextView notificationNumber;
    MainApplication mainApplication;
    User user;
    /**
     * Header value "Bearer " plus the stored token; built in onCreate and rebuilt from the current
     * user just before a coupon is redeemed.
     */
    String AUTHORIZATION;

    /**
     * Stays null until a fetch returns a non-empty package list; the view-movies button and the
     * buy dialog index into it, and that button is only made visible after such a fetch.
     */
    MoviePackageData moviePackage;

    @BindView(R.id.frame_notificaion)
    FrameLayout frameNotification;


    @BindView(R.id.no_package_available)
    TextView no_package_available;
    @BindView(R.id.btn_view_channel)
    Button btnViewChannel;
    BuyDialog buyDialog;


    MoviePackageDialogItemRecyclerAdapter packageDialogItemRecyclerAdapter;


    /**
     * Refers to the same list object as moviePackage.getMoviePackage(), so the click handler and
     * the span lookup see the updates made after a purchase.
     */
    List<MoviePackage> packages;

    int currentPos;


    int channelPackageIdPackage;
    String is_subscribe;
    /**
     * Starts as the first price entry of the chosen package and is replaced by the discounted
     * price after a successful coupon; the confirm button compares it with the user's balance.
     */
    String packagePrice;
    Double balance;
    ProgressBar progess_coupon_package;
    TextView dicount_message, price_modified, saved_packageg_amount;
    /**
     * "day" for position 0 and "week" for position 1; for any other position it keeps whatever the
     * last dialog set, or "" if none did.
     */
    String timeSpan = "";


    Dialog buyDialogCoupon;
    TextView textViewPrice;
    EditText editTextRedeem;


    /**
     * Reset to "" whenever a dialog opens and after a rejected code; set to the accepted code
     * after a successful redeem.
     */
    String coupon = "";



    MoviePackageListRecyclerViewAdapter subscriptionListRecyclerViewAdapter;
    /**
     * Set by a successful purchase; from then on both back paths restart at the splash screen
     * instead of returning to the previous screen.
     */
    boolean bought =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_package);
        ButterKnife.bind(this);

        // This instance stays in the field until showConfrimDialogNormalPackage swaps it or
        // onDestroy closes it.
        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);
        id = user.getUserId();
        btnViewChannel.setVisibility(View.GONE);
        AUTHORIZATION = "Bearer " + user.getToken();

        mainApplication = (MainApplication) getApplicationContext();

        packagePres = new MoviePackageListPresImpl(this);
        // Without a connection no fetch starts; the Retry action restarts the app at the splash
        // screen and finishes this activity.
        if (new CheckNetworkType(MoviesPackageActivity.this).isOnline()) {
            packagePres.getMoviePackageData(AUTHORIZATION);
        } else {
            Snackbar.make(findViewById(android.R.id.content), "No Internet Connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MoviesPackageActivity.this, SplashScreenActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }).show();
        }

        // Guest logins get no notification bell at all.
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
            frameNotification.setVisibility(View.GONE);
        }

        // The badge shows the count held on the application object; a count of zero hides it.
        if (mainApplication.notificationCount == 0) {
            notificationNumber.setVisibility(View.GONE);
        } else {
            notificationNumber.setText("" + mainApplication.notificationCount);
            notificationNumber.setVisibility(View.VISIBLE);
        }
        // Must be matched by the unregister in onDestroy; onMessageEvent below is the subscriber
        // this enables.
        EventBus.getDefault().register(this);
        frameNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoviesPackageActivity.this, NotificationActivity.class);
                notificationNumber.setVisibility(View.GONE);
                // Zeroes the shared count and posts the application object so other subscribers
                // refresh; this activity's own handler ignores zero, so the badge stays hidden.
                mainApplication.notificationCount = 0;
                EventBus.getDefault().post(mainApplication);
                startActivity(intent);
            }
        });


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as onBackPressed. Here finish runs before the splash screen starts,
                // and CLEAR_TASK with NEW_TASK also clears the rest of the task.
                if (!bought) {
                    onBackPressed();
                } else {
                    Intent intent = new Intent(MoviesPackageActivity.this,SplashScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    finish();
                    startActivity(intent);

                }
            }
        });

        subscription_recycler.addOnItemTouchListener(new RecyclerItemClickListener(MoviesPackageActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Kept so the chosen index is on hand outside this handler.
                MoviesPackageActivity.this.currentPos = position;
                packages.get(position).getPackageName();
                boolean isalreadyPurchased = false;

                // a package that has not expired means one is already purchased
                for (int i = 0; i < packages.size(); i++) {
                    if (!packages.get(i).getExpiry()) {
                        packages.get(i).getPackageId();
                        packages.get(i).getPackageName();
                        isalreadyPurchased = true;
                        break;

                    }
                }

                // The dialog opens only when the loop found no entry with getExpiry() false. For
                // example, with two packages where one returns false, nothing opens.
                if (!isalreadyPurchased) {
                    showConfrimDialogNormalPackage(position);
                }
            }
        }));

        // Shows the movies of the first package only, get(0), in a three-column grid inside a
        // full-screen dialog.
        btnViewChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog viewChannelDialog = new Dialog(MoviesPackageActivity.this);
                viewChannelDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                viewChannelDialog.setContentView(R.layout.dialog_view_movies);
                final RecyclerView recyclerView = (RecyclerView) viewChannelDialog.findViewById(R.id.view_recycler_channel);
                ImageView cross = (ImageView) viewChannelDialog.findViewById(R.id.image_cross_package);
                recyclerView.setLayoutManager(new GridLayoutManager(MoviesPackageActivity.this, 3));
                List<Movie> movies = moviePackage.getMoviePackage().get(0).getMovies();
                packageDialogItemRecyclerAdapter = new MoviePackageDialogItemRecyclerAdapter(MoviesPackageActivity.this, movies);
                recyclerView.setAdapter(packageDialogItemRecyclerAdapter);
                cross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewChannelDialog.dismiss();
                    }
                });

                viewChannelDialog.show();


            }
        });

    }

    @Override
    public void onDestroy() {
        // Unregistering before the activity goes away stops EventBus from delivering events to a
        // destroyed activity; the Realm field is closed here as well.
        EventBus.getDefault().unregister(this);
        realm.close();
        super.onDestroy();
    }

    /**
     * Runs on the main thread so it can touch the badge. A zero count leaves the badge as it is
     * rather than hiding it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication mainApplicationEvent) {
        if (mainApplicationEvent.notificationCount != 0) {
            notificationNumber.setVisibility(View.VISIBLE);
            notificationNumber.setText("" + mainApplicationEvent.notificationCount);
        }
    }

    @Override
    public void onFinishedGettingMoviePackageData(MoviePackageData moviePackageData) {

        // A null or empty list takes the else branch, which shows the no-package message and keeps
        // the view-movies button hidden.
        if (moviePackageData.getMoviePackage() != null && moviePackageData.getMoviePackage().size() != 0) {
            progressBar.setVisibility(View.GONE);
            this.moviePackage = moviePackageData;
            // Connectivity is checked again here. When offline, moviePackage is already stored but
            // the grid is not built, and the Retry action restarts at the splash screen.
            if (new CheckNetworkType(MoviesPackageActivity.this).isOnline()) {

                if (moviePackageData.getMoviePackage() != null && moviePackageData.getMoviePackage().size() != 0) {
                    btnViewChannel.setVisibility(View.VISIBLE);
                    // Each pass assigns the same list, so packages simply ends up pointing at the
                    // fetched list.
                    for (int i = 0; i < moviePackageData.getMoviePackage().size(); i++) {
                        packages = moviePackageData.getMoviePackage();
                    }

                    final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                    // A single package spans both columns and fills the row. With three packages
                    // each takes one column, so two sit per row.
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (packages.size() == 1)
                                return gridLayoutManager.getSpanCount();
                            else return 1;
                        }
                    });
                    subscription_recycler.setLayoutManager(gridLayoutManager);
                    subscriptionListRecyclerViewAdapter = new MoviePackageListRecyclerViewAdapter(MoviesPackageActivity.this, packages);
                    subscription_recycler.setAdapter(subscriptionListRecyclerViewAdapter);
                    progressBar.setVisibility(View.GONE);
                    subscription_recycler.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    subscription_recycler.setVisibility(View.GONE);
                }
            } else {
                Snackbar.make(findViewById(android.R.id.content), "No Internet Connection!", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MoviesPackageActivity.this, SplashScreenActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }).show();
            }


            progressBar.setVisibility(View.GONE);
            // Clears the not-touchable window flag so the screen accepts touches again once
            // loading is over.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            btnViewChannel.setVisibility(View.GONE);

            no_package_available.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

        }


    }

    /**
     * A failed list fetch only reports the error text; the grid stays hidden and the touch flag is
     * cleared as in the success path.
     */
    @Override
    public void onErrorGettingMoviePackageData(String error) {
        Snackbar.make(findViewById(android.R.id.content), error, Snackbar.LENGTH_LONG).show();
        progressBar.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

    }

    /**
     * Success callback of the purchase. position is the index the callback receives and is used to
     * pick the entry of moviePackage to update.
     */
    @Override
    public void onFinishedGettingMoviePackageData(MoviePackagePurchaseData moviePackagePurchaseData, String message, int position) {
        Snackbar.make(findViewById(android.R.id.content), moviePackagePurchaseData.getSuccess(), Snackbar.LENGTH_SHORT).show();
        bought = true;
        // buyDialogCoupon is the dialog built in showConfrimDialogNormalPackage; it is closed here
        // if the user has not already closed it.
        if (buyDialogCoupon.isShowing()) {
            buyDialogCoupon.dismiss();
        }
        progressBar.setVisibility(View.GONE);

        // Copies the server's expiry flag, expiry date, purchase type and time span into the local
        // entry, so the adapter can redraw and later clicks see the package as bought.
        moviePackage.getMoviePackage().get(position).setExpiry(moviePackagePurchaseData.getExpiryFlag());
        moviePackage.getMoviePackage().get(position).setExpiryDate(moviePackagePurchaseData.getExpiryDate());
        moviePackage.getMoviePackage().get(position).setPurchaseType(moviePackagePurchaseData.getPurchaseType());
        moviePackage.getMoviePackage().get(position).setTime_span(moviePackagePurchaseData.getTime_span());
        // The answer can arrive after onDestroy closed the field, so the write has its own instance.
        Realm purchaseRealm = Realm.getDefaultInstance();
        user = RealmRead.findUser(purchaseRealm);
        // Hands the purchase result to any other EventBus subscribers.
        EventBus.getDefault().post(moviePackagePurchaseData);
        purchaseRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                // Takes the first VersionCheck row and marks the movie-package check flag true.
                VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
                versionCheck.setmMoviePackageUpdateCheck(true);
                realm.insertOrUpdate(versionCheck);
                // The user is read again inside the transaction so the object being changed
                // belongs to the Realm the transaction runs on. Its balance is then set from the
                // response and it is marked premium.
                user = RealmRead.findUser(realm);
                user.setUserBalance(moviePackagePurchaseData.getUserBalance());
                user.setPremium(true);
                realm.insertOrUpdate(user);
            }
        });
        purchaseRealm.close();

        // Passes the updated list to the adapter, then redraws every row.
        subscriptionListRecyclerViewAdapter.setNotify(moviePackage.getMoviePackage());
        subscriptionListRecyclerViewAdapter.notifyDataSetChanged();

    }

    /**
     * progess_coupon_package is assigned only when a buy dialog is built; the try keeps a null
     * view or a failed Snackbar here from propagating.
     */
    @Override
    public void onErrorGettingMoviePackageBuyData(String error) {
        try {
            progess_coupon_package.setVisibility(View.GONE);
            Snackbar.make(findViewById(android.R.id.content), error, Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a full-screen buy dialog for the package at position. Confirming sends the purchase,
     * and redeeming sends a coupon check for the same package.
     */
    private void showConfrimDialogNormalPackage(final int position) {
        progressBar.setVisibility(View.GONE);
        // The new instance is opened before the old one is closed, so at least one Realm stays
        // open on this thread. The field then points at the fresh instance, which onDestroy
        // closes.
        Realm previousRealm = realm;
        realm = Realm.getDefaultInstance();
        previousRealm.close();


        // The user is read again so the balance and token used below reflect the latest stored
        // values.
        user = RealmRead.findUser(realm);
        LayoutInflater inflater = getLayoutInflater();

        buyDialogCoupon = new Dialog(this, android.R.style.Theme);
        buyDialogCoupon.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mDialogView = inflater.inflate(R.layout.cupon_offer_package_dialog, null);

        buyDialogCoupon.setContentView(mDialogView);
        // Keeps the keyboard closed when the dialog first appears, even though it holds a text
        // field.
        buyDialogCoupon.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        buyDialogCoupon.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);


        this.editTextRedeem = (EditText) buyDialogCoupon.findViewById(R.id.edit_redeem);
        final Button buttonRedeem = (Button) buyDialogCoupon.findViewById(R.id.reedem_button);
        TextView textViewWeekCoupon = (TextView) buyDialogCoupon.findViewById(R.id.tx_week_coupon);
        textViewPrice = (TextView) buyDialogCoupon.findViewById(R.id.price_confirm_copuon);
        TextView expireDate = (TextView) buyDialogCoupon.findViewById(R.id.expiry_date_confirm);
        TextView tv_coupon = (TextView) buyDialogCoupon.findViewById(R.id.coupon);
        LinearLayout linearCoupon = (LinearLayout) buyDialogCoupon.findViewById(R.id.linear_coupon);
        TextView textViewTitle = (TextView) buyDialogCoupon.findViewById(R.id.coupon_package_title);
        TextView textViewExplaination = (TextView) buyDialogCoupon.findViewById(R.id.confirm_package_description);
        dicount_message = (TextView) buyDialogCoupon.findViewById(R.id.dicount_message);
        price_modified = (TextView) buyDialogCoupon.findViewById(R.id.price_modified);
        saved_packageg_amount = (TextView) buyDialogCoupon.findViewById(R.id.saved_packageg_amount);
        progess_coupon_package = (ProgressBar) buyDialogCoupon.findViewById(R.id.progess_coupon_package);
        TextView confirmCoupon = (TextView) buyDialogCoupon.findViewById(R.id.copun_confirm);
        TextView cancelButton = (TextView) buyDialogCoupon.findViewById(R.id.cancel_coupon);
        textViewTitle.setText(moviePackage.getMoviePackage().get(position).getPackageName());
        packagePrice = moviePackage.getMoviePackage().get(position).getPackagePrice().get(0).getPrice();
        textViewExplaination.setText(Utils.replaceHtml(moviePackage.getMoviePackage().get(position).getPackageDescription()));
        // The coupon text and its row start hidden; no line in this activity makes them visible
        // again.
        tv_coupon.setVisibility(View.GONE);
        linearCoupon.setVisibility(View.GONE);


        editTextRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextRedeem.setCursorVisible(true);
            }
        });
        // Only afterTextChanged changes anything: the redeem button turns accent-coloured while
        // the field has text and dim when it is empty. The other two methods only log.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Timber.d(s + "start" + start + "" + "count" + count + "" + "after" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Timber.d(s + "start" + start + "" + "count" + count + "" + "after");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    buttonRedeem.setBackgroundColor(getResources().getColor(R.color.colorAccent_85));
                } else {
                    buttonRedeem.setBackgroundColor(getResources().getColor(R.color.text_white_70));
                }

                Timber.d(s + "start");
            }
        };

        // Labels and timeSpan depend on the position alone. Position 0 is the daily pack, 1 is the
        // weekly pack, and other positions keep the layout's default texts.
        if (position == 0) {
            textViewWeekCoupon.setText("Daily Pack");
            textViewPrice.setText(moviePackage.getMoviePackage().get(0).getPackagePrice().get(0).getPrice() + "");
            expireDate.setText("Expires in 1 Day");
            timeSpan = "day";

        } else if (position == 1) {
            textViewPrice.setText(moviePackage.getMoviePackage().get(1).getPackagePrice().get(0).getPrice() + "");
            expireDate.setText("Expires in 1 Week");
            textViewWeekCoupon.setText("Weekly Pack");
            timeSpan = "week";


        }

        coupon = "";

        confirmCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new CheckNetworkType(MoviesPackageActivity.this).isOnline()) {

                    // Both strings are parsed as doubles. For example, a balance of "50" against a
                    // price of "60" shows the low-balance dialog and sends nothing. packagePrice
                    // may already be the coupon's discounted price.
                    if (Double.valueOf(user.getUserBalance()) < Double.valueOf(packagePrice)) {
                        BuyDialog.showLowBalanceDialog(MoviesPackageActivity.this);
                    } else {
                        progess_coupon_package.setVisibility(View.VISIBLE);
                        moviePackageListPurchasePres = new MoviePackagePurchasePresImpl(MoviesPackageActivity.this);
                        // Sends the package id, the duration of its first price entry, timeSpan,
                        // the literal "package" and position. A new presenter is created on each
                        // confirm.
                        moviePackageListPurchasePres.getMoviePackagePurchaseData
                                (AUTHORIZATION,
                                        String.valueOf(moviePackage.getMoviePackage().get(position).getPackageId()),
                                        String.valueOf(moviePackage.getMoviePackage().get(position).getPackagePrice().get(0).getDuration()),
                                        timeSpan, "package", position);
                    }
                } else {
                    // When offline, the message is shown on the dialog's own view so it appears
                    // above the full-screen dialog.
                    try {
                        progess_coupon_package.setVisibility(View.GONE);
                        Snackbar.make(mDialogView, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        });


        editTextRedeem.addTextChangedListener(textWatcher);
        buttonRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard first, so the result message is not hidden behind it.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editTextRedeem.getWindowToken(), 0);
                if (editTextRedeem.getText().toString().length() > 0) {
                    AUTHORIZATION = "Bearer " + user.getToken();
                    progess_coupon_package.setVisibility(View.VISIBLE);
                    // ViewModelProviders scopes the view model to this activity, so repeated
                    // redeems reuse the same instance. The request carries the code, the package
                    // id and the current timeSpan.
                    CouponPackageViewModel couponPackageViewModel = ViewModelProviders.of(MoviesPackageActivity.this).get(CouponPackageViewModel.class);
                    couponPackageViewModel.setCouponResponseLiveData(AUTHORIZATION, editTextRedeem.getText().toString(), moviePackage.getMoviePackage().get(position).getPackageId(), timeSpan, "");
                    observeCouponPackageViewModel(couponPackageViewModel, mDialogView);

                } else {
                    // An empty code is rejected here, on the field itself, and no request is sent.
                    editTextRedeem.setError("Code cann't be blank");

                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.GONE);
                buyDialogCoupon.dismiss();
            }
        });


        buyDialogCoupon.show();


    }


    /**
     * Updates the open dialog from each coupon response, using the discount views stored on the
     * activity's fields by showConfrimDialogNormalPackage.
     */
    private void observeCouponPackageViewModel(CouponPackageViewModel couponPackageViewModel, final View mDialogView) {
        couponPackageViewModel.couponResponseLiveData().observe(this, new Observer<CouponPackageResponse>() {
            @Override
            public void onChanged(@Nullable CouponPackageResponse couponResponse) {
                // Success is a response code equal to "200", ignoring case. Any other code counts
                // as a rejection and shows the server's error text.
                if (couponResponse.getResponseCode().equalsIgnoreCase("200")) {
                    progess_coupon_package.setVisibility(View.GONE);
                    saved_packageg_amount.setVisibility(View.VISIBLE);
                    saved_packageg_amount.setText("Save NRs " + couponResponse.getSavedAmount());
                    dicount_message.setText("" + couponResponse.getMessage());
                    price_modified.setText(" " + couponResponse.getPriceAfterDiscount());
                    // Replacing packagePrice makes the confirm button's balance check use the
                    // discounted amount. The original price stays on screen, struck through and
                    // greyed.
                    packagePrice = String.valueOf(couponResponse.getPriceAfterDiscount());
                    textViewPrice.setPaintFlags(textViewPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textViewPrice.setTextColor(getResources().getColor(R.color.gray_1));
                    // The accepted code is kept before the field is cleared, because clearing the
                    // field would lose it.
                    coupon = editTextRedeem.getText().toString();
                    editTextRedeem.setText("");

                } else {
                    coupon = "";
                    progess_coupon_package.setVisibility(View.GONE);
                    Snackbar.make(mDialogView, couponResponse.getError(), Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Before a purchase this is the normal back behaviour. After one, the splash screen starts
     * with CLEAR_TASK, which also clears this activity from the task.
     */
    @Override
    public void onBackPressed() {
        if (!bought) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(MoviesPackageActivity.this,SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

    }
}
