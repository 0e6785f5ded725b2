/*
 * Shows a list of KoseliList records, one row each with the record's name and user email. Tapping
 * a row's "view all" text opens a full-screen dialog filled with that record's details. The
 * adapter reads directly from the list given to the constructor. The Activity is kept only so the
 * dialog has a context to show in.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.koseli;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.FormatDate;
import com.caltelix.nettv.nettvapp.ott.entity.koseli.KoseliList;

import java.util.List;

public class KoseliListRecyclerViewAdapter extends RecyclerView.Adapter<KoseliListRecyclerViewAdapter.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy, so edits the caller makes appear here once the
     * adapter is notified.
     */
    List<KoseliList> koseliLists;
    /**
     * Dialogs need an Activity context to attach their window, which is why this is an Activity
     * rather than a plain Context.
     */
    private Activity mContext;

    public KoseliListRecyclerViewAdapter(Activity mContext, List<KoseliList> koseliLists) {
        this.mContext = mContext;
        this.koseliLists = koseliLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the view is inflated with no parent, the row root's layout_* attributes are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.koseli_list_single, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Prefixing an empty string turns a null name into the text "null" instead of passing null
        // to setText.
        holder.giftPackagename.setText(""+koseliLists.get(position).getName());
        holder.gift_email.setText(""+koseliLists.get(position).getUserEmail());
        // Each bind sets a new listener, which replaces the one the recycled view had for its
        // previous row.
        holder.viewAllKoseliInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the whole record so it can fill every field from it.
                showKoseliDialog(koseliLists.get(position));

            }
        });


    }

    @Override
    public int getItemCount() {
        // The list must not be null, because there is no guard before size().
        return koseliLists.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * viewAllKoseliInfo is the tap target. The other two views only display text.
         */
        TextView viewAllKoseliInfo, giftPackagename, gift_email;

        public ViewHolder(View view) {
            super(view);

            viewAllKoseliInfo = (TextView) view.findViewById(R.id.gift_viewAll);
            giftPackagename = (TextView) view.findViewById(R.id.gift_packagename);
            gift_email = (TextView) view.findViewById(R.id.gift_email);

        }
    }

    /**
     * Each call builds, fills and shows a fresh dialog for one record. The dialog is dismissed
     * through its back icon.
     */
    private void showKoseliDialog(KoseliList koseliList) {
        final Dialog buyDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        buyDialog.getWindow().setLayout(-1, -1);
        buyDialog.requestWindowFeature(1);
        // The window feature must be requested before setContentView, because Android throws if a
        // feature is requested after content is set.
        buyDialog.setContentView(R.layout.dialog_user_koseli);

        TextView giftName = (TextView) buyDialog.findViewById(R.id.gift_name);
        TextView giftPhone = (TextView) buyDialog.findViewById(R.id.gift_phone);
        TextView giftUserName = (TextView) buyDialog.findViewById(R.id.gift_userName);
        TextView giftPackage = (TextView) buyDialog.findViewById(R.id.gift_package);
        TextView giftDurationData = (TextView) buyDialog.findViewById(R.id.gift_duration_data);
        TextView giftPriceData = (TextView) buyDialog.findViewById(R.id.gift_price_data);
        TextView giftExpiryData = (TextView) buyDialog.findViewById(R.id.gift_expiry_data);
        TextView giftPriceDiscount = (TextView) buyDialog.findViewById(R.id.gift_price_dicount);
        TextView giftSentAtData = (TextView) buyDialog.findViewById(R.id.gift_sentAt_data);


        FrameLayout frameNotification = (FrameLayout) buyDialog.findViewById(R.id.frame_notificaion);
        ImageView backChannel = (ImageView) buyDialog.findViewById(R.id.back_channel);

        // The shared dialog layout has a notification frame, and it is hidden here.
        frameNotification.setVisibility(View.GONE);
        backChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
            }
        });

        giftName.setText(""+koseliList.getName());
        giftPhone.setText(""+koseliList.getTelephone());
        giftUserName.setText(""+koseliList.getUserEmail());
        // The package field shows the record name, the same value as giftName.
        giftPackage.setText(""+koseliList.getName());
        giftDurationData.setText(""+koseliList.getTime());
        // An amount of 500 displays as "Nrs. 500". The discounted price gets an extra trailing
        // space.
        giftPriceData.setText("Nrs. "+koseliList.getAmount());
        giftPriceDiscount.setText("Nrs. "+koseliList.getDiscountedAmount()+" ");
        // With amount 500 and discount 400, the struck-through "Nrs. 500" shows beside "Nrs. 400
        // ". When the two are equal, the original price goes INVISIBLE, so it keeps its layout
        // space but shows only the discounted price.
        if (koseliList.getDiscountedAmount() == koseliList.getAmount()){
            giftPriceData.setVisibility(View.INVISIBLE);
        }else {
            giftPriceData.setVisibility(View.VISIBLE);
        }
        // The strike-through is applied whatever the visibility is, so the original price always
        // appears crossed out when it is visible. Its flags are built from the discount view's
        // flags.
        giftPriceData.setPaintFlags(giftPriceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        FormatDate format = new FormatDate();
        // Expiry and sent dates both go through the same FormatDate instance before they are
        // shown.
        giftExpiryData.setText(""+format.changeDateFormat(koseliList.getExpiryDate()));
        giftSentAtData.setText(""+format.changeDateFormat(koseliList.getCreatedAt()));

        buyDialog.show();
    }
}
