/*
 * Lists news items the user has saved, opening the detail screen when a row is tapped. Each row is
 * bound with its remove icon visible; that icon deletes the matching DataNews from the default
 * Realm by guid in an async transaction, then notifies the removed position and posts the item on
 * the default EventBus. The save icon instead re-marks the matching record as saved. Both handlers
 * copy the guid on the UI thread and query the record again inside the background transaction,
 * because a Realm object belongs to the thread that read it.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNews;
import com.caltelix.nettv.nettvapp.ott.news.NewsDetailsActivity;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SavedNewsListAdapeter extends RecyclerView.Adapter<SavedNewsListAdapeter.ViewHolder> {
    private List<DataNews> dataNewsList;
    private Context mContext;
    private Realm realm;



    public SavedNewsListAdapeter(Context context, List<DataNews> dataNewsList) {
        this.mContext = context;
        this.dataNewsList = dataNewsList;
        this.realm = realm;
    }

    @Override
    public SavedNewsListAdapeter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.news_list_adapter, null);
        return new SavedNewsListAdapeter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SavedNewsListAdapeter.ViewHolder viewHolder, final int position) {
        final DataNews dataNews = dataNewsList.get(position);

        if (!dataNews.getImage().equalsIgnoreCase("")) {
            Picasso.with(mContext).load(dataNews.getImage())
                    .placeholder(R.drawable.placeholder_news)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(viewHolder.itemImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            Picasso.with(mContext).load(dataNews.getImage())
                                    .placeholder(R.drawable.placeholder_news)
                                    .into(viewHolder.itemImage);
                        }
                    });
        } else {
            // Without an image, any load still pending for this recycled ImageView is cancelled
            // and the placeholder is set directly, so a late result from the previous row cannot
            // overwrite it.
            Picasso.with(mContext).cancelRequest(viewHolder.itemImage);
            viewHolder.itemImage.setImageResource(R.drawable.placeholder_news);
        }

        // Every row in this list is treated as saved, so only the remove icon is shown.
        viewHolder.savedImage.setVisibility(View.GONE);
        viewHolder.unSavedImage.setVisibility(View.VISIBLE);

        viewHolder.itemTitle.setText(dataNews.getTitle());
        String category = dataNews.getCategory().replaceAll(" ", "");
        String stripCategory = category.replaceAll("\n","");
        viewHolder.tvCategory.setText(stripCategory);
        // The published date is shown whole here, while the main news list trims it to five parts.
        viewHolder.tvSourceTime.setText("By "+ dataNews.getSource() +" ~ "+dataNews.getPublishedDate());
    }

    @Override
    public int getItemCount() {
        return dataNewsList.size();
    }


    /**
     * Wires the save, remove and row click listeners once per holder; each handler reads
     * getAdapterPosition at click time to find its item in dataNewsList.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView savedImage;
        private ImageView unSavedImage;
        private ImageView itemImage;
        private TextView itemTitle;
        private TextView tvCategory;
        private TextView tvSourceTime;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
            itemImage = (ImageView) itemView.findViewById(R.id.imageView);
            itemTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvCategory = (TextView) itemView.findViewById(R.id.tvCategory);
            tvSourceTime = (TextView) itemView.findViewById(R.id.tvSource);
            savedImage = (ImageView) itemView.findViewById(R.id.imgSaved);
            unSavedImage = (ImageView) itemView.findViewById(R.id.imgUnsaved);
            savedImage.setClickable(true);
            unSavedImage.setClickable(true);

            

            savedImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    int position = getAdapterPosition();
                    final DataNews dataNews1 = dataNewsList.get(position);
                    final String guid = dataNews1.getGuid();

                    // The transaction body runs on a background thread with its own Realm;
                    // OnSuccess and OnError run back on this thread.
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Timber.d("guid %s", guid);
                            DataNews dataNews = realm.where(DataNews.class).equalTo("guid", guid).findFirst();
                            Timber.d("deleted news" + dataNews.getTitle());
                            dataNews.setSaved(true);
                            realm.insertOrUpdate(dataNews);
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            // Runs after the async write has committed, so the icon swap follows a
                            // successful save.
                            Snackbar.make(v, "Saved !!", Snackbar.LENGTH_SHORT).show();
                            savedImage.setVisibility(View.GONE);
                            unSavedImage.setVisibility(View.VISIBLE);
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            // Transaction failed and was automatically canceled.
                            Snackbar.make(v, "Error" + error, Snackbar.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            unSavedImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The guid is copied here because the transaction body runs on another thread
                    // and cannot use this thread's Realm object.
                    final DataNews dataNewsl = dataNewsList.get(position);
                    final String guid = dataNewsl.getGuid();

                    final Realm realm = Realm.getDefaultInstance();
                    // Delete the saved row matching this guid
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Timber.d("guid %s", guid);
                            // If no record has this guid, findFirst returns null, the next line
                            // throws, the transaction is cancelled and OnError runs instead.
                            DataNews dataNews = realm.where(DataNews.class).equalTo("guid", guid).findFirst();
                            Timber.d("deleted news" + dataNews.getTitle());
                            dataNews.deleteFromRealm();
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            // Closes the Realm instance opened for this click; the error path
                            // closes it too.
                            realm.close();
                            Snackbar.make(v, "Removed from Saved news", Snackbar.LENGTH_SHORT).show();
                            notifyItemRemoved(getAdapterPosition());
                            unSavedImage.setVisibility(View.VISIBLE);
                            // Posts the removed DataNews to subscribers of the default EventBus
                            // after the deletion has committed.
                            EventBus.getDefault().post(dataNewsl);

                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            realm.close();
                            // Transaction failed and was automatically canceled.
                            Snackbar.make(v, "Error" + error, Snackbar.LENGTH_SHORT).show();
                        }
                    });
                }
            });

        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Starts the detail screen with the item as a Parcelable extra named data, the same
            // way the main news list does.
            Intent intent = new Intent(mContext, NewsDetailsActivity.class);
            intent.putExtra("data", (Parcelable) dataNewsList.get(position));
            mContext.startActivity(intent);
        }

    }
}
