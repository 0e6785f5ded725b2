/*
 * Renders a vertical list in which every row has the fixed heading "Recently Added" and a
 * horizontal carousel of that row's shows, drawn by a nested TvShowsHorizontalRecyclerViewAdapter.
 * Each bind gives the row a fresh nested adapter and horizontal layout manager. An empty-state
 * text is then shown or hidden depending on whether the row's show list is empty.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.tvshows;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.RecentlyAdded;

import java.util.List;

public class TvShowRecentRecyclerViewAdapter extends RecyclerView.Adapter<TvShowRecentRecyclerViewAdapter.ViewHolder> {

    private List<RecentlyAdded> recentlyAddedList;
    private Context mContext;

    public TvShowRecentRecyclerViewAdapter(Context mContext, List<RecentlyAdded> recentlyAddedList) {


        this.mContext = mContext;
        this.recentlyAddedList = recentlyAddedList;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.tv_show_recent_mainview_single, parent, false);
        // Replaces the inflated params so each row spans the full width and takes only the height
        // its content needs.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The heading is the same literal for every row; nothing from the list entry is used for
        // it.
        holder.itemTitle.setText("Recently Added");


        // The nested adapter is rebuilt on every bind, so a recycled row never keeps the previous
        // row's shows.
        TvShowsHorizontalRecyclerViewAdapter tvShowsHorizontalRecyclerViewAdapter = new TvShowsHorizontalRecyclerViewAdapter(mContext, recentlyAddedList.get(position).getTvshowData());
        holder.recycler_view_list.setHasFixedSize(true);
        holder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.recycler_view_list.setAdapter(tvShowsHorizontalRecyclerViewAdapter);
        // Keeps the inner horizontal list from passing nested scroll events to a scrolling parent.
        holder.recycler_view_list.setNestedScrollingEnabled(false);

        // Both branches set visibility, so a recycled row cannot keep the empty-state text of the
        // row it showed before.
        if (recentlyAddedList.get(position).getTvshowData().isEmpty()){
            holder.noDataTextView.setVisibility(View.VISIBLE);
        }else{
            holder.noDataTextView.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        return recentlyAddedList.size();
    }


    /**
     * Looks up the title, view-all and empty-state views once per inflated row; no click listener
     * is registered on any of them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView itemTitle, channelName;
        TextView itemViewall;
        TextView noDataTextView;

        RecyclerView recycler_view_list;

        public ViewHolder(View itemView) {

            super(itemView);

            itemTitle = (TextView) itemView.findViewById(R.id.channel_name);
            itemViewall = (TextView) itemView.findViewById(R.id.txt_view_all);
            noDataTextView = (TextView) itemView.findViewById(R.id.no_data_text);

            recycler_view_list = (RecyclerView) itemView.findViewById(R.id.horizontal_recycler_view_tv);


        }

        @Override
        public void onClick(View v) {


        }


    }

}
