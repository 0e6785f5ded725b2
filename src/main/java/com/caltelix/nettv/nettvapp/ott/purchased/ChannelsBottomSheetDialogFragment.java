/*
 * Shows a bottom sheet with a package name as its heading, above a three-column grid of that
 * package's channels. The name and the channel list are read from the arguments in onCreate, which
 * runs before onCreateView binds the views and fills them.
 */
package com.caltelix.nettv.nettvapp.ott.purchased;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist.ChannelListRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.ChannelInclude;

import java.util.List;

public class ChannelsBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.channels_package_name)
    TextView packageName;
    @BindView(R.id.channels_recycler_view)
    RecyclerView recyclerView;
    String channelPackageName;
    List<ChannelInclude> channelList;
    ChannelListRecyclerViewAdapter channelListRecyclerViewAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set, since they are read without a null check. The keys
        // "channelPackageName" and "channelList" must match the caller's Bundle.
        Bundle b = getArguments();
        channelPackageName = b.getString("channelPackageName");
        channelList = b.getParcelableArrayList("channelList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_channel_package_purchase_bottom_sheet, container, false);
        ButterKnife.bind(this, v);


        packageName.setText(channelPackageName);

        // The grid has three columns, the same count as the channel grid in
        // ChannelPackagePurchasedFragment.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        channelListRecyclerViewAdapter = new ChannelListRecyclerViewAdapter(getActivity(), channelList);
        recyclerView.setAdapter(channelListRecyclerViewAdapter);
        return v;
    }
}
