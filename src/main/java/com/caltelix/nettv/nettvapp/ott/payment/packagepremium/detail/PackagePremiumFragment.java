/*
 * Shows the premium channel package to the logged-in user and lets them buy or upgrade it.
 * onCreateView reads the user's id and token from Realm, builds the Bearer header, creates both
 * presenters and requests the package only when the device is online. When the package arrives,
 * the price rows and buy button are filled in and the button is wired to a BuyDialog. Confirming
 * the dialog sends a purchase and blocks touches until the result returns. A successful purchase
 * copies the new expiry state into the held package and redraws the expiry text. onPause and
 * onResume together send the app back to the splash screen after a long enough stay in the
 * background.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepremium.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.payment.PackagePremium;
import com.caltelix.nettv.nettvapp.ott.entity.payment.PackagePremiumData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.PackagePremiumPurchaseData;
import com.caltelix.nettv.nettvapp.ott.payment.packagepremium.PackagePremiumApiInterface;
import com.caltelix.nettv.nettvapp.ott.payment.packagepremium.purchase.PackagePremiumPurchasePresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.BuyDialog;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PackagePremiumFragment extends Fragment implements
        PackagePremiumApiInterface.PackagePremiumPurchaseView,
        PackagePremiumApiInterface.PackagePremiumView,
        BuyDialog.PremiumPackagePurchaseConformListener{

    PackagePremiumPresImpl packagePremiumPres;
    PackagePremiumPurchasePresImpl packagePremiumPurchasePres;
    /**
     * Set only when the package load succeeds. setAndCheckBuyInfo and the purchase callbacks read
     * it, so they depend on that load having finished first.
     */
    PackagePremium packagePremium;
    @BindView(R.id.ham_menu)
    ImageView ham_menu;
    @BindView(R.id.relativePremium)
    RelativeLayout relativePremium;
    @BindView(R.id.packageName)
    TextView packageName;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.type3)
    TextView type3;
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.price3)
    TextView price3;
    @BindView(R.id.expiryCheckText)
    TextView expiryCheckText;
    @BindView(R.id.buy_premium)
    Button buy_premium;
    @BindView(R.id.progress_prem)
    ProgressBar progress_prem;

    private BuyDialog buyDialog;

    private MainApplication mainApplication;
    /**
     * Bearer header built once in onCreateView and reused for both the package request and the
     * purchase request.
     */
    String AUTHORIZATION;
    int id = 0;
    Realm realm;


    public PackagePremiumFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_package_premium, container, false);

        ButterKnife.bind(this,view);

        mainApplication = (MainApplication) getActivity().getApplicationContext();

        // The Realm instance is opened only to read the user and is closed right away. The id and
        // token are copied into fields before closing, because Realm objects cannot be read once
        // their instance is closed.
        realm = Realm.getDefaultInstance();
        User user = RealmRead.findUser(realm);
        id = user.getUserId();
        AUTHORIZATION = "Bearer " + user.getToken();
        realm.close();

        // Both presenters take this fragment as their view. The package result comes back through
        // PackagePremiumPresImpl on the main thread.
        packagePremiumPres = new PackagePremiumPresImpl(this);
        packagePremiumPurchasePres = new PackagePremiumPurchasePresImpl(this);

        if (new CheckNetworkType(getActivity()).isOnline()) {
            // Requests group 1 with channels and premium set to true and only set to channels, all
            // sent as query values. The spinner is hidden and the content shown only in the
            // success callback.
            packagePremiumPres.getPackagePremiumData(AUTHORIZATION,"1",true,"channels",true);
        } else {
            // When offline, no request is sent. Retry does not retry in place; it restarts from
            // the splash screen with CLEAR_TOP and finishes this activity.
            Snackbar.make(getActivity().findViewById(android.R.id.content), "No Internet Connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), SplashScreenActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }).show();
        }

        ham_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return view;
    }

    /**
     * Builds the expiry line from the message resource in dark grey, then a space and whatever
     * getExpiryDate returns in the accent color. It then sets the button and expiry line from the
     * package's purchase type and expiry flag.
     */
    private void setAndCheckBuyInfo(){
        SpannableStringBuilder builder;
        SpannableStringBuilder builder2;
        builder = new SpannableStringBuilder(getResources().getText(R.string.txt_premium_frag_message));
        // Each span covers its whole builder, and TextUtils.concat keeps spans, so each color
        // stays on its own part of the joined text.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorDarkGrey)), 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder2 = new SpannableStringBuilder(" " + packagePremium.getExpiryDate());
        builder2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, builder2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        Spanned finalString = (Spanned) TextUtils.concat(
                builder, builder2);

        SpannableStringBuilder strbuilder = new SpannableStringBuilder(finalString);
        // Bought with the expiry flag false: the button reads Upgrade and the expiry line is
        // shown. For any purchase type other than bought, neither branch runs and the views keep
        // their earlier state.
        if (packagePremium.getPurchaseType().equalsIgnoreCase("bought")){
            if (!packagePremium.getExpiry()){
                buy_premium.setVisibility(View.VISIBLE);
                buy_premium.setText("Upgrade");
                expiryCheckText.setVisibility(View.VISIBLE);
                expiryCheckText.setText(strbuilder);
            }
        }
        // Bought with the expiry flag true: the button still reads Upgrade, but the expiry line is
        // hidden; its text is set anyway.
        if (packagePremium.getPurchaseType().equalsIgnoreCase("bought")){
            if (packagePremium.getExpiry()){
                buy_premium.setVisibility(View.VISIBLE);
                buy_premium.setText("Upgrade");
                expiryCheckText.setVisibility(View.GONE);
                expiryCheckText.setText(strbuilder);
            }
        }
    }
    @Override
    public void onFinishedGettingPackagePremiumData(PackagePremiumData packagePremiumData) {
        // The content is revealed and the spinner hidden before the fields are filled.
        relativePremium.setVisibility(View.VISIBLE);
        progress_prem.setVisibility(View.GONE);

        // Kept in a field so the purchase path and setAndCheckBuyInfo can read it and later update
        // it.
        packagePremium = packagePremiumData.getPackagePremium();

        for (int i=0;i<packagePremium.getPackagePrice().size();i++){
            if (packagePremium.getPackagePrice().get(i).getType().equalsIgnoreCase("month")){
                packagePremium.getPackagePrice().get(i).getDuration();
            }
        }

        packageName.setText(packagePremium.getPackageName());

        //type1 = Daily
        //type2 = Weekly
        //type3 = Monthly

        for (int i=0;i<packagePremium.getPackagePrice().size();i++){
            // Each price entry matches at most one of day, week or month. A row is shown only for
            // duration 1 with a non-empty price; any other match hides it. When two entries share
            // a type, the later one decides: month with duration 1 followed by month with duration
            // 3 leaves the monthly row hidden. A type with no entry leaves its row as the layout
            // defines it.
            if (packagePremium.getPackagePrice().get(i).getType().equalsIgnoreCase("day")){
                if (packagePremium.getPackagePrice().get(i).getDuration() == 1 &&
                        !packagePremium.getPackagePrice().get(i).getPrice().equalsIgnoreCase("")){
                    type1.setText("Daily");
                    price1.setText(packagePremium.getPackagePrice().get(i).getPrice());
                    type1.setVisibility(View.VISIBLE);
                    price1.setVisibility(View.VISIBLE);
                }
                else{
                    type1.setVisibility(View.GONE);
                    price1.setVisibility(View.GONE);
                }
            }
            if (packagePremium.getPackagePrice().get(i).getType().equalsIgnoreCase("week")){
                if (packagePremium.getPackagePrice().get(i).getDuration() == 1
                        && !packagePremium.getPackagePrice().get(i).getPrice().equalsIgnoreCase("")){
                    type2.setText("Weekly");
                    price2.setText(packagePremium.getPackagePrice().get(i).getPrice());
                    type2.setVisibility(View.VISIBLE);
                    price2.setVisibility(View.VISIBLE);

                }
                else{
                    type2.setVisibility(View.GONE);
                    price2.setVisibility(View.GONE);
                }

            }
            if (packagePremium.getPackagePrice().get(i).getType().equalsIgnoreCase("month")){
                if (packagePremium.getPackagePrice().get(i).getDuration() == 1
                        && !packagePremium.getPackagePrice().get(i).getPrice().equalsIgnoreCase("")){
                    type3.setText("Monthly");
                    price3.setText(packagePremium.getPackagePrice().get(i).getPrice());
                    type3.setVisibility(View.VISIBLE);
                    price3.setVisibility(View.VISIBLE);
                }
                else{
                    type3.setVisibility(View.GONE);
                    price3.setVisibility(View.GONE);
                }
            }
        }

        // Runs after the rows are filled so the button reflects the freshly loaded package.
        setAndCheckBuyInfo();

        // The click listener is set here rather than in onCreateView, so Buy opens a dialog only
        // once a package exists. Each click creates a new BuyDialog with this fragment as its
        // confirm listener.
        buy_premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyDialog = new BuyDialog();
                buyDialog.setOnPremiumPackagePurchaseConformListener(PackagePremiumFragment.this);
                buyDialog.showPremiumPackageBuyDialog(getActivity(),packagePremium);
            }
        });
    }

    @Override
    public void onErrorGettingPackagePremiumData(String message) {
        // Only a Snackbar is shown; the spinner and the hidden content are left as they were.
        Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onFinishedGettingPackagePremiumPurchaseData(PackagePremiumPurchaseData packagePremiumPurchaseData, String paymentType) {
        // Releases the spinner and touch block set in onPremiumPackagePurchaseConform. This
        // callback and the purchase error callback are the two places that release them.
        progress_prem.setVisibility(View.GONE);
        // clear FLAG_NOT_TOUCHABLE
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        Snackbar.make(getActivity().findViewById(android.R.id.content), packagePremiumPurchaseData.getSuccess(), Snackbar.LENGTH_SHORT).show();
        // The payment type is copied onto the data object, which is what EventBus subscribers
        // receive in the else branch.
        packagePremiumPurchaseData.setPaymentType(paymentType);

        // For the two LinkConfig login types compared here, the new balance is only shown as a
        // toast and nothing is posted. Every other payment type posts the purchase data on the
        // default EventBus instead.
        if (paymentType.equals(LinkConfig.LOGIN_SMARTCELL) || paymentType.equals(LinkConfig.LOGIN_NCELL)) {
            String finalBalanceMessage = "Your network balance is now: " + packagePremiumPurchaseData.getUserBalance();
            Toast.makeText(getActivity(), finalBalanceMessage, Toast.LENGTH_SHORT).show();
        }
        else {
            EventBus.getDefault().post(packagePremiumPurchaseData);
        }
        // The held package takes the expiry flag, date and purchase type from the purchase reply,
        // so setAndCheckBuyInfo can redraw without reloading the package.
        packagePremium.setExpiry(packagePremiumPurchaseData.getExpiryFlag());
        packagePremium.setExpiryDate(packagePremiumPurchaseData.getExpiryDate());
        packagePremium.setPurchaseType(packagePremiumPurchaseData.getPurchaseType());

        setAndCheckBuyInfo();
    }

    @Override
    public void onErrorGettingPackagePremiumPurchaseData(String message) {

        // Releases the spinner and touch block the same way as on success; the held package is
        // left unchanged.
        progress_prem.setVisibility(View.GONE);
        // clear FLAG_NOT_TOUCHABLE
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onPremiumPackagePurchaseConform(String duration, String timeSpan, String type) {
        // Shows the spinner and makes the window ignore touches so a second purchase cannot start
        // while this one runs. Only the two purchase callbacks clear this.
        progress_prem.setVisibility(View.VISIBLE);
        // set FLAG_NOT_TOUCHABLE
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The package id is sent as text; duration, timeSpan and type are passed on from the
        // dialog unchanged.
        packagePremiumPurchasePres.getPackagePremiumPurchaseData(AUTHORIZATION, String.valueOf(packagePremium.getPackageId()),duration,timeSpan,type);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records when the fragment left the foreground; onResume compares the current time
        // against this value.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
        Timber.d("onPause: " + mainApplication.getBackgroundTimeOutForUpdate());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from the splash screen when the time since the stored value exceeds
        // timeInBackgroungForRestart, both in milliseconds. For example, with a limit of 10000, a
        // pause at t and a resume at t+12000 gives 12000 > 10000, so the app restarts. CLEAR_TASK
        // combined with NEW_TASK clears the whole task before the splash screen opens.
        if (System.currentTimeMillis() - mainApplication.getBackgroundTimeOutForUpdate() > mainApplication.timeInBackgroungForRestart) {
            Timber.d("onResume:inbackground more than 10 secs");
            Intent intent = new Intent(getActivity(), SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
            return;
        } else
            Timber.d("onResume: not in background");
    }
}
