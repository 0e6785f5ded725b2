/*
 * Lists the user's individually purchased channels in a two-column grid, using the channel list
 * passed in the fragment arguments. An empty list shows the error text. A missing list leaves the
 * error view as the layout sets it, and the adapter is built from whatever the arguments held.
 */
package com.caltelix.nettv.nettvapp.ott.purchased;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist.ChannelPurchaseRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.SingleChannel;

import java.util.List;

public class ChannelPurchasedFragment extends Fragment {

    @BindView(R.id.channel_recycler_view)
    RecyclerView channelRecyclerView;
    @BindView(R.id.channel_error)
    TextView channelError;
    List<SingleChannel> channelList;
    ChannelPurchaseRecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_channel_purchased, container, false);
        ButterKnife.bind(this, v);

        // The key "channelList" must match the one used by whoever creates this fragment's
        // arguments.
        channelList = getArguments().getParcelableArrayList("channelList");
        if (channelList != null) {
            if (channelList.size() == 0) {
                channelError.setVisibility(View.VISIBLE);
            } else {
                channelError.setVisibility(View.GONE);
            }
        }
        // A fixed size lets the RecyclerView skip a layout pass for itself when items change.
        // Turning off nested scrolling makes it scroll together with any scrolling parent instead
        // of on its own.
        channelRecyclerView.setHasFixedSize(true);
        channelRecyclerView.setNestedScrollingEnabled(false);
        adapter = new ChannelPurchaseRecyclerViewAdapter(getActivity(), channelList);
        channelRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        channelRecyclerView.setAdapter(adapter);
        return v;
    }
}
