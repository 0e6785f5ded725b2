/*
 * Builds and shows the app's purchase dialogs for single channels, movies, channel, movie and
 * premium packages, and for operator-billed offers. Each one lists price options from an entity,
 * compares the price with the stored balance, asks for confirmation in a non-cancelable
 * AlertDialog, and then passes the chosen duration, period and renewal flag to a listener the
 * caller registered through one of the setOn... methods. In the spinner-based dialogs, the
 * Spinner's selection listener writes the chosen period, duration and price into static fields,
 * and the purchase button reads them back later. The operator-billed dialogs use a SwitchCompat to
 * move between one-time and renewal price entries, and they send the choice as the string "1" or
 * "0". Callers must register the matching listener before the user can reach OK.
 */
package com.caltelix.nettv.nettvapp.ott.utils;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelPrice;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.ChannelPackagesItem;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellChannelPackage;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.PackagePriceItem;
import com.caltelix.nettv.nettvapp.ott.entity.payment.BuySpinnerItem;
import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackage;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackage;
import com.caltelix.nettv.nettvapp.ott.entity.payment.NcellPackageData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.PackagePremium;
import com.caltelix.nettv.nettvapp.ott.entity.payment.PackagePrice;
import com.caltelix.nettv.nettvapp.ott.package_new_design.PackageNewDesignActivity;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.track_buy_intrested.TrackBuyViewModel;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Keeps listener references and the state of the coupon dialog per instance. The chosen price,
 * duration, period, balance view and error dialog are static, so they are shared by every
 * BuyDialog and by whichever dialog was opened last.
 */
public class BuyDialog {

    /**
     * Price of the spinner entry selected last, in any dialog, parsed from the entry's price
     * string. The purchase buttons compare it with the balance. It stays null until some spinner
     * has reported a selection, and it keeps its old value when a price fails to parse.
     */
    private static Double totalPriceForChannel;
    /**
     * Duration of the selected price entry, kept as text so it can go to the listeners unchanged.
     * For example, an entry with duration 3 becomes "3".
     */
    private static String durationNumber;
    /**
     * Type string of the selected price entry, such as "month" or "week". It decides the wording
     * of the confirmation messages and is sent to the listeners as the period.
     */
    private static String time_span;
    /**
     * Balance label of whichever dialog was built last. Every show method that has the view
     * reassigns it and sets it to "NRs " followed by the parsed balance.
     */
    private static TextView currentBalance;
    /**
     * Default Realm instance, reopened by each show method that reads the user. Each call replaces
     * the reference the previous one stored.
     */
    public static Realm realm;
    /**
     * Error dialog for unparsable numbers. It is kept in a static field so that the anonymous
     * Dismiss handler, created before the dialog exists, can reach it and close it.
     */
    static AlertDialog alertDialog1;
    /**
     * "Bearer " followed by the user's token. It is rebuilt on every redeem click in the coupon
     * dialog, just before it is passed to the package listener.
     */
    public static String AUTHORIZATION;
    public static int id;
    /**
     * Switch state captured at the moment a buy or subscribe button is pressed. It is fed to
     * showRenewalOneTimeMessage to choose between renewal and one-time wording.
     */
    boolean subscribed;
    /**
     * Coupon code field of the coupon dialog. It is assigned when that dialog is built and read by
     * its redeem button.
     */
    EditText editTextRedeem;
    /**
     * Renewal flag sent to the operator listeners: "1" when the switch is on, and "0" otherwise.
     * It is re-evaluated in every OK handler, just before the listener call.
     */
    String is_subscribed = "0";
    /**
     * Callback targets. Each one stays null until its setter runs, and a dialog only calls the
     * listener that matches its kind of purchase.
     */
    private SingleChannelBuyConformListener singleChannelBuyConformListner;
    private SingleMovieBuyConformListener singleMovieBuyConformListner;
    private ChannelPackagePurchaseConformListener onChannelPackagePurchaseConformListener;
    private NcellChannelPackagePurchaseConformListener ncellChannelPackagePurchaseConformListener;
    private NcellChannelPackagePurchaseConformListenerMain ncellChannelPackagePurchaseConformListenerMain;
    private SmartCellChannelPackagePurchaseConformListener smartCellChannelPackagePurchaseConformListener;
    private SmartCellChannelPackagePurchaseConformListenerMain smartCellChannelPackagePurchaseConformListenerMain;
    private MoviePackagePurchaseConformListener onMoviePackagePurchaseConformListener;
    private PremiumPackagePurchaseConformListener onPremiumPackagePurchaseConformListener;
    private NcellPackagePurchaseConformListener onNcellPackagePurchaseConformListener;
    private NcellPackagePurchaseConformListener onSmartCellPackagePurchaseConformListener;
    /**
     * Spinner labels for the operator package dialogs. It is a field, not a local, so the
     * item-selected listener can see the list the switch listener built most recently and use its
     * size to map positions back to price entries.
     */
    private ArrayList<String> durationList;
    /**
     * User read from Realm by the coupon dialog. The redeem handler needs it later for the token.
     */
    User user;
    /**
     * Views of the coupon dialog, assigned each time that dialog is built.
     */
    TextView price_modified;
    TextView saved_packageg_amount;
    ProgressBar progess_coupon_package;
    TextView textViewPrice;


