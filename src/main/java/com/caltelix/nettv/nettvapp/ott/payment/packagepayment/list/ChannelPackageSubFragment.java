/*
 * Shows one channel package as a card: its name, its daily, weekly and monthly prices, and either
 * a buy button, an expiry date or an upgrade button depending on the purchase state. The parent
 * pager passes the whole package list and a position, and the card reads its package from that
 * pair. The buy and upgrade buttons open a BuyDialog with this fragment as the confirm listener.
 * When purchase data comes back, the card reports the result, copies the new expiry and purchase
 * type into its package, flags the stored VersionCheck row and redraws its buttons.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment.list;

import android.app.Dialog;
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
import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackage;
import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackageData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackagePurchaseData;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.PackageApiInterface;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.purchase.ChannelPackagePurchasePresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.BuyDialog;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the channel purchase view so a purchase presenter can report back, and the BuyDialog
 * confirm listener so the dialog can return the chosen package, duration and payment details.
 */
public class ChannelPackageSubFragment extends Fragment implements PackageApiInterface.ChannelPackagePurchaseView, BuyDialog.ChannelPackagePurchaseConformListener {
    final String TAG = getClass().getSimpleName();
    @BindView(R.id.package_name_tv)
    TextView packageName;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.type3)
    TextView type3;
    @BindView(R.id.price3)
    TextView price3;
    @BindView(R.id.buy)
    Button buyBtn;
    @BindView(R.id.package_progress)
    ProgressBar package_progress;
    @BindView(R.id.expiry_date_ll)
    LinearLayout expiryDateLL;
    @BindView(R.id.expiry_date)
    TextView expiryDate;
    @BindView(R.id.upgrade_expired)
    Button upgradeExpiredBtn;

    Realm realm;
    int id;
    String AUTHORIZATION;

    ChannelPackagePurchasePresImpl channelPackagePurchasePres;

    ChannelPackageData channelPackageData;
    ChannelPackage channelPackage;
    int currentTabPos;

    BuyDialog buyDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_sub_package, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Both arguments set by the parent adapter are required; tabPos must be a valid index into
        // the package list, or get throws.
        channelPackageData = bundle.getParcelable("channelpackagedata");
        currentTabPos = bundle.getInt("tabPos", 0);
        Log.d(TAG, "onCreateView: currentTabPos: " + currentTabPos);
        channelPackage = channelPackageData.getChannelPackage().get(currentTabPos);

        // Runs right after binding because it writes to the bound views; it reads only
        // channelPackage, so it does not need the Realm opened below.
        checkAndSetTheView();

        realm = Realm.getDefaultInstance();
        User user = RealmRead.findUser(realm);
        id = user.getUserId();
        AUTHORIZATION = "Bearer " + user.getToken();

        // The buy and upgrade buttons open the same dialog for this package; every tap creates a
        // new BuyDialog and stores it in buyDialog.
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyDialog = new BuyDialog();
                buyDialog.setOnChannelPackagePurchaseConformListener(ChannelPackageSubFragment.this);
                buyDialog.showChannelPackageBuyDialog(getContext(),channelPackage);
            }
        });

        upgradeExpiredBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyDialog = new BuyDialog();
                buyDialog.setOnChannelPackagePurchaseConformListener(ChannelPackageSubFragment.this);
                buyDialog.showChannelPackageBuyDialog(getContext(),channelPackage);
            }
        });

        return view;
    }

    private void checkAndSetTheView() {
        packageName.setText(channelPackage.getPackageName());

        // Each price entry is checked against day, week and month, ignoring case. A row shows only
        // when the entry's duration is 1 and its price is non-empty; otherwise the row is hidden.
        // Entries are read in order, so for one type the last matching entry decides: [day 1 "50",
        // day 7 "300"] first shows Daily 50, then hides that row. Rows whose type never appears
        // keep the layout's visibility, and getType and getPrice must be non-null.
        for (int i = 0; i < channelPackage.getPackagePrice().size(); i++) {
            if (channelPackage.getPackagePrice().get(i).getType().equalsIgnoreCase("day")) {
                if(channelPackage.getPackagePrice().get(i).getDuration() == 1 && !channelPackage.getPackagePrice().get(i).getPrice().equalsIgnoreCase("")){
                    type1.setText("Daily");
                    price1.setText(channelPackage.getPackagePrice().get(i).getPrice());
                    type1.setVisibility(View.VISIBLE);
                    price1.setVisibility(View.VISIBLE);
                }else {
                    type1.setVisibility(View.GONE);
                    price1.setVisibility(View.GONE);
                }
            }
            if (channelPackage.getPackagePrice().get(i).getType().equalsIgnoreCase("week")) {
                if(channelPackage.getPackagePrice().get(i).getDuration() == 1 && !channelPackage.getPackagePrice().get(i).getPrice().equalsIgnoreCase("")){
                    type2.setText("Weekly");
                    price2.setText(channelPackage.getPackagePrice().get(i).getPrice());
                    type2.setVisibility(View.VISIBLE);
                    price2.setVisibility(View.VISIBLE);
                }else{
                    type2.setVisibility(View.GONE);
                    price2.setVisibility(View.GONE);
                }
            }
            if (channelPackage.getPackagePrice().get(i).getType().equalsIgnoreCase("month")) {
                if(channelPackage.getPackagePrice().get(i).getDuration() == 1 && !channelPackage.getPackagePrice().get(i).getPrice().equalsIgnoreCase("")){
                    type3.setText("Monthly");
                    price3.setText(channelPackage.getPackagePrice().get(i).getPrice());
                    type3.setVisibility(View.VISIBLE);
                    price3.setVisibility(View.VISIBLE);
                }else{
                    type3.setVisibility(View.GONE);
                    price3.setVisibility(View.GONE);
                }
            }
        }

        setAndCheckBuyInfo();
    }

    /**
     * The three checks are independent. A purchaseType of "default" only turns the buy button on.
     * A purchaseType of "bought" uses getExpiry to choose between the expiry date and the upgrade
     * button. Any other value leaves every view as it is. This method runs again after a purchase
     * so the card reflects the new state.
     */
    private void setAndCheckBuyInfo(){
        if(channelPackage.getPurchaseType().equalsIgnoreCase("default")){
            buyBtn.setVisibility(View.VISIBLE);
        }
        if(channelPackage.getPurchaseType().equalsIgnoreCase("bought") && !channelPackage.getExpiry()){
            buyBtn.setVisibility(View.GONE);
            upgradeExpiredBtn.setVisibility(View.GONE);
            expiryDateLL.setVisibility(View.VISIBLE);
            expiryDate.setText(channelPackage.getExpiryDate());
        }
        if(channelPackage.getPurchaseType().equalsIgnoreCase("bought") && channelPackage.getExpiry()){
            buyBtn.setVisibility(View.GONE);
            expiryDateLL.setVisibility(View.GONE);
            upgradeExpiredBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChannelPackagePurchaseConform(String packageId, String duration, int buyDuration, String payerID, String paymentType, Dialog buyDialog) {
    }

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
    public void onFinishedGettingChannelPackagePurchaseData(ChannelPackagePurchaseData channelPackagePurchaseData, String paymentType) {
        Log.d(TAG, "onFinishedGettingChannelPackagePurchaseData: ");
        package_progress.setVisibility(View.GONE);
        // Clears FLAG_NOT_TOUCHABLE so the window accepts touches again, and hides the spinner,
        // before anything else runs.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The server's success text becomes the snackbar message; paymentType is then stored on
        // the result object before any posting.
        Snackbar.make(getActivity().findViewById(android.R.id.content),channelPackagePurchaseData.getSuccess(), Snackbar.LENGTH_SHORT).show();
        channelPackagePurchaseData.setPaymentType(paymentType);

        // Smartcell and Ncell payments only get a toast with the remaining network balance; every
        // other payment type posts the result on the default EventBus for its subscribers instead.
        if(paymentType.equals(LinkConfig.LOGIN_SMARTCELL) || paymentType.equals(LinkConfig.LOGIN_NCELL)){
            String message = "Your network balance is now: " + channelPackagePurchaseData.getUserBalance();
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }else{
            EventBus.getDefault().post(channelPackagePurchaseData);
        }

        // Updating the in-memory package lets setAndCheckBuyInfo below redraw from the new expiry
        // flag, date and purchase type without a new request.
        channelPackage.setExpiry(channelPackagePurchaseData.getExpiryFlag());
        channelPackage.setExpiryDate(channelPackagePurchaseData.getExpiryDate());
        channelPackage.setPurchaseType(channelPackagePurchaseData.getPurchaseType());

        // executeTransaction runs synchronously on this thread. A VersionCheck row must exist,
        // because findFirst returns null when none is stored and the setter call would then throw.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
                versionCheck.setmChannelPackageUpdateCheck(true);
                realm.insertOrUpdate(versionCheck);
            }
        });

        setAndCheckBuyInfo();
    }

    @Override
    public void onErrorGettingChannelPackagePurchaseData(String errorMessage) {
        // On failure only the spinner and the touch lock are released; errorMessage is not shown.
        Log.d(TAG, "onErrorGettingChannelPackagePurchaseData: ");
        package_progress.setVisibility(View.GONE);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
