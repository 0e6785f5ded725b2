/*
 * Binds a RecyclerView list of DataNewsRealm rows that show image, title, category, source and
 * publish time, and lets each row toggle a saved flag. Tapping a row opens NewsDetailsActivity
 * with a DataNews copy of the item at the holder's current adapter position. Exactly one of the
 * two bookmark icons is visible: it is chosen from getSaved() on bind and swapped after each
 * write. Save and unsave run in a transaction on the Realm passed to the constructor and write
 * with insertOrUpdate. dataSetChanged replaces the backing list and redraws all rows.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.news.realm_news;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNews;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNewsRealm;
import com.caltelix.nettv.nettvapp.ott.news.NewsDetailsActivity;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.List;

public class NewsListRecyclerAdapterRealm extends RecyclerView.Adapter<NewsListRecyclerAdapterRealm.ViewHolder> {
    private List<DataNewsRealm> dataNewsList;

    /**
     * Shared by every row: a click sets it just before its transaction reads it.
     */
    DataNewsRealm dataNewsp;

    private Context mContext;
    /**
     * Supplied by the caller; this adapter only runs write transactions on it and never closes it.
     */
    Realm realm;

    DataNews dataNew;

    public NewsListRecyclerAdapterRealm(Context mContext, List<DataNewsRealm> dataNewsList, Realm realm ) {
        this.mContext = mContext;
        this.dataNewsList = dataNewsList;
        this.realm = realm;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView itemImage, imgSavedNews, imgUnSavedNews;
        private TextView itemTitle, tvSourceTime, tvCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);

            itemImage = (ImageView) itemView.findViewById(R.id.imageView);
            itemTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvCategory = (TextView) itemView.findViewById(R.id.tvCategory);
            tvSourceTime = (TextView) itemView.findViewById(R.id.tvSource);

            imgSavedNews = (ImageView) itemView.findViewById(R.id.imgSaved);
            imgUnSavedNews = (ImageView) itemView.findViewById(R.id.imgUnsaved);

        }

        @Override
        public void onClick(View v) {

            int position = getAdapterPosition();
            // The holder has no adapter position during some layout changes or after its item is
            // removed, and a lookup with that value would be out of range.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            Intent goNetTVNewsDetailsActivity = new Intent(mContext, NewsDetailsActivity.class);
            goNetTVNewsDetailsActivity.putExtra("data", new DataNews(dataNewsList.get(position)));
            mContext.startActivity(goNetTVNewsDetailsActivity);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so the root layout parameters from the XML are not applied.
        View view = layoutInflater.inflate(R.layout.news_list_adapter, null);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        DataNewsRealm dataNews = dataNewsList.get(position);

        // A non-empty URL is loaded. Otherwise any pending Picasso request on this recycled view
        // is cancelled first, so an image meant for an earlier row cannot land after the
        // placeholder is set.
        if (!dataNews.getImage().equalsIgnoreCase("")) {
                                    /*
                                        *if there is image then load
                                     */
            Picasso.with(mContext)
                    .load(dataNews.getImage())
                    .placeholder(R.drawable.placeholder_news)
                    .into(holder.itemImage);

        } else {
            Picasso.with(mContext).cancelRequest(holder.itemImage);
            holder.itemImage.setImageResource(R.drawable.placeholder_news);
        }

        holder.itemTitle.setText(dataNews.getTitle());
        holder.tvCategory.setText(dataNews.getCategory());
        // The date must contain at least one colon, or buffer[1] is out of range. Only the text
        // before the second colon is kept: "a:b:c" is shown as "a:b".
        String[] buffer = dataNews.getPublishedDate().split(":");
        holder.tvSourceTime.setText("By " + dataNews.getSource() + " ~ " + buffer[0] + ":" + buffer[1]);

        holder.imgUnSavedNews.setClickable(true);
        holder.imgSavedNews.setClickable(true);

        // The imgSaved icon acts as the save button, so it is shown when the item is not yet
        // saved. The imgUnsaved icon is shown when it is saved.
        if (!dataNewsList.get(position).getSaved()) {
            holder.imgSavedNews.setVisibility(View.VISIBLE);
            holder.imgUnSavedNews.setVisibility(View.GONE);
        } else {
            holder.imgSavedNews.setVisibility(View.GONE);
            holder.imgUnSavedNews.setVisibility(View.VISIBLE);
        }


        holder.imgSavedNews.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                // Uses the position captured at bind time, not the holder's current adapter
                // position.
                dataNewsp = dataNewsList.get(position);

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        // Assigns the shared field, not a local variable.
                        dataNew = new DataNews(dataNewsp);

                        dataNew.setSaved(true);
                        dataNewsp.setSaved(true);

                        // On save, both the realm item and its DataNews copy are written with
                        // saved set to true.
                        realm.insertOrUpdate(dataNewsp);
                        realm.insertOrUpdate(dataNew);


                        // executeTransaction runs this callback synchronously on the calling
                        // thread, so the snackbar and the icon swap happen during the click.
                        Snackbar.make(v, "Saved !!", Snackbar.LENGTH_SHORT).show();
                        holder.imgSavedNews.setVisibility(View.GONE);
                        holder.imgUnSavedNews.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        holder.imgUnSavedNews.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                dataNewsp = dataNewsList.get(position);

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        // A local variable that hides the shared field. Only this copy is written.
                        // The item's flag is cleared in memory inside the same transaction.
                        DataNews dataNew = new DataNews(dataNewsp);

                        dataNew.setSaved(false);
                        dataNewsp.setSaved(false);

                        realm.insertOrUpdate(dataNew);


                        Snackbar.make(v, "Removed from Saved news", Snackbar.LENGTH_SHORT).show();

                        holder.imgSavedNews.setVisibility(View.VISIBLE);
                        holder.imgUnSavedNews.setVisibility(View.GONE);

                    }
                });

            }
        });

    }

    @Override
    public int getItemCount() {

            return dataNewsList.size();

    }

    public void dataSetChanged(List<DataNewsRealm> dataNewsList)
    {
        this.dataNewsList = dataNewsList;
        // Every row is rebound against the new list, including the saved icons and the positions
        // captured by the click listeners.
        notifyDataSetChanged();
    }
}