    /**
     * Shows a translucent full-screen offer built from the first package in ncp. Its price entries
     * 0, 1 and 2 are shown as the daily, weekly and monthly packs. Each subscribe button confirms
     * and then calls the Main operator listener with "day", "week" or "month", a duration of "1",
     * and the renewal flag. The package needs at least three price entries.
     */
    public void showNcellDialogOffer(final Context context, NcellChannelPackage ncp, final User user) {

        // The translucent, title-less theme lets the screen behind show through around the offer
        // layout.
        final Dialog buyDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        buyDialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        buyDialog.setContentView(R.layout.custom_buy_dialog_main_screen);
        final SwitchCompat switchBtn = (SwitchCompat) buyDialog.findViewById(R.id.switchButton);

        // Widgets Main Screen buy
        final TextView title = (TextView) buyDialog.findViewById(R.id.message_title);
        final TextView message = (TextView) buyDialog.findViewById(R.id.messge_content);
        final TextView priceDay = (TextView) buyDialog.findViewById(R.id.price_day);
        final TextView priceWeek = (TextView) buyDialog.findViewById(R.id.price_week);
        final TextView priceMonth = (TextView) buyDialog.findViewById(R.id.price_month);

        final TextView futureDayBtn = (TextView) buyDialog.findViewById(R.id.subscribe_day);
        final TextView futureWeekBtn = (TextView) buyDialog.findViewById(R.id.subscribe_week);
        final TextView futureMonthBtn = (TextView) buyDialog.findViewById(R.id.subscribe_month);

        final TextView saveWeek = (TextView) buyDialog.findViewById(R.id.save_week);
        final TextView saveMonth = (TextView) buyDialog.findViewById(R.id.save_month);

        // Offer Layout
        final LinearLayout buyDay = (LinearLayout) buyDialog.findViewById(R.id.buy_day);
        final TextView txtRenewal = (TextView) buyDialog.findViewById(R.id.text_renewal);

        final TextView perDay = (TextView) buyDialog.findViewById(R.id.tx_week);
        final TextView perWeek = (TextView) buyDialog.findViewById(R.id.tx_two_week);
        final TextView perMonth = (TextView) buyDialog.findViewById(R.id.txt_month);

        // Cross Dialog
        ImageView cross = (ImageView) buyDialog.findViewById(R.id.cross_main_buy_dialog);
        // An empty package list makes get(0) throw IndexOutOfBoundsException before the dialog is
        // shown. Only the first package is ever offered.
        List<ChannelPackagesItem> channelPackagesItems = ncp.getChannelPackages();

        ChannelPackagesItem channelPackagesItem = channelPackagesItems.get(0);

        // The "/" suffix joins each price to the pack label next to it. For example, a price of
        // "5" with the "Daily Pack" label reads as "5/" followed by the label.
        priceDay.setText(channelPackagesItem.getPackagePrice().get(0).getPrice() + "/");
        priceWeek.setText(channelPackagesItem.getPackagePrice().get(1).getPrice() + "/");
        priceMonth.setText(channelPackagesItem.getPackagePrice().get(2).getPrice() + "/");
        perDay.setText("Daily Pack");
        perWeek.setText("Weekly Pack");
        perMonth.setText("Monthly Pack");
        title.setText(user.getUserMessage().getTitle());
        message.setText(user.getUserMessage().getMessage());
        // Savings are shown only for the weekly and monthly entries. The daily entry has no
        // savings label in this layout.
        saveWeek.setText("Save Rs." + String.valueOf(
                channelPackagesItem.getPackagePrice().get(1).getSaveAmount()));
        saveMonth.setText("Save Rs." + String.valueOf(
                channelPackagesItem.getPackagePrice().get(2).getSaveAmount()));

        // Cross button
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                buyDialog.dismiss();
            }
        });

        //switch button on off
        buyDay.setVisibility(View.GONE);
        // Only visibility changes here: switching renewal on shows the renewal note and hides the
        // daily row, and switching it off does the reverse. Unlike the SmartCell offer, the prices
        // shown stay the same.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    txtRenewal.setVisibility(View.VISIBLE);
                    buyDay.setVisibility(View.GONE);

                } else {
                    txtRenewal.setVisibility(View.INVISIBLE);
                    buyDay.setVisibility(View.VISIBLE);

                }
            }
        });
        // Each of the three subscribe buttons repeats the same steps. It reads the switch into
        // subscribed, builds the trial-aware message, and asks for confirmation. On OK it sets
        // is_subscribed and calls the Main listener for its own period.
        futureDayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String messgeOnclick = "";
                // The switch is read here to choose the message, and read again in the OK handler
                // to set is_subscribed.
                if (switchBtn.isChecked()) {
                    subscribed = true;
                } else {
                    subscribed = false;
                }
                // The user's trial flag decides whether the message mentions the free period. See
                // showRenewalOneTimeMessage for the four combinations.
                messgeOnclick = showRenewalOneTimeMessage(user.getIsTrial(), subscribed, "day");
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Confirm Purchase");
                alertDialog.setMessage(messgeOnclick);
                alertDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                                // Only the daily button also updates the renewal note when OK is
                                // pressed. The weekly and monthly buttons only set the flag.
                                if (switchBtn.isChecked()) {
                                    is_subscribed = "1";
                                    txtRenewal.setVisibility(View.VISIBLE);
                                } else {
                                    is_subscribed = "0";
                                    txtRenewal.setVisibility(View.GONE);
                                }
                                // The offer dialog itself is passed on instead of being dismissed
                                // here, so it stays open until the listener closes it. The
                                // duration is fixed at "1" for all three packs.
                                ncellChannelPackagePurchaseConformListenerMain.onNcellChannelPackagePurchaseConform
                                        (buyDialog, user.getTelephone(),
                                                channelPackagesItem.getPackageId(),
                                                "day", "1", is_subscribed);

                            }
                        });
                alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                AlertDialog alertDialog2 = alertDialog.create();
                // A non-cancelable dialog cannot be closed with back or an outside touch, so it
                // ends only through OK or CANCEL.
                alertDialog2.setCancelable(false);
                alertDialog2.show();
            }
        });

        // Weekly pack: same steps as the daily button, with "week" as the period. It does not
        // touch the renewal note.
        futureWeekBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String messgeOnclick = "";
                if (switchBtn.isChecked()) {

                    subscribed = true;
                } else {
                    subscribed = false;
                }
                messgeOnclick = showRenewalOneTimeMessage(user.getIsTrial(),
                        subscribed, "week");

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Confirm Purchase");
                alertDialog.setMessage(messgeOnclick);
                alertDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                                if (switchBtn.isChecked()) {
                                    is_subscribed = "1";
                                } else {
                                    is_subscribed = "0";
                                }

                                ncellChannelPackagePurchaseConformListenerMain
                                        .onNcellChannelPackagePurchaseConform
                                                (buyDialog, user.getTelephone(),
                                                        channelPackagesItem.getPackageId(),
                                                        "week", "1", is_subscribed);

                            }
                        });
                alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                AlertDialog alertDialog2 = alertDialog.create();
                alertDialog2.setCancelable(false);
                alertDialog2.show();

            }
        });
        // Monthly pack: same steps as the weekly button, with "month" as the period.
        futureMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String messgeOnclick = "";
                if (switchBtn.isChecked()) {

                    subscribed = true;
                } else {
                    subscribed = false;
                }
                messgeOnclick = showRenewalOneTimeMessage(user.getIsTrial(),
                        subscribed, "month");

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Confirm Purchase");
                alertDialog.setMessage(messgeOnclick);
                alertDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                                if (switchBtn.isChecked()) {
                                    is_subscribed = "1";
                                } else {
                                    is_subscribed = "0";
                                }
                                ncellChannelPackagePurchaseConformListenerMain
                                        .onNcellChannelPackagePurchaseConform
                                                (buyDialog, user.getTelephone(),
                                                        channelPackagesItem.getPackageId(),
                                                        "month", "1", is_subscribed);

                            }
                        });
                alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                AlertDialog alertDialog2 = alertDialog.create();
                alertDialog2.setCancelable(false);
                alertDialog2.show();

            }
        });


        buyDialog.show();

    }

    /**
     * Shows the same offer layout for SmartCell billing. The package's price entries 3 to 5 hold
     * the renewal prices and entries 0 to 2 the one-time prices, so the package needs at least six
     * entries. The switch swaps which set is displayed, and the messages are written inline
     * instead of coming from showRenewalOneTimeMessage.
     */
    public void showSmartCellDialogOffer(final Context context, NcellChannelPackage ncp, final User user) {

        final Dialog buyDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        buyDialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        buyDialog.setContentView(R.layout.custom_buy_dialog_main_screen);
        final SwitchCompat switchBtn = (SwitchCompat) buyDialog.findViewById(R.id.switchButton);

        // Widgets Main Screen buy
        final TextView title = (TextView) buyDialog.findViewById(R.id.message_title);
        final TextView message = (TextView) buyDialog.findViewById(R.id.messge_content);
        final TextView priceDay = (TextView) buyDialog.findViewById(R.id.price_day);
        final TextView priceWeek = (TextView) buyDialog.findViewById(R.id.price_week);
        final TextView priceMonth = (TextView) buyDialog.findViewById(R.id.price_month);
        final TextView perDay = (TextView) buyDialog.findViewById(R.id.perDay);
        final TextView perWeek = (TextView) buyDialog.findViewById(R.id.perWeek);
        final TextView perMonth = (TextView) buyDialog.findViewById(R.id.perMonth);

        final TextView futureDayBtn = (TextView) buyDialog.findViewById(R.id.subscribe_day);
        final TextView futureWeekBtn = (TextView) buyDialog.findViewById(R.id.subscribe_week);
        final TextView futureMonthBtn = (TextView) buyDialog.findViewById(R.id.subscribe_month);

        final TextView saveWeek = (TextView) buyDialog.findViewById(R.id.save_week);
        final TextView saveMonth = (TextView) buyDialog.findViewById(R.id.save_month);

        // Offer Layout
        final LinearLayout buyDay = (LinearLayout) buyDialog.findViewById(R.id.buy_day);
        final TextView txtRenewal = (TextView) buyDialog.findViewById(R.id.text_renewal);


        // Cross Dialog
        ImageView cross = (ImageView) buyDialog.findViewById(R.id.cross_main_buy_dialog);
        List<ChannelPackagesItem> channelPackagesItems = ncp.getChannelPackages();

        final ChannelPackagesItem channelPackagesItem = channelPackagesItems.get(0);

        // The initial display uses the renewal entries 3, 4 and 5. The first two period labels are
        // set to "week" and "2 week", and the third keeps its text from the layout.
        title.setText(user.getUserMessage().getTitle());
        message.setText(user.getUserMessage().getMessage());
        priceDay.setText(channelPackagesItem.getPackagePrice().get(3).getPrice() + "/");
        priceWeek.setText(channelPackagesItem.getPackagePrice().get(4).getPrice() + "/");
        priceMonth.setText(channelPackagesItem.getPackagePrice().get(5).getPrice() + "/");
        perDay.setText("week");
        perWeek.setText("2 week");

        saveWeek.setText("Save Rs." + String.valueOf(
                channelPackagesItem.getPackagePrice().get(4).getSaveAmount()));
        saveMonth.setText("Save Rs." + String.valueOf(
                channelPackagesItem.getPackagePrice().get(5).getSaveAmount()));

        // Cross button
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                buyDialog.dismiss();
            }
        });

        //switch button on off
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    priceDay.setText(channelPackagesItem.getPackagePrice().get(3).getPrice() + "/");
                    priceWeek.setText(channelPackagesItem.getPackagePrice().get(4).getPrice() + "/");
                    priceMonth.setText(channelPackagesItem.getPackagePrice().get(5).getPrice() + "/");
                    saveWeek.setText("Save Rs." + String.valueOf(
                            channelPackagesItem.getPackagePrice().get(4).getSaveAmount()));
                    saveMonth.setText("Save Rs." + String.valueOf(
                            channelPackagesItem.getPackagePrice().get(5).getSaveAmount()));
                    txtRenewal.setVisibility(View.VISIBLE);

                } else {

                    priceDay.setText(channelPackagesItem.getPackagePrice().get(0).getPrice() + "/");
                    priceWeek.setText(channelPackagesItem.getPackagePrice().get(1).getPrice() + "/");
                    priceMonth.setText(channelPackagesItem.getPackagePrice().get(2).getPrice() + "/");
                    saveWeek.setText("Save Rs." + String.valueOf(
                            channelPackagesItem.getPackagePrice().get(1).getSaveAmount()));
                    saveMonth.setText("Save Rs." + String.valueOf(
                            channelPackagesItem.getPackagePrice().get(2).getSaveAmount()));
                    txtRenewal.setVisibility(View.INVISIBLE);

                }
            }
        });
        // The first button sends the type and duration of price entry 0 whether or not renewal is
        // on. The renewal choice reaches the listener only through is_subscribed.
        futureDayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The message is chosen from the switch state at click time. The renewal wording
                // states a 7-day charge cycle.
                String messgeOnclick = "";
                if (switchBtn.isChecked()) {

                    subscribed = true;
                    messgeOnclick = "Do you want to subscribe NET TV Weekly Renewal Pack? " +
                            "You will be charged from your Smartcell balance every 7 days.";
                } else {
                    subscribed = false;
                    messgeOnclick = "Do you want to buy NET TV Weekly OneTime Pack? " +
                            "You will be charged from your Smartcell balance.";
                }

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Confirm Purchase");
                alertDialog.setMessage(messgeOnclick);
                alertDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                                if (switchBtn.isChecked()) {
                                    is_subscribed = "1";
                                    txtRenewal.setVisibility(View.VISIBLE);
                                } else {
                                    is_subscribed = "0";
                                    txtRenewal.setVisibility(View.GONE);
                                }
                                // The open offer dialog is passed first, so the listener can close
                                // it once the purchase is handled.
                                smartCellChannelPackagePurchaseConformListenerMain
                                        .onSmartCellChannelPackagePurchaseConform(buyDialog,
                                                user.getTelephone(),
                                                channelPackagesItem.getPackageId(),
                                                channelPackagesItem.getPackagePrice().get(0).getType(),
                                                String.valueOf(channelPackagesItem
                                                        .getPackagePrice().get(0).getDuration()),
                                                is_subscribed);

                            }
                        });
                alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                AlertDialog alertDialog2 = alertDialog.create();
                alertDialog2.setCancelable(false);
                alertDialog2.show();

            }
        });

        // The second button works like the first but sends price entry 1, and its renewal wording
        // states a 14-day cycle.
        futureWeekBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String messgeOnclick = "";
                if (switchBtn.isChecked()) {

                    messgeOnclick = "Do you want to subscribe NET TV 2 weeks Renewal Pack? " +
                            "You will be charged from your Smartcell balance every 14 days. ";
                    subscribed = true;
                } else {
                    subscribed = false;
                    messgeOnclick = "Do you want to buy NET TV 2 weeks OneTime Pack? " +
                            "You will be charged from your Smartcell balance.";
                }

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Confirm Purchase");
                alertDialog.setMessage(messgeOnclick);
                alertDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                                if (switchBtn.isChecked()) {
                                    is_subscribed = "1";
                                } else {
                                    is_subscribed = "0";
                                }

                                smartCellChannelPackagePurchaseConformListenerMain.
                                        onSmartCellChannelPackagePurchaseConform(buyDialog, user.getTelephone(),
                                                channelPackagesItem.getPackageId(),
                                                channelPackagesItem.getPackagePrice().get(1).getType(),
                                                String.valueOf(channelPackagesItem.getPackagePrice().get(1).getDuration()),
                                                is_subscribed);

                            }
                        });
                alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                AlertDialog alertDialog2 = alertDialog.create();
                alertDialog2.setCancelable(false);
                alertDialog2.show();

            }
        });
        // The third button sends price entry 2, and its renewal wording states a 30-day cycle.
        futureMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String messgeOnclick = "";
                if (switchBtn.isChecked()) {

                    messgeOnclick = "Do you want to subscribe NET TV Monthly Renewal Pack? " +
                            "You will be charged from your Smartcell balance every 30 days. ";
                    subscribed = true;
                } else {
                    subscribed = false;
                    messgeOnclick = "Do you want to buy NET TV monthly OneTime Pack? " +
                            "You will be charged from your Smartcell balance.";
                }

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Confirm Purchase");
                alertDialog.setMessage(messgeOnclick);
                alertDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                                if (switchBtn.isChecked()) {
                                    is_subscribed = "1";
                                } else {
                                    is_subscribed = "0";
                                }

                                smartCellChannelPackagePurchaseConformListenerMain
                                        .onSmartCellChannelPackagePurchaseConform(buyDialog, user.getTelephone(),
                                                channelPackagesItem.getPackageId(),
                                                channelPackagesItem.getPackagePrice().get(2).getType(),
                                                String.valueOf(channelPackagesItem.getPackagePrice().get(2).getDuration()),
                                                is_subscribed);

                            }
                        });
                alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                AlertDialog alertDialog2 = alertDialog.create();
                alertDialog2.setCancelable(false);
                alertDialog2.show();

            }
        });


        buyDialog.show();

    }


    /**
     * Opens the à la carte purchase flow for one channel. Users whose type equals
     * LinkConfig.LOGIN_NCELL are sent to PackageNewDesignActivity instead. Everyone else gets a
     * dialog whose spinner lists the channel's prices; the balance is checked when Buy is pressed,
     * and a confirmed purchase goes to the single-channel listener.
     */
    public void showSingleChannelBuyDialog(final Context context, final Channel channel) {
        realm = Realm.getDefaultInstance();
        User user = RealmRead.findUser(realm);

        if (user != null && user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL)) {

            Intent intent = new Intent(context, PackageNewDesignActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else {

            final Dialog buyDialog = new Dialog(context);
            buyDialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
            buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            buyDialog.setContentView(R.layout.custom_buy_dialog_channels);

            final TextView channelText = (TextView) buyDialog.findViewById(R.id.channelText);
            final TextView packages = (TextView) buyDialog.findViewById(R.id.txt_buy_package);
            final TextView timePeriodTextView = (TextView) buyDialog.findViewById(R.id.timePeriodTextView);
            timePeriodTextView.setVisibility(View.VISIBLE);
            currentBalance = (TextView) buyDialog.findViewById(R.id.currentBalanceAmountText);
            final TextView totalAmount = (TextView) buyDialog.findViewById(R.id.totalamount);
            // The balance string is parsed once, when the dialog opens, and this parse is outside
            // any try block. A non-numeric balance therefore throws before the dialog appears.
            final Double currentBalanceAmount = Double.parseDouble(user.getUserBalance());
            final Button okPurchaseButton = (Button) buyDialog.findViewById(R.id.okPurchaseButton);
            final ImageView cancelButton = (ImageView) buyDialog.findViewById(R.id.cancelButton);
            final Spinner spinner = (Spinner) buyDialog.findViewById(R.id.spinner);

            ArrayList<String> durationList = new ArrayList<>();

            // Each price becomes a label of duration, a space and type. For example, duration 3
            // with type "month" becomes "3 month". Labels keep the order of getChannelPrice(), so
            // a spinner position equals the price index.
            for (ChannelPrice data : channel.getChannelPrice()) {

                BuySpinnerItem buySpinnerItem = new BuySpinnerItem();
                buySpinnerItem.setDuration(data.getDuration() + " " + data.getType());
                durationList.add(data.getDuration() + " " + data.getType());
            }

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.spinner_item_default, durationList);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_row_new);
            spinner.setAdapter(arrayAdapter);

            // Preselects a one-month entry: the last entry whose type matches "month" (ignoring
            // case) with duration 1. If none matches, it falls back to 0. For example, entries [1
            // week, 1 month, 3 month] give j = 1.
            int j = 0;
            for (int i = 0; i < channel.getChannelPrice().size(); i++) {
                if (channel.getChannelPrice().get(i).getType().equalsIgnoreCase("month") &&
                        channel.getChannelPrice().get(i).getDuration() == 1) {
                    j = i;
                }
            }

            // The static price, duration and period fields are filled only by the selection
            // listener below, which receives the spinner's current position once the spinner
            // reports it.
            spinner.setSelection(j);

            channelText.setText(channel.getChannelName());
            currentBalance.setText("NRs " + currentBalanceAmount);

            // Copies the chosen entry into the shared static fields and shows its price. If the
            // price string does not parse, the label shows "N/A" and totalPriceForChannel keeps
            // whatever value it held before, possibly from another dialog.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    Timber.e("Buy Position : %s", i);

                    try {

                        time_span = channel.getChannelPrice().get(i).getType();
                        durationNumber = String.valueOf(channel.getChannelPrice().get(i).getDuration());
                        totalPriceForChannel = Double.parseDouble(channel.getChannelPrice().get(i).getPrice());
                        totalAmount.setText("NRs " + String.valueOf(totalPriceForChannel));

                    } catch (NumberFormatException e) {
                        totalAmount.setText("N/A");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // "Upgrade" appears only when the channel was already bought and its expiry flag is
            // set. Every other case shows "Buy".
            if (channel.getPurchaseType().equalsIgnoreCase("bought") && channel.isExpiryFlag()) {
                okPurchaseButton.setText("Upgrade");
            } else {
                okPurchaseButton.setText("Buy");
            }

            okPurchaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This second user-type check compares with the literal "ncell" at click time.
                    // A matching user goes to the package screen instead of buying.
                    if (user.getUserType().equalsIgnoreCase("ncell")) {

                        Intent intent = new Intent(context, PackageNewDesignActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);

                    } else {


                        try {
                            // The buy dialog closes before the balance check, so either the
                            // low-balance dialog or the confirmation replaces it.
                            buyDialog.dismiss();

                            // Written as "not at least", so a balance below the price leads to the
                            // top-up prompt. For example, a balance of 100 and a price of 150 show
                            // the low-balance dialog, while a balance of 150 reaches confirmation.
                            if (!(currentBalanceAmount >= totalPriceForChannel)) {


                                showLowBalanceDialog(context);
                            } else {

                                // Show dialog to confirm purchase

                                String confirmationMessage = "Are you sure you want to buy " + channel.getChannelName() +
                                        "? Press OK to continue with the purchase.";

                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                alertDialog.setTitle("Confirm Purchase");
                                alertDialog.setMessage(confirmationMessage);
                                alertDialog.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();
                                                // Sends the static duration and period chosen in the
                                                // spinner, with an empty promo code.
                                                singleChannelBuyConformListner.onSingleChannelBuyConform(
                                                        durationNumber,
                                                        time_span,
                                                        "");
                                            }
                                        });
                                alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                AlertDialog alertDialog2 = alertDialog.create();
                                alertDialog2.setCancelable(false);
                                alertDialog2.show();
                            }
                            // Tracking runs after either branch, so it is sent when the
                            // low-balance dialog appears and before OK is pressed. The context
                            // must be a FragmentActivity for this cast. The last argument joins
                            // duration and period without a space, for example "1month".
                            TrackBuyViewModel trackedBuyModel = ViewModelProviders.of
                                    ((FragmentActivity) context).get(TrackBuyViewModel.class);
                            trackedBuyModel.sendTrackBuy("Bearer " + user.getToken(),
                                    channel.getChannelId(),
                                    "ala-carte channel", durationNumber + time_span);


                        } catch (NumberFormatException e) {

                            // The same error dialog is used by every purchase button in this
                            // class. It is non-cancelable and is kept in the static alertDialog1
                            // so its own button can dismiss it.
                            AlertDialog.Builder errorBuilder = new AlertDialog.Builder(context);
                            errorBuilder.setMessage("Unexpected exception occured! Please try again later...");
                            errorBuilder.setCancelable(false);
                            errorBuilder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog1.dismiss();
                                }
                            });
                            alertDialog1 = errorBuilder.create();
                            alertDialog1.show();
                        }


                    }
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyDialog.dismiss();
                }
            });

            buyDialog.show();

            // "Buy package" leaves the channel dialog. It starts PackageNewDesignActivity with
            // NEW_TASK and CLEAR_TOP and then closes the dialog. It is attached after show(), but
            // it is in place before the user can tap.
            packages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    Intent intent = new Intent(context, PackageNewDesignActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);


                    buyDialog.dismiss();
                }
            });

        }


    }

    /**
     * Purchase dialog for a single movie. It has no spinner: the price is the movie's own price,
     * and the static period and price fields are neither read nor written. A confirmed purchase
     * calls the single-movie listener with an empty promo code.
     */
    public void showSingleMovieBuyDialog(final Context context, final Movie movie) {
        realm = Realm.getDefaultInstance();
        User user = RealmRead.findUser(realm);

        final Dialog buyDialog = new Dialog(context);
        // Only the width attribute is changed here. The other dialogs call setLayout with both
        // dimensions instead.
        buyDialog.getWindow().getAttributes().width = MATCH_PARENT;
        buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        buyDialog.setContentView(R.layout.custom_buy_dialog_movies);

        TextView movieText = (TextView) buyDialog.findViewById(R.id.movieText);
        currentBalance = (TextView) buyDialog.findViewById(R.id.currentBalanceAmountText);
        TextView totalAmount = (TextView) buyDialog.findViewById(R.id.totalamount);
        Button okPurchaseButton = (Button) buyDialog.findViewById(R.id.okPurchaseButton);
        ImageView cancelButton = (ImageView) buyDialog.findViewById(R.id.cancelButton);

        final Double currentBalanceAmount = Double.parseDouble(user.getUserBalance());

        movieText.setText(movie.getMovieName());
        currentBalance.setText("NRs " + currentBalanceAmount);
        totalAmount.setText("NRs " + movie.getMoviePrice());
        okPurchaseButton.setText("Buy");


        okPurchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();

                try {

                    // The movie price is converted with a plain cast, not parsed, so the
                    // comparison below uses it directly.
                    Double moviePrice = (double) movie.getMoviePrice();


                    // A balance below the movie price leads to the low-balance prompt. An equal or
                    // higher balance reaches confirmation.
                    if (!(currentBalanceAmount >= moviePrice)) {

                        showLowBalanceDialog(context);

                    } else {

                        // Show dialog to confirm purchase

                        String confirmationMessage = "Are you sure you want to buy " + movie.getMovieName() +
                                "? Press OK to continue with the purchase.";

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle("Confirm Purchase");
                        alertDialog.setMessage(confirmationMessage);
                        alertDialog.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                        singleMovieBuyConformListner.onSingleMovieBuyConform("");
                                    }
                                });
                        alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog2 = alertDialog.create();
                        alertDialog2.setCancelable(false);
                        alertDialog2.show();

                    }

                } catch (NumberFormatException e) {

                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(context);
                    errorBuilder.setMessage("Unexpected exception occured! Please try again later...");
                    errorBuilder.setCancelable(false);
                    errorBuilder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog1.dismiss();
                        }
                    });
                    alertDialog1 = errorBuilder.create();
                    alertDialog1.show();
                }


            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
            }
        });

        buyDialog.show();

    }


    /**
     * Spinner-based purchase dialog for a ChannelPackage. It uses the channel-package layout with
     * the subscribe section and the operator payment section hidden, and it follows the same
     * selection, balance check and confirmation steps as the single-channel dialog.
     */
    public void showChannelPackageBuyDialog(final Context context, final ChannelPackage channelPackage) {
        realm = Realm.getDefaultInstance();
        User user = RealmRead.findUser(realm);


        final Dialog buyDialog = new Dialog(context);
        buyDialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        buyDialog.setContentView(R.layout.custom_buy_dialog_channels_package);

        final TextView channelText = (TextView) buyDialog.findViewById(R.id.channelText);
        final TextView message_subscribe = (TextView) buyDialog.findViewById(R.id.message_subscribe);
        final LinearLayout subscribe_linear = (LinearLayout) buyDialog.findViewById(R.id.subscribe_linear);
        final LinearLayout ncellPaymentLayout = (LinearLayout) buyDialog.findViewById(R.id.ncell_channelPayment);
        currentBalance = (TextView) buyDialog.findViewById(R.id.currentBalanceAmountText);
        final TextView totalAmount = (TextView) buyDialog.findViewById(R.id.totalamount);

        // These sections belong to the operator-billed variant of this layout and are hidden for
        // balance-paid packages.
        subscribe_linear.setVisibility(View.GONE);
        ncellPaymentLayout.setVisibility(View.GONE);

        final Double currentBalanceAmount = Double.parseDouble(user.getUserBalance());
        final Button okPurchaseButton = (Button) buyDialog.findViewById(R.id.okPurchaseButton);
        final ImageView cancelButton = (ImageView) buyDialog.findViewById(R.id.cancelButton);
        final Spinner spinner = (Spinner) buyDialog.findViewById(R.id.spinner);

        ArrayList<String> durationList = new ArrayList<>();

        for (PackagePrice data : channelPackage.getPackagePrice()) {

            BuySpinnerItem buySpinnerItem = new BuySpinnerItem();
            buySpinnerItem.setDuration(data.getDuration() + " " + data.getType());
            durationList.add(data.getDuration() + " " + data.getType());
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.spinner_item_default, durationList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_row_new);
        spinner.setAdapter(arrayAdapter);

        // Preselects the last one-month entry, or the first entry when none is found, using the
        // same rule as the channel dialog.
        int j = 0;
        for (int i = 0; i < channelPackage.getPackagePrice().size(); i++) {
            if (channelPackage.getPackagePrice().get(i).getType().equalsIgnoreCase("month") &&
                    channelPackage.getPackagePrice().get(i).getDuration() == 1) {
                j = i;
            }
        }

        spinner.setSelection(j);

        channelText.setText(channelPackage.getPackageName());
        currentBalance.setText("NRs " + currentBalanceAmount);

        // The spinner position indexes getPackagePrice() directly, because the labels were built
        // in the same order.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Timber.e("Buy Position : %s", i);

                try {

                    time_span = channelPackage.getPackagePrice().get(i).getType();
                    durationNumber = String.valueOf(channelPackage.getPackagePrice().get(i).getDuration());
                    totalPriceForChannel = Double.parseDouble(channelPackage.getPackagePrice().get(i).getPrice());
                    totalAmount.setText("NRs " + String.valueOf(totalPriceForChannel));

                } catch (NumberFormatException e) {
                    totalAmount.setText("N/A");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The button reads "Upgrade" only for a bought package whose expiry flag is set.
        if (channelPackage.getPurchaseType().equalsIgnoreCase("bought") && channelPackage.getExpiry()) {
            okPurchaseButton.setText("Upgrade");
        } else {
            okPurchaseButton.setText("Buy");
        }

        okPurchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();

                try {

                    // Compares the balance with the static price that the spinner selection
                    // stored.
                    if (!(currentBalanceAmount >= totalPriceForChannel)) {

                        showLowBalanceDialog(context);
                    } else {

                        // Show dialog to confirm purchase

                        String confirmationMessage = "Are you sure you want to buy " + channelPackage.getPackageName() +
                                "? Press OK to continue with the purchase.";

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle("Confirm Purchase");
                        alertDialog.setMessage(confirmationMessage);
                        alertDialog.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();

                                    }
                                });
                        alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog2 = alertDialog.create();
                        alertDialog2.setCancelable(false);
                        alertDialog2.show();
                    }

                } catch (NumberFormatException e) {


                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(context);
                    errorBuilder.setMessage("Unexpected exception occured! Please try again later...");
                    errorBuilder.setCancelable(false);
                    errorBuilder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog1.dismiss();
                        }
                    });
                    alertDialog1 = errorBuilder.create();
                    alertDialog1.show();
                }


            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
            }
        });

        buyDialog.show();

    }

    /**
     * Purchase dialog for a MoviePackage. It follows the same spinner, balance check and
     * confirmation steps, and on OK it passes the static duration and period with an empty promo
     * code to the movie-package listener.
     */
    public void showMoviePackageBuyDialog(final Context context, final MoviePackage moviePackage) {
        realm = Realm.getDefaultInstance();
        User user = RealmRead.findUser(realm);

        final Dialog buyDialog = new Dialog(context);
        buyDialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        buyDialog.setContentView(R.layout.custom_buy_dialog_movies_package);

        TextView movieText = (TextView) buyDialog.findViewById(R.id.movieText);
        currentBalance = (TextView) buyDialog.findViewById(R.id.currentBalanceAmountText);
        TextView totalAmount = (TextView) buyDialog.findViewById(R.id.totalamount);
        final Double currentBalanceAmount = Double.parseDouble(user.getUserBalance());
        Button okPurchaseButton = (Button) buyDialog.findViewById(R.id.okPurchaseButton);
        ImageView cancelButton = (ImageView) buyDialog.findViewById(R.id.cancelButton);
        final Spinner spinner = (Spinner) buyDialog.findViewById(R.id.spinner);

        ArrayList<String> durationList = new ArrayList<>();

        for (PackagePrice data : moviePackage.getPackagePrice()) {

            BuySpinnerItem buySpinnerItem = new BuySpinnerItem();
            buySpinnerItem.setDuration(data.getDuration() + " " + data.getType());
            durationList.add(data.getDuration() + " " + data.getType());

        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.spinner_item_default, durationList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_row_new);
        spinner.setAdapter(arrayAdapter);

        // Preselects the last entry that is exactly one month, defaulting to position 0.
        int j = 0;
        for (int i = 0; i < moviePackage.getPackagePrice().size(); i++) {
            if (moviePackage.getPackagePrice().get(i).getType().equalsIgnoreCase("month") &&
                    moviePackage.getPackagePrice().get(i).getDuration() == 1) {
                j = i;
            }
        }

        spinner.setSelection(j);

        movieText.setText(moviePackage.getPackageName());
        currentBalance.setText("NRs " + currentBalanceAmount);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Timber.e("Buy Position : %s", i);

                try {

                    // Period, duration and price come from the entry at the spinner position and
                    // are kept in the shared static fields for the Buy button.
                    time_span = moviePackage.getPackagePrice().get(i).getType();
                    durationNumber = String.valueOf(moviePackage.getPackagePrice().get(i).getDuration());
                    totalPriceForChannel = Double.parseDouble(moviePackage.getPackagePrice().get(i).getPrice());
                    totalAmount.setText("NRs " + String.valueOf(totalPriceForChannel));

                } catch (NumberFormatException e) {
                    totalAmount.setText("N/A");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (moviePackage.getPurchaseType().equalsIgnoreCase("bought") && moviePackage.getExpiry()) {
            okPurchaseButton.setText("Upgrade");
        } else {
            okPurchaseButton.setText("Buy");
        }

        okPurchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();

                try {

                    // A balance lower than the selected package price opens the top-up prompt
                    // instead of the confirmation.
                    if (!(currentBalanceAmount >= totalPriceForChannel)) {


                        showLowBalanceDialog(context);
                    } else {

                        // Show dialog to confirm purchase

                        String confirmationMessage = "Are you sure you want to buy " + moviePackage.getPackageName() +
                                "? Press OK to continue with the purchase.";

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle("Confirm Purchase");
                        alertDialog.setMessage(confirmationMessage);
                        alertDialog.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                        // The duration and period read here are the values the
                                        // spinner stored most recently.
                                        onMoviePackagePurchaseConformListener.onMoviePackagePurchaseConform
                                                (durationNumber,
                                                        time_span,
                                                        "");
                                    }
                                });
                        alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog2 = alertDialog.create();
                        alertDialog2.setCancelable(false);
                        alertDialog2.show();
                    }

                } catch (NumberFormatException e) {


                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(context);
                    errorBuilder.setMessage("Unexpected exception occured! Please try again later...");
                    errorBuilder.setCancelable(false);
                    errorBuilder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog1.dismiss();
                        }
                    });
                    alertDialog1 = errorBuilder.create();
                    alertDialog1.show();
                }


            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
            }
        });

        buyDialog.show();

    }

    /**
     * Purchase dialog for a premium package. It reuses the channel-package layout with the
     * operator sections hidden, and on OK it passes the stored duration and period, with an empty
     * promo code, to the premium listener.
     */
    public void showPremiumPackageBuyDialog(final Context context, final PackagePremium packagePremium) {
        realm = Realm.getDefaultInstance();
        final User user = RealmRead.findUser(realm);

        final Dialog buyDialog = new Dialog(context);
        buyDialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        buyDialog.setContentView(R.layout.custom_buy_dialog_channels_package);

        final LinearLayout subscribe_linear = (LinearLayout) buyDialog.findViewById(R.id.subscribe_linear);
        final LinearLayout ncellPaymentLayout = (LinearLayout) buyDialog.findViewById(R.id.ncell_channelPayment);

        TextView channelText = (TextView) buyDialog.findViewById(R.id.channelText);
        currentBalance = (TextView) buyDialog.findViewById(R.id.currentBalanceAmountText);
        TextView totalAmount = (TextView) buyDialog.findViewById(R.id.totalamount);
        final Double currentBalanceAmount = Double.parseDouble(user.getUserBalance());
        Button okPurchaseButton = (Button) buyDialog.findViewById(R.id.okPurchaseButton);
        ImageView cancelButton = (ImageView) buyDialog.findViewById(R.id.cancelButton);
        final Spinner spinner = (Spinner) buyDialog.findViewById(R.id.spinner);

        // Hiding these two sections leaves only the name, balance, spinner and total.
        subscribe_linear.setVisibility(View.GONE);
        ncellPaymentLayout.setVisibility(View.GONE);


        ArrayList<String> durationList = new ArrayList<>();

        for (PackagePrice data : packagePremium.getPackagePrice()) {

            BuySpinnerItem buySpinnerItem = new BuySpinnerItem();
            buySpinnerItem.setDuration(data.getDuration() + " " + data.getType());
            durationList.add(data.getDuration() + " " + data.getType());

        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.spinner_item_default, durationList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_row_new);
        spinner.setAdapter(arrayAdapter);

        // Picks the one-month entry as the default selection, in the same way as the other package
        // dialogs.
        int j = 0;
        for (int i = 0; i < packagePremium.getPackagePrice().size(); i++) {
            if (packagePremium.getPackagePrice().get(i).getType().equalsIgnoreCase("month") &&
                    packagePremium.getPackagePrice().get(i).getDuration() == 1) {
                j = i;
            }
        }

        spinner.setSelection(j);

        channelText.setText(packagePremium.getPackageName());
        currentBalance.setText("NRs " + currentBalanceAmount);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Timber.e("Buy Position : %s", i);

                try {

                    time_span = packagePremium.getPackagePrice().get(i).getType();
                    durationNumber = String.valueOf(packagePremium.getPackagePrice().get(i).getDuration());
                    totalPriceForChannel = Double.parseDouble(packagePremium.getPackagePrice().get(i).getPrice());
                    totalAmount.setText("NRs " + String.valueOf(totalPriceForChannel));

                } catch (NumberFormatException e) {
                    totalAmount.setText("N/A");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // "Upgrade" requires both a purchase type of "bought" and a set expiry flag.
        if (packagePremium.getPurchaseType().equalsIgnoreCase("bought") && packagePremium.getExpiry()) {
            okPurchaseButton.setText("Upgrade");
        } else {
            okPurchaseButton.setText("Buy");
        }

        okPurchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();

                try {

                    // Shows the top-up prompt when the balance is below the stored price.
                    if (!(currentBalanceAmount >= totalPriceForChannel)) {

                        showLowBalanceDialog(context);
                    } else {

                        // Show dialog to confirm purchase

                        String confirmationMessage = "Are you sure you want to buy " + packagePremium.getPackageName() +
                                "? Press OK to continue with the purchase.";

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle("Confirm Purchase");
                        alertDialog.setMessage(confirmationMessage);
                        alertDialog.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();

                                        onPremiumPackagePurchaseConformListener.onPremiumPackagePurchaseConform(
                                                durationNumber,
                                                time_span,
                                                "");
                                    }
                                });
                        alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog2 = alertDialog.create();
                        alertDialog2.setCancelable(false);
                        alertDialog2.show();
                    }

                } catch (NumberFormatException e) {


                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(context);
                    errorBuilder.setMessage("Unexpected exception occured! Please try again later...");
                    errorBuilder.setCancelable(false);
                    errorBuilder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog1.dismiss();
                        }
                    });
                    alertDialog1 = errorBuilder.create();
                    alertDialog1.show();
                }


            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
            }
        });

        buyDialog.show();

    }

    /**
     * Operator-billed purchase dialog for a ChannelPackagesItem. The balance row is hidden and the
     * payment section with the renewal switch is shown. The spinner lists different subsets of the
     * price entries depending on the switch. On confirmation, the operator channel-package
     * listener gets the phone number, package id, period, duration and renewal flag.
     */
    public void showNcellChannelPackageBuyDialog(final Context context, final ChannelPackagesItem channelPackage) {
        realm = Realm.getDefaultInstance();
        User user = RealmRead.findUser(realm);


        final Dialog buyDialog = new Dialog(context);
        buyDialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        buyDialog.setContentView(R.layout.custom_buy_dialog_channels_package);

        final TextView channelText = (TextView) buyDialog.findViewById(R.id.channelText);
        final TextView timePeriodTextView = (TextView) buyDialog.findViewById(R.id.timePeriodTextView);
        final LinearLayout ncellPaymentLayout = (LinearLayout) buyDialog.findViewById(R.id.ncell_channelPayment);
        final SwitchCompat switchBtn = (SwitchCompat) buyDialog.findViewById(R.id.switchButton);

        final TableRow currentBalanceRow = (TableRow) buyDialog.findViewById(R.id.current_balace_row);
        // Hides the balance row. The balance is still parsed and written to the hidden label
        // below.
        currentBalanceRow.setVisibility(View.GONE);
        ncellPaymentLayout.setVisibility(View.VISIBLE);

        currentBalance = (TextView) buyDialog.findViewById(R.id.currentBalanceAmountText);
        final TextView totalAmount = (TextView) buyDialog.findViewById(R.id.totalamount);
        final Double currentBalanceAmount = Double.parseDouble(user.getUserBalance());
        final Button okPurchaseButton = (Button) buyDialog.findViewById(R.id.okPurchaseButton);
        final ImageView cancelButton = (ImageView) buyDialog.findViewById(R.id.cancelButton);
        final Spinner spinner = (Spinner) buyDialog.findViewById(R.id.spinner);
        // Assigns the field rather than a local, because the selection listener checks its size to
        // translate positions.
        durationList = new ArrayList<>();

        // the first price entry is left out while renewal is on
        for (int kk = 1; kk < channelPackage.getPackagePrice().size(); kk++) {

            BuySpinnerItem buySpinnerItem = new BuySpinnerItem();
            buySpinnerItem.setDuration(channelPackage.getPackagePrice().get(kk).getDuration() + " " +
                    channelPackage.getPackagePrice().get(kk).getType());
            durationList.add(channelPackage.getPackagePrice().get(kk).getDuration() + " " +
                    channelPackage.getPackagePrice().get(kk).getType());
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context,
                R.layout.spinner_item_default, durationList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_row_new);
        arrayAdapter.notifyDataSetChanged();
        spinner.setAdapter(arrayAdapter);

        // j is a position in the shortened list, so entry i + 1 is checked at position i. For
        // example, entries [1 day, 1 week, 1 month] give labels ["1 week", "1 month"], and the
        // match at entry 2 gives j = 1.
        int j = 0;
        for (int i = 0; i < channelPackage.getPackagePrice().size() - 1; i++) {

            if (channelPackage.getPackagePrice().get(i + 1).getType().equalsIgnoreCase("month") &&
                    channelPackage.getPackagePrice().get(i + 1).getDuration() == 1) {
                j = i;
            }
        }

        spinner.setSelection(j);

        // Rebuilds the labels each time the switch changes. Off lists every entry with positions
        // equal to indices. On skips entry 0 and offsets positions by one. Installing a new
        // adapter resets the selection, so setSelection picks the one-month default again.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {

                durationList = new ArrayList<>();
                int j = 0;
                if (!isOn) {
                    for (PackagePriceItem data : channelPackage.getPackagePrice()) {

                        BuySpinnerItem buySpinnerItem = new BuySpinnerItem();
                        buySpinnerItem.setDuration(data.getDuration() + " " + data.getType());
                        durationList.add(data.getDuration() + " " + data.getType());

                    }
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>
                            (context, R.layout.spinner_item_default, durationList);

                    arrayAdapter.setDropDownViewResource(R.layout.spinner_row_new);
                    arrayAdapter.notifyDataSetChanged();
                    spinner.setAdapter(arrayAdapter);

                    for (int i = 0; i < channelPackage.getPackagePrice().size(); i++) {
                        if (channelPackage.getPackagePrice().get(i).getType().equalsIgnoreCase("month") &&
                                channelPackage.getPackagePrice().get(i).getDuration() == 1) {
                            j = i;
                        }
                    }

                    spinner.setSelection(j);

                } else {

                    for (int kk = 1; kk < channelPackage.getPackagePrice().size(); kk++) {

                        BuySpinnerItem buySpinnerItem = new BuySpinnerItem();
                        buySpinnerItem.setDuration(channelPackage.getPackagePrice().get(kk).getDuration() + " " +
                                channelPackage.getPackagePrice().get(kk).getType());
                        durationList.add(channelPackage.getPackagePrice().get(kk).getDuration() + " " +
                                channelPackage.getPackagePrice().get(kk).getType());
                    }

                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context,
                            R.layout.spinner_item_default, durationList);
                    arrayAdapter.setDropDownViewResource(R.layout.spinner_row_new);
                    arrayAdapter.notifyDataSetChanged();
                    spinner.setAdapter(arrayAdapter);

                    for (int i = 0; i < channelPackage.getPackagePrice().size() - 1; i++) {

                        if (channelPackage.getPackagePrice().get(i + 1).getType().equalsIgnoreCase("month") &&
                                channelPackage.getPackagePrice().get(i + 1).getDuration() == 1) {
                            j = i;
                        }
                    }

                    spinner.setSelection(j);
                }

            }
        });

        channelText.setText(channelPackage.getPackageName());
        currentBalance.setText("NRs " + currentBalanceAmount);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Timber.e("Buy Position : %s", "" + i + l);
                // Turns a spinner position back into a price index by adding 1 when exactly two
                // labels are shown. With three price entries this matches both switch states: for
                // example, renewal on, position 1, gives entry 2, and renewal off, position 1,
                // gives entry 1. This mapping holds only when the package has three price entries.
                if (durationList.size() == 2) {
                    i = i + 1;
                }
                try {

                    time_span = channelPackage.getPackagePrice().get(i).getType();
                    durationNumber = String.valueOf(channelPackage.getPackagePrice().get(i).getDuration());
                    timePeriodTextView.setVisibility(View.VISIBLE);

                    totalPriceForChannel = Double.parseDouble(channelPackage.getPackagePrice().get(i).getPrice());

                    totalAmount.setText("NRs " + String.valueOf(totalPriceForChannel));

                } catch (NumberFormatException e) {
                    totalAmount.setText("N/A");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // This item type uses getPurchasedType and getExpiryFlag. "Upgrade" still needs both
        // "bought" and the flag.
        if (channelPackage.getPurchasedType().equalsIgnoreCase("bought") && channelPackage.getExpiryFlag()) {
            okPurchaseButton.setText("Upgrade");
        } else {
            okPurchaseButton.setText("Buy");
        }

        okPurchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch state is stored for the message wording before the dialog closes.
                if (switchBtn.isChecked()) {
                    subscribed = true;
                } else {
                    subscribed = false;
                }


                buyDialog.dismiss();

                try {

                    // Users of type "ncell" go to confirmation even when their balance is below
                    // the price. Other users with a low balance get the top-up prompt. Both
                    // confirmation paths build the same dialog and listener call.
                    if (!(currentBalanceAmount >= totalPriceForChannel)) {

                        if (user.getUserType().equalsIgnoreCase("ncell")) {
                            String messgeOnclick = "";

                            // The message wording depends on the trial flag, the switch state and
                            // the static period that the spinner stored.
                            messgeOnclick = showRenewalOneTimeMessage(user.getIsTrial(), subscribed, time_span);
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                            alertDialog.setTitle("Confirm Purchase");
                            alertDialog.setMessage(messgeOnclick);
                            alertDialog.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                            if (switchBtn.isChecked()) {
                                                is_subscribed = "1";
                                            } else {
                                                is_subscribed = "0";
                                            }

                                            // The arguments are telephone, package id, stored
                                            // period, stored duration, and "1" or "0" read from
                                            // the switch when OK is pressed.
                                            ncellChannelPackagePurchaseConformListener.onNcellChannelPackagePurchaseConform(user.getTelephone(),
                                                    channelPackage.getPackageId(), time_span, durationNumber,
                                                    is_subscribed);

                                        }
                                    });
                            alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                            AlertDialog alertDialog2 = alertDialog.create();
                            alertDialog2.setCancelable(false);
                            alertDialog2.show();

                        } else {

                            showLowBalanceDialog(context);
                        }

                    } else {

                        String messgeOnclick = "";

                        messgeOnclick = showRenewalOneTimeMessage(user.getIsTrial(), subscribed, time_span);
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle("Confirm Purchase");
                        alertDialog.setMessage(messgeOnclick);
                        alertDialog.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                        if (switchBtn.isChecked()) {
                                            is_subscribed = "1";
                                        } else {
                                            is_subscribed = "0";
                                        }

                                        ncellChannelPackagePurchaseConformListener.onNcellChannelPackagePurchaseConform(user.getTelephone(),
                                                channelPackage.getPackageId(), time_span, durationNumber, is_subscribed);

                                    }
                                });
                        alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                        AlertDialog alertDialog2 = alertDialog.create();
                        alertDialog2.setCancelable(false);
                        alertDialog2.show();
                    }

                } catch (NumberFormatException e) {


                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(context);
                    errorBuilder.setMessage("Unexpected exception occured! Please try again later...");
                    errorBuilder.setCancelable(false);
                    errorBuilder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog1.dismiss();
                        }
                    });
                    alertDialog1 = errorBuilder.create();
                    alertDialog1.show();
                }


            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
            }
        });

        buyDialog.show();

    }

    /**
     * SmartCell variant of the operator package dialog. The package needs at least six price
     * entries. The spinner always shows three labels, and the confirmation wording is chosen
     * inline from the stored period. Users whose type equals LinkConfig.LOGIN_SMARTCELL skip the
     * balance check.
     */
    public void showSmartCellChannelPackageBuyDialog(final Context context, final ChannelPackagesItem channelPackage) {
        realm = Realm.getDefaultInstance();
        User user = RealmRead.findUser(realm);


        final Dialog buyDialog = new Dialog(context);
        buyDialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        buyDialog.setContentView(R.layout.custom_buy_dialog_channels_package);

        final TextView channelText = (TextView) buyDialog.findViewById(R.id.channelText);
        final TextView timePeriodTextView = (TextView) buyDialog.findViewById(R.id.timePeriodTextView);
        final LinearLayout ncellPaymentLayout = (LinearLayout) buyDialog.findViewById(R.id.ncell_channelPayment);
        final SwitchCompat switchBtn = (SwitchCompat) buyDialog.findViewById(R.id.switchButton);

        final TableRow currentBalanceRow = (TableRow) buyDialog.findViewById(R.id.current_balace_row);
        currentBalanceRow.setVisibility(View.GONE);
        ncellPaymentLayout.setVisibility(View.VISIBLE);

        currentBalance = (TextView) buyDialog.findViewById(R.id.currentBalanceAmountText);
        final TextView totalAmount = (TextView) buyDialog.findViewById(R.id.totalamount);
        final Double currentBalanceAmount = Double.parseDouble(user.getUserBalance());
        final Button okPurchaseButton = (Button) buyDialog.findViewById(R.id.okPurchaseButton);
        final ImageView cancelButton = (ImageView) buyDialog.findViewById(R.id.cancelButton);
        final Spinner spinner = (Spinner) buyDialog.findViewById(R.id.spinner);
        // Field, not local, so that the lists built by the switch listener replace it.
        durationList = new ArrayList<>();

        // entries 3 to 5 are the renewal prices, 0 to 2 the one-time prices
        for (int kk = 3; kk < 6; kk++) {

            BuySpinnerItem buySpinnerItem = new BuySpinnerItem();
            buySpinnerItem.setDuration(channelPackage.getPackagePrice().get(kk).getDuration() + " " +
                    channelPackage.getPackagePrice().get(kk).getType());
            durationList.add(channelPackage.getPackagePrice().get(kk).getDuration() + " " +
                    channelPackage.getPackagePrice().get(kk).getType());
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context,
                R.layout.spinner_item_default, durationList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_row_new);
        arrayAdapter.notifyDataSetChanged();
        spinner.setAdapter(arrayAdapter);

        int j = 0;
        // Positions 0 to 2 correspond to entries 3 to 5 while the renewal labels are shown. A
        // one-month renewal entry at index 5, for example, gives j = 2.
        for (int i = 0; i < 3; i++) {

            if (channelPackage.getPackagePrice().get(i + 3).getType().equalsIgnoreCase("month") &&
                    channelPackage.getPackagePrice().get(i + 3).getDuration() == 1) {
                j = i;
            }
        }
        spinner.setSelection(j);

        // On each toggle this rebuilds the labels from entries 0 to 2 (off) or 3 to 5 (on),
        // preselects the one-month entry within that set, and replaces the selection listener with
        // one that adds 3 only while the switch is checked.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {

                durationList = new ArrayList<>();
                int j = 0;
                if (!isOn) {
                    for (int kk = 0; kk < 3; kk++) {

                        BuySpinnerItem buySpinnerItem = new BuySpinnerItem();
                        buySpinnerItem.setDuration(channelPackage.getPackagePrice().get(kk).getDuration() + " " +
                                channelPackage.getPackagePrice().get(kk).getType());
                        durationList.add(channelPackage.getPackagePrice().get(kk).getDuration() + " " +
                                channelPackage.getPackagePrice().get(kk).getType());

                    }
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>
                            (context, R.layout.spinner_item_default, durationList);

                    arrayAdapter.setDropDownViewResource(R.layout.spinner_row_new);
                    arrayAdapter.notifyDataSetChanged();
                    spinner.setAdapter(arrayAdapter);

                    for (int i = 0; i < 3; i++) {
                        if (channelPackage.getPackagePrice().get(i).getType().equalsIgnoreCase("month") &&
                                channelPackage.getPackagePrice().get(i).getDuration() == 1) {
                            j = i;
                        }
                    }

                    spinner.setSelection(j);

                } else {

                    for (int kk = 3; kk < 6; kk++) {

                        BuySpinnerItem buySpinnerItem = new BuySpinnerItem();
                        buySpinnerItem.setDuration(channelPackage.getPackagePrice().get(kk).getDuration() + " " +
                                channelPackage.getPackagePrice().get(kk).getType());
                        durationList.add(channelPackage.getPackagePrice().get(kk).getDuration() + " " +
                                channelPackage.getPackagePrice().get(kk).getType());

                    }

                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context,
                            R.layout.spinner_item_default, durationList);
                    arrayAdapter.setDropDownViewResource(R.layout.spinner_row_new);
                    arrayAdapter.notifyDataSetChanged();
                    spinner.setAdapter(arrayAdapter);

                    for (int i = 0; i < 3; i++) {

                        if (channelPackage.getPackagePrice().get(i + 3).getType().equalsIgnoreCase("month") &&
                                channelPackage.getPackagePrice().get(i + 3).getDuration() == 1) {
                            j = i;
                        }
                    }

                    spinner.setSelection(j);
                }

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        Timber.e("Buy Position : %s", "" + i + l);
                        // Adds 3 while renewal is on. For example, renewal on, position 1, reads
                        // entry 4, and renewal off, position 1, reads entry 1.
                        i = switchBtn.isChecked() ? i + 3 : i;
                        try {

                            time_span = channelPackage.getPackagePrice().get(i).getType();
                            durationNumber = String.valueOf(channelPackage.getPackagePrice().get(i).getDuration());
                            timePeriodTextView.setVisibility(View.VISIBLE);

                            totalPriceForChannel = Double.parseDouble(channelPackage.getPackagePrice().get(i).getPrice());

                            totalAmount.setText("NRs " + String.valueOf(totalPriceForChannel));

                        } catch (NumberFormatException e) {
                            totalAmount.setText("N/A");
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }
        });

        // Until the switch is first toggled, this listener always adds 3 and reads from the
        // renewal entries, which match the labels built above.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Timber.e("Buy Position : %s", "" + i + l);
                i = 3 + i;
                try {

                    time_span = channelPackage.getPackagePrice().get(i).getType();
                    durationNumber = String.valueOf(channelPackage.getPackagePrice().get(i).getDuration());
                    timePeriodTextView.setVisibility(View.VISIBLE);

                    totalPriceForChannel = Double.parseDouble(channelPackage.getPackagePrice().get(i).getPrice());

                    totalAmount.setText("NRs " + String.valueOf(totalPriceForChannel));

                } catch (NumberFormatException e) {
                    totalAmount.setText("N/A");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        channelText.setText(channelPackage.getPackageName());
        currentBalance.setText("NRs " + currentBalanceAmount);

        if (channelPackage.getPurchasedType().equalsIgnoreCase("bought") && channelPackage.getExpiryFlag()) {
            okPurchaseButton.setText("Upgrade");
        } else {
            okPurchaseButton.setText("Buy");
        }

        // Final copy of the user, captured by the click listener below.
        final User finalUser = user;
        okPurchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String messgeOnclick = "";
                if (switchBtn.isChecked()) {
                    subscribed = true;

                    // The message is chosen from the stored period: "week" gives the weekly text,
                    // "days" the two-week text, and any other value the monthly text. For example,
                    // a period of "month" with the switch on gives the 30-day renewal message.
                    if (time_span.equalsIgnoreCase("week")) {
                        messgeOnclick = "Do you want to subscribe NET TV Weekly Renewal Pack? " +
                                "You will be charged from your Smartcell balance every 7 days.";
                    } else if (time_span.equalsIgnoreCase("days")) {

                        messgeOnclick = "Do you want to subscribe NET TV 2 weeks Renewal Pack? " +
                                "You will be charged from your Smartcell balance every 14 days.";
                    } else {
                        messgeOnclick = "Do you want to subscribe NET TV Monthly Renewal Pack? " +
                                "You will be charged from your Smartcell balance every 30 days. ";
                    }

                } else {
                    subscribed = false;
                    if (time_span.equalsIgnoreCase("week")) {
                        messgeOnclick = "Do you want to buy NET TV Weekly OneTime Pack? " +
                                "You will be charged from your Smartcell balance.";
                    } else if (time_span.equalsIgnoreCase("days")) {

                        messgeOnclick = "Do you want to buy NET TV 2 weeks OneTime Pack? " +
                                "You will be charged from your Smartcell balance.";
                    } else {
                        messgeOnclick = "Do you want to buy NET TV monthly OneTime Pack? " +
                                "You will be charged from your Smartcell balance.";
                    }
                }

                buyDialog.dismiss();

                try {


                    // The low-balance prompt appears only when the balance is below the price and
                    // the user type is not LOGIN_SMARTCELL. A SmartCell user with a balance of 0
                    // and a price of 99 still reaches confirmation.
                    if (!(currentBalanceAmount >= totalPriceForChannel)
                            && !finalUser.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {

                        showLowBalanceDialog(context);
                    } else {

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle("Confirm Purchase");
                        alertDialog.setMessage(messgeOnclick);
                        alertDialog.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                        if (switchBtn.isChecked()) {
                                            is_subscribed = "1";
                                        } else {
                                            is_subscribed = "0";
                                        }

                                        // The listener gets the telephone, package id, stored
                                        // period and duration, and the renewal flag read when OK
                                        // is pressed.
                                        smartCellChannelPackagePurchaseConformListener.onSmartCellChannelPackagePurchaseConform(finalUser.getTelephone(),
                                                channelPackage.getPackageId(),
                                                time_span,
                                                durationNumber,
                                                is_subscribed);
                                    }
                                });
                        alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog2 = alertDialog.create();
                        alertDialog2.setCancelable(false);
                        alertDialog2.show();
                    }

                } catch (NumberFormatException e) {


                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(context);
                    errorBuilder.setMessage("Unexpected exception occured! Please try again later...");
                    errorBuilder.setCancelable(false);
                    errorBuilder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog1.dismiss();
                        }
                    });
                    alertDialog1 = errorBuilder.create();
                    alertDialog1.show();
                }


            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
            }
        });


        buyDialog.show();

    }

    /**
     * Confirms a purchase of the package at position in ncellPackageData without showing a price
     * dialog. On OK it passes that package's subscription id to the listener. position must be a
     * valid index into getNcellPackage(), because the name is read immediately.
     */
    public void showNcellPackageBuyDialog(final Context context, final NcellPackageData ncellPackageData, final int position) {

        // Show dialog to confirm purchase
        String confirmationMessage = "Are you sure you want to buy " + ncellPackageData.getNcellPackage().get(position).getPackageName() +
                "? Press OK to continue with the purchase.";

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Confirm Purchase");
        alertDialog.setMessage(confirmationMessage);
        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        onNcellPackagePurchaseConformListener.onNcellPackagePurchaseConform(
                                ncellPackageData.getNcellPackage().get(position).getSubscriptionId());
                    }
                });
        alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog2 = alertDialog.create();
        alertDialog2.setCancelable(false);
        alertDialog2.show();

    }

    /**
     * Static top-up prompt shared by every purchase flow. "Topup Now" closes it and hands the same
     * context to RechargeDialog.showRechargeDialog. "Dismiss" only closes it.
     */
    public static void showLowBalanceDialog(final Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Low Balance");
        alertDialog.setMessage("You don't have enough balance. Please recharge your balance.");
        alertDialog.setPositiveButton("Topup Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                RechargeDialog.showRechargeDialog(context);
            }
        });
        alertDialog.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog2 = alertDialog.create();
        alertDialog2.setCancelable(false);
        alertDialog2.show();
    }

    /**
     * Confirms an operator purchase of the price entry at position in a ChannelPackage, using
     * subscribed and is_subscribed as supplied by the caller. The caller is expected to have shown
     * progress_coupon_package; it is hidden again on CANCEL and when a number fails to parse.
     */
    public void showNcellConfirmDialogPackage(final Context context, final User user,
                                              final ChannelPackage channelPackage,
                                              final boolean subscribed, final String is_subscribed,
                                              final int position, final ProgressBar
                                                      progress_coupon_package) {
        try {
            // These locals shadow the static fields of the same names, so this flow leaves the
            // shared spinner state untouched.
            final String time_span = channelPackage.getPackagePrice().get(position).getType();
            final String durationNumber = String.valueOf(channelPackage.getPackagePrice().get(position).getDuration());
            String messgeOnclick = "";

            messgeOnclick = showRenewalOneTimeMessage(user.getIsTrial(), subscribed, time_span);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle("Confirm Purchase");
            alertDialog.setMessage(messgeOnclick);
            alertDialog.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                            // The flag forwarded here is the caller's is_subscribed parameter, not
                            // the instance field.
                            ncellChannelPackagePurchaseConformListener.onNcellChannelPackagePurchaseConform(user.getTelephone(),
                                    channelPackage.getPackageId(), time_span, durationNumber,
                                    is_subscribed);
                        }
                    });
            alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    progress_coupon_package.setVisibility(View.GONE);

                }
            });
            AlertDialog alertDialog2 = alertDialog.create();
            alertDialog2.setCancelable(false);
            alertDialog2.show();

        } catch (NumberFormatException e) {
            // The progress bar is hidden before the error dialog, so the caller's screen does not
            // keep spinning behind it.
            progress_coupon_package.setVisibility(View.GONE);
            AlertDialog.Builder errorBuilder = new AlertDialog.Builder(context);
            errorBuilder.setMessage("Unexpected exception occured! Please try again later...");
            errorBuilder.setCancelable(false);
            errorBuilder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog1.dismiss();
                }
            });
            alertDialog1 = errorBuilder.create();
            alertDialog1.show();
        }
    }

    /**
     * Builds the same trial-aware confirmation for the price entry at position. Its OK button only
     * closes the dialog, and CANCEL also hides the caller's progress bar.
     */
    public void showGiftDialogPackage(Context context, User user,
                                      ChannelPackage channelPackage, boolean subscribed,
                                      String is_subscribed, int position,
                                      ProgressBar progress_coupon_package) {
        try {

            final String time_span = channelPackage.getPackagePrice().get(position).getType();
            String durationNumber = String.valueOf(channelPackage.getPackagePrice().get(position).getDuration());
            String messgeOnclick = "";

            messgeOnclick = showRenewalOneTimeMessage(user.getIsTrial(), subscribed, time_span);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle("Confirm Purchase");
            alertDialog.setMessage(messgeOnclick);
            alertDialog.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    });
            alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    progress_coupon_package.setVisibility(View.GONE);

                }
            });
            AlertDialog alertDialog2 = alertDialog.create();
            alertDialog2.setCancelable(false);
            alertDialog2.show();

        } catch (NumberFormatException e) {
            progress_coupon_package.setVisibility(View.GONE);
            AlertDialog.Builder errorBuilder = new AlertDialog.Builder(context);
            errorBuilder.setMessage("Unexpected exception occured! Please try again later...");
            errorBuilder.setCancelable(false);
            errorBuilder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog1.dismiss();
                }
            });
            alertDialog1 = errorBuilder.create();
            alertDialog1.show();
        }
    }

    /**
     * SmartCell confirmation chosen by position: 0 is the weekly text, 1 the two-week text, and
     * any other value the monthly text. An is_subscribed of "1" (ignoring case) selects the
     * renewal wording. On OK, the type and duration of the entry at position go to the SmartCell
     * listener with the given number.
     */
    public void showSmartCellConfirmDialogPackage(final Context context, final String number, final ChannelPackage channelPackage, final String is_subscribed, final int position
            , final ProgressBar progress_coupon_package) {

        // Show dialog to confirm purchase
        String confirmationMessage = "";
        if (position == 0) {
            if (is_subscribed.equalsIgnoreCase("1")) {

                confirmationMessage = "Do you want to subscribe NET TV Weekly Renewal Pack? You will be charged from your Smartcell balance every 7 days.";
            } else {

                confirmationMessage = "Do you want to buy NET TV Weekly OneTime Pack? You will be charged from your Smartcell balance.";
            }
        } else if (position == 1) {

            if (is_subscribed.equalsIgnoreCase("1")) {

                confirmationMessage = "Do you want to subscribe NET TV 2 weeks Renewal Pack? You will be charged from your Smartcell balance every 14 days.";
            } else {
                confirmationMessage = "Do you want to buy NET TV 2 weeks OneTime Pack? You will be charged from your Smartcell balance.";

            }

        } else {

            if (is_subscribed.equalsIgnoreCase("1")) {

                confirmationMessage = "Do you want to subscribe NET TV Monthly Renewal Pack? You will be charged from your Smartcell balance every 30 days. ";
            } else {
                confirmationMessage = "Do you want to buy NET TV monthly OneTime Pack? You will be charged from your Smartcell balance.";
            }

        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Confirm Purchase");
        alertDialog.setMessage(confirmationMessage);
        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        smartCellChannelPackagePurchaseConformListener.onSmartCellChannelPackagePurchaseConform(
                                number,
                                channelPackage.getPackageId(),
                                channelPackage.getPackagePrice().get(position).getType(),
                                String.valueOf(channelPackage.getPackagePrice().get(position).getDuration()),
                                is_subscribed);
                    }
                });
        alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                progress_coupon_package.setVisibility(View.GONE);
            }
        });
        // Shown straight from the builder, so unlike the other confirmations it is not made
        // non-cancelable.
        alertDialog.show();

    }

    /**
     * Setters that register the callback for each purchase kind. Each stores the reference as
     * given and replaces any earlier one; nothing is checked or called here.
     */
    public void setOnSingleChannelBuyConformListner(SingleChannelBuyConformListener singleChannelBuyConformListner) {
        this.singleChannelBuyConformListner = singleChannelBuyConformListner;
    }

    public void setOnSingleMovieBuyConformListner(SingleMovieBuyConformListener singleMovieBuyConformListner) {
        this.singleMovieBuyConformListner = singleMovieBuyConformListner;
    }

    public void setOnChannelPackagePurchaseConformListener(ChannelPackagePurchaseConformListener onChannelPackagePurchaseConformListener) {
        this.onChannelPackagePurchaseConformListener = onChannelPackagePurchaseConformListener;
    }

    public void setOnNcellChannelPackagePurchaseConformListener(NcellChannelPackagePurchaseConformListener ncellChannelPackagePurchaseConformListener) {
        this.ncellChannelPackagePurchaseConformListener = ncellChannelPackagePurchaseConformListener;
    }

    public void setOnSmartCellChannelPackagePurchaseConformListener(SmartCellChannelPackagePurchaseConformListener smartCellChannelPackagePurchaseConformListener) {
        this.smartCellChannelPackagePurchaseConformListener = smartCellChannelPackagePurchaseConformListener;
    }

    public void setOnNcellChannelPackagePurchaseConformListenerMain(NcellChannelPackagePurchaseConformListenerMain ncellChannelPackagePurchaseConformListenerMain) {
        this.ncellChannelPackagePurchaseConformListenerMain = ncellChannelPackagePurchaseConformListenerMain;
    }

    public void setOnSmartCellChannelPackagePurchaseConformListenerMain(SmartCellChannelPackagePurchaseConformListenerMain smartCellChannelPackagePurchaseConformListenerMain) {
        this.smartCellChannelPackagePurchaseConformListenerMain = smartCellChannelPackagePurchaseConformListenerMain;
    }

    public void setOnMoviePackagePurchaseConformListener(MoviePackagePurchaseConformListener onMoviePackagePurchaseConformListener) {
        this.onMoviePackagePurchaseConformListener = onMoviePackagePurchaseConformListener;
    }

    public void setOnPremiumPackagePurchaseConformListener(PremiumPackagePurchaseConformListener onPremiumPackagePurchaseConformListener) {
        this.onPremiumPackagePurchaseConformListener = onPremiumPackagePurchaseConformListener;
    }

    public void setOnNcellPackagePurchaseConformListener(NcellPackagePurchaseConformListener onNcellPackagePurchaseConformListener) {
        this.onNcellPackagePurchaseConformListener = onNcellPackagePurchaseConformListener;
    }

    /**
     * Builds the confirmation text from the trial flag (1 or 0), the renewal choice and the
     * period. Within each combination, "day" and "week" (ignoring case) get their own wording and
     * any other period falls to the monthly text. Any other isTrial value returns an empty string.
     * For example, isTrial 1, subscribed true and "week" gives the weekly renewal text with the
     * free-period note.
     */
    private String showRenewalOneTimeMessage(int isTrial, boolean subscribed, String timeSpan) {
        String messgeOnclick = "";
        if (isTrial == 1 && subscribed == true) {

            if (timeSpan.equalsIgnoreCase("day")) {

                messgeOnclick = "Do you want to subscribe NET TV Daily Renewal Pack? "
                        + "You will be charged from your Ncell balance every 24 hours " +
                        "after 1 week free period expires.";
            } else if (timeSpan.equalsIgnoreCase("week")) {

                messgeOnclick = "Do you want to subscribe NET TV Weekly Renewal Pack? "
                        + "You will be charged from your Ncell balance every 7 days after 1 week free period expires.";
            } else {
                messgeOnclick = "Do you want to subscribe NET TV Monthly Renewal Pack? "
                        + "You will be charged from your Ncell balance every 30 days after 1 week  free period expires.";
            }

        } else if (isTrial == 1 && subscribed == false) {

            if (timeSpan.equalsIgnoreCase("day")) {
                messgeOnclick = "Do you want to buy NET TV Daily OneTime Pack? "
                        + "You will be charged from your Ncell balance.";
            } else if (timeSpan.equalsIgnoreCase("week")) {
                messgeOnclick = "Do you want to buy  NET TV Weekly OneTime Pack? "
                        + "Your will be charged from your Ncell balance.";
            } else {
                messgeOnclick = "Do you want to buy  NET TV Monthly OneTime Pack? "
                        + "Your will be charged from your Ncell balance.";
            }

        } else if (isTrial == 0 && subscribed == true) {

            if (timeSpan.equalsIgnoreCase("day")) {

                messgeOnclick = "Do you want to subscribe NET TV Daily Renewal Pack? "
                        + "You will be charged from your Ncell balance every 24 hours.";
            } else if (timeSpan.equalsIgnoreCase("week")) {
                messgeOnclick = "Do you want to subscribe NET TV Weekly Renewal Pack? "
                        + "You will be charged from your Ncell balance every 7 days.";
            } else {
                messgeOnclick = "Do you want to subscribe NET TV Monthly Renewal Pack? "
                        + "You will be charged from your Ncell balance every 30 days.";
            }

        } else if (isTrial == 0 && subscribed == false) {

            if (timeSpan.equalsIgnoreCase("day")) {

                messgeOnclick = "Do you want to buy NET TV Daily OneTime Pack? "
                        + "You will be charged from you Ncell balance.";
            } else if (timeSpan.equalsIgnoreCase("week")) {

                messgeOnclick = "Do you want to buy  NET TV Weekly OneTime Pack? "
                        + "Your will be charged from your Ncell balance. ";
            } else {

                messgeOnclick = "Do you want to buy  NET TV Monthly OneTime Pack? "
                        + "Your will be charged from your Ncell balance. ";
            }
        }
        return messgeOnclick;
    }

    /**
     * Coupon dialog for a ChannelPackage. It shows the daily, weekly or monthly price for position
     * 0, 1 or other. On redeem it sends the user's bearer header, the entered code, the package
     * id, the entry type, the renewal flag and the dialog itself to the channel-package listener,
     * which decides when to close it.
     */
    private void showConfrimPackageDialog(final Context context, final ChannelPackage channelPackage, final int position, final String is_subscribed) {
        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);

        final Dialog buyDialog = new Dialog(context, android.R.style.Theme);
        // Keeps the soft keyboard hidden when the dialog opens, even though it contains a text
        // field.
        buyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        buyDialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        buyDialog.setContentView(R.layout.cupon_offer_package_dialog);

        // Edit Text cupon
        editTextRedeem = (EditText) buyDialog.findViewById(R.id.edit_redeem);
        final Button redeemButton = (Button) buyDialog.findViewById(R.id.reedem_button);
        final TextView txt_week_coupon = (TextView) buyDialog.findViewById(R.id.tx_week_coupon);
        textViewPrice = (TextView) buyDialog.findViewById(R.id.price_confirm_copuon);
        final TextView expiry_date = (TextView) buyDialog.findViewById(R.id.expiry_date_confirm);
        final TextView coupon_package_title = (TextView) buyDialog.findViewById(R.id.coupon_package_title);
        final TextView confirm_package_description = (TextView) buyDialog.findViewById(R.id.confirm_package_description);
        price_modified = (TextView) buyDialog.findViewById(R.id.price_modified);
        saved_packageg_amount = (TextView) buyDialog.findViewById(R.id.saved_packageg_amount);
        progess_coupon_package = (ProgressBar) buyDialog.findViewById(R.id.progess_coupon_package);
        coupon_package_title.setText(channelPackage.getPackageName());
        confirm_package_description.setText("Thank you for your interest. You can find details below.");

        TextWatcher inputTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {
                Timber.d(s + "start" + start + "count" + before + "after" + after);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Timber.d(s + "start" + start + "count" + count + "after");

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The redeem button uses the accent colour while any code is typed, and a dimmed
                // colour when the field is empty.
                if (s.toString().length() > 0) {
                    redeemButton.setBackgroundColor(context.getResources().getColor(R.color.colorAccent_85));

                } else {
                    redeemButton.setBackgroundColor(context.getResources().getColor(R.color.text_white_70));
                }
                Timber.d(s + "start");


            }
        };

        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank code only sets an error on the field; no listener is called.
                if (editTextRedeem.getText().toString().length() > 0) {
                    AUTHORIZATION = "Bearer " + user.getToken();

                    onChannelPackagePurchaseConformListener.onChannelPackagePurchaseConform
                            (AUTHORIZATION,
                                    editTextRedeem.getText().toString(),
                                    channelPackage.getPackageId(),
                                    channelPackage.getPackagePrice().get(position).getType(),
                                    is_subscribed, buyDialog);

                } else {
                    editTextRedeem.setError("Code cann't be blank");
                }

            }
        });

        // position selects both the price entry and the labels: 0 is daily, 1 weekly, and any
        // other value monthly. Any other value reads entry 2, so the package needs at least three
        // entries.
        if (position == 0) {
            txt_week_coupon.setText("Daily Pack");
            textViewPrice.setText("NRs. " + channelPackage.getPackagePrice().get(0).getPrice());
            expiry_date.setText("Expires in 1 Day");
        } else if (position == 1) {
            textViewPrice.setText("NRs. " + channelPackage.getPackagePrice().get(1).getPrice());
            expiry_date.setText("Expires in 1 Week");
            txt_week_coupon.setText("Weekly Pack");

        } else {

            textViewPrice.setText("NRs. " + channelPackage.getPackagePrice().get(2).getPrice());
            expiry_date.setText("Expires in 1 Month");
            txt_week_coupon.setText("Monthly Pack");
        }

        // The watcher is attached after setup, so the colour changes apply only to the user's
        // edits.
        editTextRedeem.addTextChangedListener(inputTextWatcher);
        buyDialog.show();

    }


    /**
     * Receives the subscription id of the package confirmed in showNcellPackageBuyDialog.
     */
    public interface NcellPackagePurchaseConformListener {
        void onNcellPackagePurchaseConform(int packageId);
    }

    /**
     * Called from the premium dialog with the stored duration and period. The third argument is
     * always passed as an empty string.
     */
    public interface PremiumPackagePurchaseConformListener {
        void onPremiumPackagePurchaseConform(String duration, String timeSpan, String packageId);
    }

    /**
     * Called from the movie-package dialog with the stored duration and period, and an empty third
     * argument.
     */
    public interface MoviePackagePurchaseConformListener {
        void onMoviePackagePurchaseConform(String duration, String timeSpan, String packageId);
    }

    /**
     * Called from showSmartCellChannelPackageBuyDialog and showSmartCellConfirmDialogPackage with
     * a phone number, package id, period, duration as text, and "1" or "0".
     */
    public interface SmartCellChannelPackagePurchaseConformListener {
        void onSmartCellChannelPackagePurchaseConform(String number, int packageId, String time_span, String durationNumber,
                                                      String is_subscribed);
    }

    /**
     * Called from showNcellChannelPackageBuyDialog and showNcellConfirmDialogPackage, with the
     * same argument order as the SmartCell listener.
     */
    public interface NcellChannelPackagePurchaseConformListener {
        void onNcellChannelPackagePurchaseConform(String number, int packageId, String time_span, String durationNumber,
                                                  String is_subscribed);
    }

    /**
     * Offer-screen variant: it also receives the open offer Dialog, which the offer code leaves
     * open for the implementer to close.
     */
    public interface SmartCellChannelPackagePurchaseConformListenerMain {
        void onSmartCellChannelPackagePurchaseConform(Dialog dialog, String phoneNumber,
                                                      int packageId, String time_span,
                                                      String durationNumber, String is_subscribed);

    }

    /**
     * Called by showNcellDialogOffer with the offer Dialog, the phone number, the package id,
     * "day", "week" or "month", a duration of "1", and the renewal flag.
     */
    public interface NcellChannelPackagePurchaseConformListenerMain {
        void onNcellChannelPackagePurchaseConform(Dialog dialog, String phoneNumber,
                                                  int packageId, String time_span,
                                                  String durationNumber, String is_subscribed);
    }

    /**
     * Called only by the coupon dialog's redeem button. The arguments are the bearer header, the
     * entered code, the package id, the entry type, the renewal flag and the coupon Dialog, in
     * that order.
     */
    public interface ChannelPackagePurchaseConformListener {
        void onChannelPackagePurchaseConform(String id,
                                             String code,
                                             int packageId, String period, String promoCode, Dialog dialog);
    }

    /**
     * Called when a single-movie purchase is confirmed. The promo code passed is empty.
     */
    public interface SingleMovieBuyConformListener {
        void onSingleMovieBuyConform(String promoCode);
    }

    /**
     * Called when a single-channel purchase is confirmed, with the stored duration and period and
     * an empty promo code.
     */
    public interface SingleChannelBuyConformListener {
        void onSingleChannelBuyConform(String duration,
                                       String timeSpan, String promoCode);
    }


}
