/*
 * Lists individually purchased channels with a logo, a name and a reformatted expiry date.
 * onCreateViewHolder inflates each row and also builds the two SimpleDateFormat instances that
 * onBindViewHolder later uses, so binding relies on a holder having been created first, which
 * RecyclerView ensures. Logos are tried from Picasso's cache first and fetched over the network on
 * failure. The expiry text shown comes from FormatDate.changeDateFormat, not from the parsed Date.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.FormatDate;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.SingleChannel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChannelPurchaseRecyclerViewAdapter extends RecyclerView.Adapter<ChannelPurchaseRecyclerViewAdapter.ViewHolder> {

    private Context mContext;
    private List<SingleChannel> channelList;
    /**
     * Parsing pattern and display pattern. Both are built in onCreateViewHolder, so they stay null
     * until the first holder exists.
     */
    private SimpleDateFormat dateFormat,dateParse;
    /**
     * Holds the most recently parsed expiry and is shared by all rows, so it reflects only the
     * last bind.
     */
    private Date date;
    public ChannelPurchaseRecyclerViewAdapter(Context mContext, List<SingleChannel> channelList) {
        this.mContext = mContext;
        this.channelList = channelList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_channel_purchase_items,null);

        ViewHolder viewHolder = new ViewHolder(view);

        // Rebuilt on every holder creation, replacing the formatters for all rows. Locale.ENGLISH
        // keeps month names and digits independent of the device locale.
        dateParse = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
        dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position)
    {

        try {
            // A ParseException is only printed; date keeps its previous value and binding
            // continues.
            date = dateParse.parse(channelList.get(position).getExpiryDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Catches exceptions thrown while building the Picasso request, so a bad logo value still
        // lets the title and expiry text below be set.
        try {
            Picasso.with(mContext).load(channelList.get(position).getChannelLogo())
                    .placeholder(R.drawable.placeholder_livetv)
                    .networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.itemIcon, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Reads the list again when the callback fires instead of capturing the URL,
                    // so the retry uses whatever sits at this position when the cache load fails.
                    Picasso.with(mContext).load(channelList.get(position).getChannelLogo())
                            .placeholder(R.drawable.placeholder_livetv)
                            .into(viewHolder.itemIcon);
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // A new FormatDate is created for each bind, and its output is the text the row displays.
        FormatDate formatDate = new FormatDate();
        viewHolder.itemTitle.setText(channelList.get(position).getChannelName());
        viewHolder.itemExpiry.setText(formatDate.changeDateFormat(channelList.get(position).getExpiryDate()));

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty instead of throwing.
        return channelList != null ? channelList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView itemIcon;
        TextView itemTitle;
        TextView itemExpiry;

        public ViewHolder(View itemView) {
            super(itemView);

            itemIcon = itemView.findViewById(R.id.icon_channel);
            itemTitle = itemView.findViewById(R.id.title_channel);
            itemExpiry = itemView.findViewById(R.id.expiry_channel);
        }
    }
}
