/*
 * Shows a vertical list of named sections, where each row holds a title and a horizontal
 * RecyclerView of that section's channels. A row's name is taken from keyHash by position, and its
 * channels are taken from channelHash by that name. Each bind builds a new
 * ChannelHorizontalRecyclerViewAdapter for the row. getUpdate, setDataNotify and dataChanged each
 * redraw every row with notifyDataSetChanged.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.channel;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.channels.ChannelApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChannelRecyclerViewAdapter extends RecyclerView.Adapter<ChannelRecyclerViewAdapter.ViewHolder>
        implements ChannelApiInterface.UpdateChannelData {

    private Activity mContext;
    private List<String> keyHash;
    private HashMap<String, ArrayList<Channel>> channelHash;
    private List<ChannelsData> channelsData;
    /**
     * Overwritten on each bind with the channels of the section being bound.
     */
    private ArrayList<Channel> channels;
    ChannelHorizontalRecyclerViewAdapter horizontalRecyclerViewAdapter;

    //ParentHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView itemTitle;
        protected RecyclerView recycler_view_list;

        public ViewHolder(View itemView) {
            super(itemView);
            itemTitle = (TextView) itemView.findViewById(R.id.header);
            recycler_view_list = (RecyclerView) itemView.findViewById(R.id.horizontal_recycler_view);
        }
    }

    public ChannelRecyclerViewAdapter(Activity context, List<String> keyHash,
                                      HashMap<String, ArrayList<Channel>> channelHash,
                                      List<ChannelsData> channelsData) {
        this.keyHash = keyHash;
        this.channelHash = channelHash;
        this.channelsData = channelsData;
        mContext = context;
    }

    @Override
    public ChannelRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so layout params from the row XML's root are not
        // applied against the list.
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.activity_channel_horizontal_list, null);
        return new ChannelRecyclerViewAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ChannelRecyclerViewAdapter.ViewHolder itemRowHolder, int i) {
        final String sectionName = keyHash.get(i);
        channels = channelHash.get(sectionName);

        itemRowHolder.itemTitle.setText(sectionName);

        // A new inner adapter is made on every bind, with tab position 0. The field keeps only the
        // most recently bound one; getUpdate rebinds every row.
        horizontalRecyclerViewAdapter =
                new ChannelHorizontalRecyclerViewAdapter(mContext, channels, channelsData, 0);
        itemRowHolder.recycler_view_list.setHasFixedSize(true);
        itemRowHolder.recycler_view_list.setNestedScrollingEnabled(true);

        itemRowHolder.recycler_view_list.
                setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        itemRowHolder.recycler_view_list.setAdapter(horizontalRecyclerViewAdapter);

        // This later call overrides the earlier setNestedScrollingEnabled(true), so nested
        // scrolling ends up disabled.
        itemRowHolder.recycler_view_list.setNestedScrollingEnabled(false);


    }

    @Override
    public int getItemCount() {
        // The row count comes from the map's size while row names come from keyHash, so keyHash
        // needs at least that many names. For example, a map with 3 keys reads keyHash.get(0)
        // through get(2).
        return (null != channelHash ? channelHash.size() : 0);
    }

    /**
     * Callback from ChannelApiInterface.UpdateChannelData that redraws every row, which also gives
     * each row a new inner adapter.
     */
    @Override
    public void getUpdate() {
        notifyDataSetChanged();
    }


    public void setDataNotify(List<String> key, HashMap<String,
            ArrayList<Channel>> channelHash, List<ChannelsData> channelsData) {
        keyHash = key;
        this.channelHash = channelHash;
        this.channelsData = channelsData;
        notifyDataSetChanged();
    }

    /**
     * Swaps only the map. The section names in keyHash stay the same, so the new map is looked up
     * with the old names.
     */
    public void dataChanged(HashMap<String, ArrayList<Channel>> channelHash) {
        this.channelHash = channelHash;
        notifyDataSetChanged();
    }


}
