/*
 * Lists purchased channel packages with their name, description and expiry text. Each row's
 * view_channel button opens a ChannelsBottomSheetDialogFragment. That fragment receives the
 * package name and the package's included channels through its argument Bundle. The hosting
 * context must be a FragmentActivity, because the click handler casts it to reach the support
 * fragment manager.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.ChannelPackage;
import com.caltelix.nettv.nettvapp.ott.purchased.ChannelsBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ChannelPackagePurchaseRecyclerViewAdapter extends RecyclerView.Adapter<ChannelPackagePurchaseRecyclerViewAdapter.ViewHolder> {

    /**
     * Used only by the click handler, where it is cast to FragmentActivity.
     */
    private Context mContext;
    private List<ChannelPackage> channelList;
    public ChannelPackagePurchaseRecyclerViewAdapter(Context mContext, List<ChannelPackage> channelList) {
        this.mContext = mContext;
        this.channelList = channelList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without a root, so the row's root layout_ attributes are not applied against
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_channel_package_purchase_items,null);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.itemTitle.setText(channelList.get(position).getPackageName());
        holder.itemDescription.setText(channelList.get(position).getPackageDescription());
        holder.itemExpiry.setText(channelList.get(position).getExpiryDate());

        // holder.itemView here is the ViewHolder's own Button field, which hides
        // RecyclerView.ViewHolder.itemView, so the listener goes on the view_channel button rather
        // than on the whole row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // The package name and channel list are stored under the keys channelPackageName
                // and channelList in the fragment's arguments.
                bundle.putString("channelPackageName",channelList.get(position).getPackageName());
                // The cast requires getChannelIncludes to return an ArrayList whose elements are
                // Parcelable; any other List type throws ClassCastException at this point.
                bundle.putParcelableArrayList("channelList",(ArrayList<? extends Parcelable>)channelList.get(position).getChannelIncludes());


                ChannelsBottomSheetDialogFragment channelsBottomSheetDialogFragment =new ChannelsBottomSheetDialogFragment();
                channelsBottomSheetDialogFragment.setArguments(bundle);

                // The fragment's own tag is passed as the show tag; before the fragment has been
                // added, getTag returns null.
                channelsBottomSheetDialogFragment.show(((FragmentActivity)mContext).
                        getSupportFragmentManager(),channelsBottomSheetDialogFragment.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty instead of throwing.
        return channelList != null ? channelList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Button itemView;
        TextView itemTitle;
        TextView itemDescription;
        TextView itemExpiry;

        public ViewHolder(View itemView) {
            super(itemView);

            itemTitle = itemView.findViewById(R.id.title_channel);
            itemDescription = itemView.findViewById(R.id.description_channel);
            itemExpiry = itemView.findViewById(R.id.expiry_channel);

            // Written through this. to reach the Button field, because the constructor parameter
            // of the same name hides it.
            this.itemView = itemView.findViewById(R.id.view_channel);

        }
    }
}
