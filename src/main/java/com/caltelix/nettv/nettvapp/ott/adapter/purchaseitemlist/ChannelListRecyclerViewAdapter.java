/*
 * Shows a list of ChannelInclude items as rows of logo and name, inflating one row layout per
 * holder and filling it on bind. Logos load through Picasso from its cache first. On a cache miss,
 * the same URL is requested again with the network allowed. Rows whose logo string is empty get
 * the live TV placeholder instead. dataSetChanged swaps the whole backing list and redraws every
 * row.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.ChannelInclude;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChannelListRecyclerViewAdapter extends RecyclerView.Adapter<ChannelListRecyclerViewAdapter.ViewHolder>
{
    final String TAG = getClass().getSimpleName();
    private List<ChannelInclude> channelList;
    /**
     * Activity used both as the inflater source and as the Picasso context.
     */
    private Activity context;
    int size;
    public ChannelListRecyclerViewAdapter(Activity context, List<ChannelInclude> channelList)
    {
        this.context = context;
        this.channelList = channelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // With a null root, the layout_ attributes on the row's root element are not applied, so
        // the layout manager supplies default sizing for each row.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.purchase_item_list_single_channel_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position)
    {

        String channelName = channelList.get(position).getChannelName();

        // Only a non-empty logo string starts a Picasso request; the else branch covers the empty
        // case.
        if(!channelList.get(position).getChannelLogo().equalsIgnoreCase(""))
        {
            // Held in a final local so the error callback reloads the same URL this row was bound
            // with.
            final String channelLogo = channelList.get(position).getChannelLogo();
            Picasso.with(context).load(channelList.get(position).getChannelLogo())
                    .placeholder(R.drawable.placeholder_livetv)
                    .networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.itemImage, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Second attempt without the offline policy, so the image can be downloaded.
                    Picasso.with(context).load(channelLogo)
                            .placeholder(R.drawable.placeholder_livetv)
                            .into(viewHolder.itemImage);
                }
            });
        }
        else
        {
            // Cancelling matters for recycled holders: a request still running for an earlier row
            // would otherwise draw its logo over this placeholder.
            Picasso.with(context).cancelRequest(viewHolder.itemImage);
            viewHolder.itemImage.setImageResource(R.drawable.placeholder_livetv);
        }
        viewHolder.itemTitle.setText(channelName);
    }

    @Override
    public int getItemCount()
        {
            return channelList.size();
        }

    /**
     * Keeps the given list reference and redraws all rows, because notifyDataSetChanged carries no
     * information about which items moved.
     */
    public void dataSetChanged(List<ChannelInclude> channelList)
    {
        this.channelList = channelList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private ImageView itemImage;
        private TextView itemTitle;

        public ViewHolder(View view)
        {
            super(view);

            // videoIcon and tvTitle must exist in the row layout, or findViewById returns null and
            // the setters below fail.
            itemImage = view.findViewById(R.id.videoIcon);
            itemTitle = view.findViewById(R.id.tvTitle);
            // The image takes its own taps and routes them to this holder's onClick.
            itemImage.setClickable(true);
            itemImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {

        }
    }
}
