/*
 * Shows channels, each with a logo and a name, from a list of ChannelsItem that can be swapped
 * later through dataSetChanged. Each logo is first requested from Picasso's cache only; on a miss
 * the same URL is loaded again with the default network policy. A blank logo URL skips loading,
 * and an exception during the logo step falls back to the placeholder image. The name is set
 * whether or not the logo step fails.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.ncellpackagepayment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.ChannelsItem;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NcellPackageListRecyclerViewAdapter extends RecyclerView.Adapter<NcellPackageListRecyclerViewAdapter.ViewHolder> {

    final String TAG = getClass().getSimpleName();

    private Activity context;
    private List<ChannelsItem> channelList;

    int size;

    public NcellPackageListRecyclerViewAdapter(Activity context, List<ChannelsItem> channelList) {
        super();
        this.context = context;
        this.channelList = channelList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        // Inflating with a null parent means the inflater applies none of the layout root's layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.package_item_list_single_channel_item, null);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        String title = channelList.get(position).getChannelName();

        try {
            // A null logo URL throws here. The catch below logs it and shows the placeholder, and
            // the title is still set afterwards.
            final String logo = channelList.get(position).getChannelLogo();
            // With an empty URL no request is made and the image view is not reset for this
            // holder.
            if (!logo.equalsIgnoreCase("")) {
                Picasso.with(context)
                        .load(channelList.get(position).getChannelLogo())
                        .placeholder(R.drawable.placeholder_livetv)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(viewHolder.itemImage, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // Uses the logo URL read at bind time, so later list changes do
                                // not affect it.
                                Picasso.with(context)
                                        .load(logo)
                                        .placeholder(R.drawable.placeholder_livetv)
                                        .into(viewHolder.itemImage);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Cancelling stops an earlier request made for this recycled view from later
            // overwriting the placeholder.
            Picasso.with(context).cancelRequest(viewHolder.itemImage);
            viewHolder.itemImage.setImageResource(R.drawable.placeholder_livetv);
        }

        viewHolder.itemTitle.setText(title);

    }

    @Override
    public int getItemCount() {
        return channelList.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView itemImage;
        private TextView itemTitle;

        public ViewHolder(View view) {
            super(view);
            itemImage = (ImageView) view.findViewById(R.id.videoIcon);
            itemTitle = (TextView) view.findViewById(R.id.tvTitle);

            this.itemImage.setClickable(true);

            this.itemImage.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
        }

    }

    /**
     * Stores the given list reference as the new data source, then redraws every row.
     */
    public void dataSetChanged(List<ChannelsItem> channelList) {
        this.channelList = channelList;
        notifyDataSetChanged();
    }
}
