/*
 * Renders the show categories as a vertical list in which each row holds the category title, a
 * horizontal carousel of that category's shows and an underlined view-all link. Binding rebuilds
 * the nested TvShowsHorizontalRecyclerViewAdapter and layout manager for the row and toggles an
 * empty-state text. A tap on view-all looks up the row at click time and opens the full category
 * screen with the category's id and name. When the category has no shows, the tap shows a short
 * snackbar instead.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.tvshows;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShows;
import com.caltelix.nettv.nettvapp.ott.tvshows.viewall.TvShowsViewAllActivity;

import java.util.List;

public class TvShowRecyclerViewAdapter extends RecyclerView.Adapter<TvShowRecyclerViewAdapter.ViewHolder> {

    private List<TvShows> tvShowsList;
    private Context mContext;

    public TvShowRecyclerViewAdapter(Context mContext, List<TvShows> tvShowsList) {


        this.mContext = mContext;
        this.tvShowsList = tvShowsList;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.tv_show_mainview_single, parent, false);
        // Replaces the inflated params so each row spans the full width and takes only the height
        // its content needs.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.itemTitle.setText(tvShowsList.get(position).getCategoryTitle());


        // The nested adapter and layout manager are created on every bind, so a recycled row never
        // shows another category's items.
        TvShowsHorizontalRecyclerViewAdapter tvShowsHorizontalRecyclerViewAdapter = new TvShowsHorizontalRecyclerViewAdapter(mContext, tvShowsList.get(position).getTvshowData());
        holder.recycler_view_list.setHasFixedSize(true);
        holder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.recycler_view_list.setAdapter(tvShowsHorizontalRecyclerViewAdapter);
        // Keeps the inner horizontal list from passing nested scroll events to a scrolling parent.
        holder.recycler_view_list.setNestedScrollingEnabled(false);
        // The underline flag is OR-ed onto the existing paint flags, so other flags are kept and
        // applying it again on rebind changes nothing.
        holder.itemViewall.setPaintFlags(holder.itemViewall.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Both branches set visibility, so a recycled row cannot keep the previous category's
        // empty-state text.
        if (tvShowsList.get(position).getTvshowData().isEmpty()){
            holder.noDataTextView.setVisibility(View.VISIBLE);
        }else {
            holder.noDataTextView.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return tvShowsList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView itemTitle;
        TextView itemViewall;
        TextView noDataTextView;
        RecyclerView recycler_view_list;

        public ViewHolder(View itemView) {

            super(itemView);

            itemTitle = (TextView) itemView.findViewById(R.id.channel_name);
            itemViewall = (TextView) itemView.findViewById(R.id.txt_view_all);
            noDataTextView = (TextView) itemView.findViewById(R.id.no_data_text);

            recycler_view_list = (RecyclerView) itemView.findViewById(R.id.horizontal_recycler_view_tv);

            // The listener is attached once per holder; the category is resolved from the adapter
            // position at tap time, not captured at bind time.
            itemViewall.setOnClickListener(this);
            itemViewall.setClickable(true);


        }

        @Override
        public void onClick(View v) {

            int position = getAdapterPosition();
            // NO_POSITION comes back while the holder is being removed or its position is not yet
            // settled, and the tap is then ignored rather than indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }


            // View-all opens only when the category has at least one show; the category id and
            // title are passed under the keys category_id and category_name.
            if (tvShowsList.get(position).getTvshowData().size() != 0) {
                Intent intent = new Intent(mContext, TvShowsViewAllActivity.class);
                intent.putExtra("category_id", tvShowsList.get(position).getCategoryId());
                intent.putExtra("category_name", tvShowsList.get(position).getCategoryTitle());
                mContext.startActivity(intent);
            } else {
                // Snackbar walks up from the clicked view to find a suitable parent
                Snackbar.make(v, "No Data Found.", Snackbar.LENGTH_SHORT).show();
            }

        }


    }

}
