/*
 * Lists purchasable Ncell packages by name and price and drives their purchase. Tapping a row
 * opens a BuyDialog for that position. When the user confirms, the dialog calls
 * onNcellPackagePurchaseConform, which asks the presenter for the purchase using a bearer token
 * built from the stored User. The presenter replies through
 * onFinishedGettingNcellPackagePurchaseData, which flags the stored VersionCheck for a package
 * update and shows the server's message, or through onErrorGettingNcellPackagePurchaseData, which
 * shows the error text. The Realm handle and the token are filled in onCreateViewHolder and shared
 * with these later callbacks.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.ncellpackagepayment;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;
import com.caltelix.nettv.nettvapp.ott.entity.payment.NcellPackageData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.NcellPackagePurchaseData;
import com.caltelix.nettv.nettvapp.ott.payment.ncellpackagepayment.NcellPackageApiInterface;
import com.caltelix.nettv.nettvapp.ott.payment.ncellpackagepayment.purchase.NcellPackagePurchasePresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.BuyDialog;

import io.realm.Realm;

public class PackageNcellListRecyclerViewAdapter extends RecyclerView.Adapter<PackageNcellListRecyclerViewAdapter.ViewHolder> implements NcellPackageApiInterface.NcellPackagePurchaseView, BuyDialog.NcellPackagePurchaseConformListener {

    private Activity context;
    private NcellPackageData ncellPackageData;
    BuyDialog buyDialog;
    NcellPackagePurchasePresImpl ncellPackagePurchasePres;
    Realm realm;
    /**
     * Filled in onCreateViewHolder, which runs before any row exists to be tapped, so it is set by
     * the time a purchase is confirmed.
     */
    String AUTHORIZATION;
    int id;

    public PackageNcellListRecyclerViewAdapter(Activity context, NcellPackageData ncellPackageData) {
        super();
        this.context = context;
        this.ncellPackageData = ncellPackageData;
        // The presenter gets this adapter as its view, so its results come back through the two
        // callbacks at the end of the class.
        ncellPackagePurchasePres = new NcellPackagePurchasePresImpl(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.package_item_list_ncell_item, null);
        ViewHolder viewHolder = new ViewHolder(view);

        // The Realm instance is opened once and kept for the purchase-result transaction; the user
        // lookup and token build repeat for every new holder.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        User user = RealmRead.findUser(realm);
        id = user.getUserId();
        AUTHORIZATION = "Bearer " + user.getToken();

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        String title = ncellPackageData.getNcellPackage().get(position).getPackageName();
        String packagePrice = String.valueOf(ncellPackageData.getNcellPackage().get(position).getPrice());

        // Each row reads as the package name, " @ Rs ", then String.valueOf of the price.
        viewHolder.itemTitle.setText(title + " @ Rs " + packagePrice);

    }

    @Override
    public int getItemCount() {
        return ncellPackageData.getNcellPackage().size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView itemTitle;


        public ViewHolder(View view) {
            super(view);
            itemTitle = (TextView) view.findViewById(R.id.packageName);

            this.itemView.setClickable(true);

            this.itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int itemposition = getAdapterPosition();
            // NO_POSITION occurs when a holder is tapped after its item was removed or before
            // layout settles; opening the dialog then would index a stale position.
            if (itemposition == RecyclerView.NO_POSITION) {
                return;
            }
            // A fresh dialog is built on each tap and pointed back at this adapter, so its
            // confirmation reaches the presenter.
            buyDialog = new BuyDialog();
            buyDialog.setOnNcellPackagePurchaseConformListener(PackageNcellListRecyclerViewAdapter.this);
            buyDialog.showNcellPackageBuyDialog(context, ncellPackageData, itemposition);
        }

    }

    @Override
    public void onNcellPackagePurchaseConform(int packageTypeId) {
        // The package type id comes from the dialog's callback, not from the tapped row's
        // position.
        ncellPackagePurchasePres.getNcellPackagePurchaseData(AUTHORIZATION, packageTypeId);
    }

    @Override
    public void onFinishedGettingNcellPackagePurchaseData(NcellPackagePurchaseData ncellPackagePurchaseData) {

        // Runs synchronously on the Realm opened in onCreateViewHolder, so Realm's thread rule
        // requires this callback to arrive on that same thread.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                VersionCheck versionCheck = realm.where(VersionCheck.class).findFirst();
                versionCheck.setmNcellPackageUpdateCheck(true);
                realm.insertOrUpdate(versionCheck);
            }
        });
        // Anchored to the activity's content root because the adapter has no view of its own to
        // attach a Snackbar to.
        Snackbar.make(context.findViewById(android.R.id.content), ncellPackagePurchaseData.getSuccessMessage(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onErrorGettingNcellPackagePurchaseData(String message) {
        Snackbar.make(context.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }
}
