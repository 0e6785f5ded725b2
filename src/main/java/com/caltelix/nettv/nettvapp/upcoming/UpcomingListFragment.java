/*
 * Shows one page of upcoming programs passed in through the fragment arguments, together with
 * every ChannelsData row read from the default Realm, so the adapter can render both. onCreateView
 * inflates and binds the layout, reads the arguments, opens a Realm and then shows either the list
 * or the no-data text. onDestroyView closes that Realm.
 */
package com.caltelix.nettv.nettvapp.upcoming;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.upcoming.UpcomingRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;
import com.caltelix.nettv.nettvapp.ott.entity.upcoming.Program;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class UpcomingListFragment extends Fragment {
    private int mPage;
    List<Program> programList;
    List<ChannelsData> channelsData;
    /**
     * Opened in onCreateView and closed in onDestroyView; the channel objects handed to the
     * adapter are read through it.
     */
    Realm realm;

    @BindView(R.id.recycler_upcoming_items)
    RecyclerView recyclerViewUpcoming;
    @BindView(R.id.no_data_text)
    TextView noDataText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.upcoming_frament,container,false);
        ButterKnife.bind(this,view);
        // Needs an arguments Bundle set before the view is created; without one, getArguments()
        // returns null and this line throws.
        mPage = getArguments().getInt("ARG_PAGE");
        programList = getArguments().getParcelableArrayList("program");
        realm=Realm.getDefaultInstance();
        // The ArrayList copies the query results as they are now, so channels stored later do not
        // reach this adapter.
        channelsData=new ArrayList<>(realm.where(ChannelsData.class).findAll());
        // A missing "program" list throws here; an empty list hides the recycler and shows only
        // the no-data text.
        if(programList.size()<=0){
            recyclerViewUpcoming.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }else{
            recyclerViewUpcoming.setVisibility(View.VISIBLE);
            UpcomingRecyclerViewAdapter upcomingRecyclerViewAdapter=new UpcomingRecyclerViewAdapter(getActivity(),programList,channelsData);
            recyclerViewUpcoming.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerViewUpcoming.setNestedScrollingEnabled(true);
            recyclerViewUpcoming.setLayoutManager(linearLayoutManager);
            recyclerViewUpcoming.setAdapter(upcomingRecyclerViewAdapter);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field after closing makes a second call do nothing, instead of closing the
        // Realm twice.
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }
}
