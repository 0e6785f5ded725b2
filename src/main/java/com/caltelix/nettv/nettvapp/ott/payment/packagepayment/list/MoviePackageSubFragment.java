/*
 * Shows one movie package on a page of the package pager, with its name, weekly and monthly
 * prices, and a buy button, an expiry date or an upgrade button depending on purchase state. The
 * package is chosen from the parcelled package list by the "tabPos" index in the fragment
 * arguments. Both buttons open a BuyDialog with this fragment as listener. Confirming starts a
 * purchase through the presenter while the window ignores touches. The success or error callback
 * lifts that lock again. After a successful purchase, the package's purchase fields are updated in
 * memory, a Realm VersionCheck flag is set, and the buy views are recomputed.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackage;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackageData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackagePurchaseData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.PackagePrice;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.PackageApiInterface;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.purchase.MoviePackagePurchasePresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.BuyDialog;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class MoviePackageSubFragment extends Fragment implements PackageApiInterface.MoviePackagePurchaseView, BuyDialog.MoviePackagePurchaseConformListener {

    final String TAG = getClass().getSimpleName();


    @BindView(R.id.package_name_tv)
    TextView packageName;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.price2)
    TextView price2;

    @BindView(R.id.buy)
    Button buyBtn;

    @BindView(R.id.expiry_date_ll)
    LinearLayout expiryDateLL;

    @BindView(R.id.expiry_date)
    TextView expiryDate;

    @BindView(R.id.upgrade_expired)
    Button upgradeExpiredBtn;

    @BindView(R.id.package_progress)
    ProgressBar package_progress;


    MoviePackageData moviePackageData;
    MoviePackage moviePackage;

    String AUTHORIZATION;
    int id, currentTabPos;

    Realm realm;

    BuyDialog buyDialog;

    MoviePackagePurchasePresImpl moviePackagePurchasePres;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        View view = inflater.inflate(R.layout.fragment_movie_sub_package, container, false);
        ButterKnife.bind(this, view);

        // Both argument keys are written by the pager adapter in MoviePackageFragment. tabPos must
        // be a valid index into the package list, or get() throws.
        moviePackageData = getArguments().getParcelable("moviepackagedata");
        currentTabPos = getArguments().getInt("tabPos", 0);
        Log.d(TAG, "onCreateView: currentTabPos: " + currentTabPos);
        moviePackage = moviePackageData.getMoviePackage().get(currentTabPos);

        // Needs only moviePackage and the bound views, so it can run before the user is read from
        // Realm.
        checkAndSetTheView();

        /**
         * This listen the buy button click event.
         */
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click makes a new dialog for the same package. Because this fragment is the
                // listener, confirming lands in onMoviePackagePurchaseConform.
                buyDialog = new BuyDialog();
                buyDialog.setOnMoviePackagePurchaseConformListener(MoviePackageSubFragment.this);
                buyDialog.showMoviePackageBuyDialog(getContext(), moviePackage);
            }
        });

        upgradeExpiredBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyDialog = new BuyDialog();
                buyDialog.setOnMoviePackagePurchaseConformListener(MoviePackageSubFragment.this);
                buyDialog.showMoviePackageBuyDialog(getContext(), moviePackage);
            }
        });

        // The Realm instance is kept in a field because the purchase success callback runs its
        // update transaction on it.
        realm = Realm.getDefaultInstance();
        User user = RealmRead.findUser(realm);
        id = user.getUserId();
        AUTHORIZATION = "Bearer " + user.getToken();

        return view;
    }

    /**
     * This method will check if package is bought or not and then sets the views accordingly.
     */
    private void checkAndSetTheView() {
        packageName.setText(moviePackage.getPackageName());

        for (int i = 0; i < moviePackage.getPackagePrice().size(); i++) {
            if (moviePackage.getPackagePrice().get(i).getType().equalsIgnoreCase("week")) {
                if (moviePackage.getPackagePrice().get(i).getDuration() == 1 && !moviePackage.getPackagePrice().get(i).getPrice().equalsIgnoreCase("")) {
                    type1.setText("Weekly");
                    price1.setText(moviePackage.getPackagePrice().get(i).getPrice());

                    type1.setVisibility(View.VISIBLE);
                    price1.setVisibility(View.VISIBLE);
                } else {
                    type1.setVisibility(View.GONE);
                    price1.setVisibility(View.GONE);
                }

            }
            if (moviePackage.getPackagePrice().get(i).getType().equalsIgnoreCase("month")) {
                if (moviePackage.getPackagePrice().get(i).getDuration() == 1 && !moviePackage.getPackagePrice().get(i).getPrice().equalsIgnoreCase("")) {
                    type2.setText("Monthly");
                    price2.setText(moviePackage.getPackagePrice().get(i).getPrice());

                    type2.setVisibility(View.VISIBLE);
                    price2.setVisibility(View.VISIBLE);
                } else {
                    type2.setVisibility(View.GONE);
                    price2.setVisibility(View.GONE);
                }
            }
        }

        setAndCheckBuyInfo();
    }

    /**
     * This method handles the buy, upgrade and expiry views.
     */
    private void setAndCheckBuyInfo() {
        // To set if the package is new and buy button
        if (moviePackage.getPurchaseType().equalsIgnoreCase("default")) {
            buyBtn.setVisibility(View.VISIBLE);
        }

        // To set if the package has been bought but not expired, and its expiry date.
        if (moviePackage.getPurchaseType().equalsIgnoreCase("bought") && !moviePackage.getExpiry()) {
            buyBtn.setVisibility(View.GONE);
            upgradeExpiredBtn.setVisibility(View.GONE);
            expiryDateLL.setVisibility(View.VISIBLE);
            expiryDate.setText(moviePackage.getExpiryDate());
        }

        // To set buy button if the package has been bought and expired.
        if (moviePackage.getPurchaseType().equalsIgnoreCase("bought") && moviePackage.getExpiry()) {
            buyBtn.setVisibility(View.GONE);
            expiryDateLL.setVisibility(View.GONE);
            upgradeExpiredBtn.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Both lifecycle overrides only log and then call the superclass.
     */
    @Override
    public void onPause() {
        Log.d(TAG, "onPause: ");
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
    }


    @Override
    public void onMoviePackagePurchaseConform(String duration, String timeSpan, String option) {
        Log.d(TAG, "onMoviePackagePurchaseConform: duration,timeSpan:" + duration + "," + timeSpan);
        package_progress.setVisibility(View.VISIBLE);
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // A new presenter is created for each confirmation.
        moviePackagePurchasePres = new MoviePackagePurchasePresImpl(this);
        moviePackagePurchasePres.getMoviePackagePurchaseData(AUTHORIZATION, String.valueOf(moviePackage.getPackageId()), duration, timeSpan, option, 0);
    }

    @Override
    public void onFinishedGettingMoviePackageData(MoviePackagePurchaseData moviePackagePurchaseData, String paymentType, int page) {
        Log.d(TAG, "onFinishedGettingMoviePackagePurchaseData: ");
        package_progress.setVisibility(View.GONE);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // This is a simple SnackBar implementation for showing display message.
        Snackbar.make(getActivity().findViewById(android.R.id.content),
                moviePackagePurchaseData.getSuccess(), Snackbar.LENGTH_SHORT).show();

        // The payment type is stored on the data before branching. For the two network-operator
        // logins, a toast shows the returned balance. For any other type, the data object is
        // posted on the default EventBus, so subscribers receive it only in that branch.
        moviePackagePurchaseData.setPaymentType(paymentType);
        if (paymentType.equals(LinkConfig.LOGIN_SMARTCELL) || paymentType.equals(LinkConfig.LOGIN_NCELL)) {
            String balanceInfo = "Your network balance is now: " + moviePackagePurchaseData.getUserBalance();
            Toast.makeText(getActivity(), balanceInfo, Toast.LENGTH_SHORT).show();
        } else {
            EventBus.getDefault().post(moviePackagePurchaseData);
        }
        // Expects a VersionCheck row to exist. The first one found has its movie package update
        // flag set inside a write transaction.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
                versionCheck.setmMoviePackageUpdateCheck(true);
                realm.insertOrUpdate(versionCheck);
            }
        });

        // Only this page's copy of the package is updated, using the expiry flag, expiry date and
        // purchase type from the response. setAndCheckBuyInfo then refreshes the buttons without
        // reloading the list.
        moviePackage.setExpiry(moviePackagePurchaseData.getExpiryFlag());
        moviePackage.setExpiryDate(moviePackagePurchaseData.getExpiryDate());
        moviePackage.setPurchaseType(moviePackagePurchaseData.getPurchaseType());
        setAndCheckBuyInfo();
    }

    @Override
    public void onErrorGettingMoviePackageBuyData(String s) {
        Log.d(TAG, "onErrorGettingMoviePackagePurchaseData: ");
        package_progress.setVisibility(View.GONE);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
