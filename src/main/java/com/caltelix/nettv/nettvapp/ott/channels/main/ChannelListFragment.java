/*
 * Shows one tab's channels in a three-column grid. onCreateView reads the tab index and the
 * per-tab channel groups from its arguments, loads all cached ChannelsData from Realm and hands
 * both to the adapter, and a trailing ad item is stretched to a full row. While the fragment is
 * started it listens on EventBus for single-channel purchases and then refreshes the adapter; the
 * Realm it opens is closed when its view is destroyed.
 */
package com.caltelix.nettv.nettvapp.ott.channels.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.channel.ChannelListRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsObjectData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.SingleChannelBuySucessData;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nitvadnetwork.nitvad.NitvAds;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelListFragment extends Fragment {

    @BindView(R.id.channel_list_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.channel_list_progress)
    ProgressBar channel_list_progress;
    /**
     * The selected tab's items, which may mix channels with ad objects, as the instanceof checks
     * below expect.
     */
    List<Object> objectList;
    List<ChannelsObjectData> channelsObjectData;
    int tabPos;
    List<ChannelsData> channelsData;
    User user;
    Realm realm;
    ChannelListRecyclerViewAdapter recyclerAdapter;

    public ChannelListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_channel_list, container, false);
        ButterKnife.bind(this, view);

        // Opened on each view creation and closed in onDestroyView, keeping the open and close
        // calls paired.
        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);

        // Arguments must be set and tabPos must index into the parcelled list, or these lines
        // throw.
        tabPos = getArguments().getInt("tabPos", 0);
        channelsObjectData = getArguments().getParcelableArrayList("channelsObjectData");
        objectList = channelsObjectData.get(tabPos).getChannels();
        // Copies the query result into a plain list at this moment, so later inserts or deletes in
        // Realm don't change its size.
        channelsData = new ArrayList<>(realm.where(ChannelsData.class).findAll());


        final GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Position 0 always takes one cell whatever its type, and only the last item can
                // span: an Ad or NitvAds there takes the full span of 3, anything else 1. Example
                // with 7 items and an ad last: items 0 to 5 fill two rows of three and item 6 sits
                // alone on the third row.
                if(position == 0){
                    if(objectList.get(0) instanceof Ad){
                        return 1;
                    } else if(objectList.get(0) instanceof NitvAds){
                        return 1;
                    } else {
                        return 1;
                    }
                } else if (position == objectList.size() - 1) {
                    if(objectList.get(objectList.size() - 1) instanceof Ad){
                        return gridLayoutManager.getSpanCount();
                    } else if(objectList.get(objectList.size() - 1) instanceof NitvAds){
                        return gridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            }
        });



        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerAdapter = new ChannelListRecyclerViewAdapter(getActivity(), objectList, channelsData, tabPos);
        recyclerView.setAdapter(recyclerAdapter);

        channel_list_progress.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so purchase events posted while the fragment
        // is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroyView();
    }

    /**
     * Runs on the main thread, as adapter updates must, and passes the same list back to the
     * adapter after a purchase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SingleChannelBuySucessData singleChannelBuySucessData){
        recyclerAdapter.addObjectListNotify(objectList);
    }
}
