/*
 * Builds a vertical list of categories, each row showing its key as a header above a horizontal
 * RecyclerView of that key's channels. keyHash fixes the row order and channelHash supplies each
 * row's channels, while the row count comes from channelHash's size. When channel data changes,
 * the UpdateChannelData callback getUpdate refreshes the whole list.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.elearning;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.channel.ChannelHorizontalRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.channels.ChannelApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ELearningCategoryRecyclerViewAdapter extends RecyclerView.Adapter<ELearningCategoryRecyclerViewAdapter.ViewHolder> implements ChannelApiInterface.UpdateChannelData {

    private List<ChannelsData> channelsData;
    private HashMap<String, ArrayList<Channel>> channelHash;
    private List<String> keyHash;
    /**
     * Holds only the channel list of the row bound last; each bind overwrites it.
     */
    private ArrayList<Channel> channels;
    private Activity mContext;
    ChannelHorizontalRecyclerViewAdapter horizontalRecyclerViewAdapter;

    public ELearningCategoryRecyclerViewAdapter(Activity mContext,
                                                List<String> keyHash,
                                                HashMap<String, ArrayList<Channel>> channelHash,
                                                List<ChannelsData> channelsData) {
        this.mContext = mContext;
        this.keyHash = keyHash;
        this.channelHash = channelHash;
        this.channelsData = channelsData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the item layout's root layout_ attributes are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_channel_horizontal_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String keyName = keyHash.get(position);
        // A key absent from channelHash yields null, which is handed to the inner adapter
        // unchanged.
        channels = channelHash.get(keyName);
        holder.itemTitle.setText(keyName);
        // A new inner adapter is made on every bind. The field keeps only the most recently bound
        // one, so getUpdate rebinds all rows instead of using it.
        horizontalRecyclerViewAdapter = new ChannelHorizontalRecyclerViewAdapter(mContext, channels, channelsData, 0);
        holder.recycler_view_list.setHasFixedSize(true);
        holder.recycler_view_list.setNestedScrollingEnabled(true);

        // A horizontal, non-reversed layout manager is set before the adapter; a new one is
        // created on each bind.
        holder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.recycler_view_list.setAdapter(horizontalRecyclerViewAdapter);
        // This later call is the one that holds, so nested scrolling ends disabled for the inner
        // list despite the earlier true.
        holder.recycler_view_list.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        // Rows follow channelHash's size, so keyHash needs at least that many entries: with three
        // map keys and two list keys, binding row 2 throws IndexOutOfBoundsException. A null map
        // gives zero rows.
        return channelHash != null ? channelHash.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView itemTitle;
        protected RecyclerView recycler_view_list;

        public ViewHolder(View itemView) {
            super(itemView);

            itemTitle = itemView.findViewById(R.id.header);
            recycler_view_list = itemView.findViewById(R.id.horizontal_recycler_view);

        }
    }

    @Override
    public void getUpdate() {
        // Rebinds every visible row, which gives each one a fresh inner adapter.
        notifyDataSetChanged();
    }
}
