/*
 * Shows news categories as selectable tiles and broadcasts each change of selection. Every bind
 * sets a tile's image, name, background and check mark from the item's selected flag. A tap flips
 * that flag in the shared list, restyles the tile in place, and posts a NewsCategoryEvent on the
 * default EventBus carrying the category name and its new state. A Realm instance is held to read
 * the current User, which decides whether the first tile gets a guide overlay. That instance is
 * opened in the constructor, closed when the adapter leaves its RecyclerView, and reopened when it
 * is attached again.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.news;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.channels.main.ChannelFragment;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.news.NewsCategoryEvent;
import com.caltelix.nettv.nettvapp.ott.entity.news.NewsCategorySelection;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsCategoryAdapter extends RecyclerView.Adapter<NewsCategoryAdapter.ViewHolder> {
    Context context;
    List<NewsCategorySelection> newsCategory;
    /**
     * One event object is reused and changed on every tap, so a subscriber that keeps a reference
     * will see its fields change on the next tap.
     */
    NewsCategoryEvent newsCategoryEvent;

    Realm realm;
    User user;

    public NewsCategoryAdapter(Context context, List<NewsCategorySelection> newsCategory) {
        this.context = context;
        this.newsCategory = newsCategory;
        newsCategoryEvent = new NewsCategoryEvent();
        // Opened here so user is already available for the first bind.
        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_category_news, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (!newsCategory.get(position).getImage().equals("")) {
            Picasso.with(context)
                    .load(newsCategory.get(position).getImage())
                    .placeholder(R.drawable.placeholder_news)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(viewHolder.imageViewCategory, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Picasso.with(context)
                                    .load(newsCategory.get(position).getImage())
                                    .placeholder(R.drawable.placeholder_news)
                                    .into(viewHolder.imageViewCategory);
                        }
                    });
        } else {
            // Cancelling any pending load and setting the placeholder keeps a recycled tile from
            // showing another category's image.
            Picasso.with(context).cancelRequest(viewHolder.imageViewCategory);
            viewHolder.imageViewCategory.setImageResource(R.drawable.placeholder_news);
        }

        viewHolder.tvCategory.setText(newsCategory.get(position).getName());
        // Selected tiles use colorListDivider1 and others grey; the click handler repeats this so
        // the tile changes without a rebind.
        viewHolder.relativeLayout.setBackgroundColor(ContextCompat.getColor(context, (newsCategory.get(position).isSelected()) ? R.color.colorListDivider1 : R.color.grey));

        if (newsCategory.get(position).isSelected()) {
            viewHolder.newsCategorySelected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.newsCategorySelected.setVisibility(View.GONE);
        }
        viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is stored on the list item itself, so later binds of this position show
                // the new state.
                newsCategory.get(position).setSelected(!newsCategory.get(position).isSelected());

                viewHolder.relativeLayout.setBackgroundColor(ContextCompat.getColor(context, (newsCategory.get(position).isSelected()) ? R.color.colorListDivider1 : R.color.grey));

                newsCategoryEvent.setSelectedCategory(newsCategory.get(position).getName());
                if (newsCategory.get(position).isSelected()) {
                    viewHolder.newsCategorySelected.setVisibility(View.VISIBLE);
                    newsCategoryEvent.setSelected(true);
                } else {
                    viewHolder.newsCategorySelected.setVisibility(View.GONE);
                    newsCategoryEvent.setSelected(false);
                }
                // Posted on every tap, both when a category is selected and when it is cleared.
                EventBus.getDefault().post(newsCategoryEvent);
            }
        });

        // Guests never see the guide; for other users it is shown each time position 0 is bound,
        // and context is cast to Activity, so the adapter must be built with an Activity for them.
        if (!user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
            if (position == 0)
                ChannelFragment.showGuide((Activity) context, "News prefrence", "Get the news from your choice of News Portal.", viewHolder.relativeLayout, "prefrence").show();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Reopens after a detach closed the instance, and reloads user from it, because objects
        // from a closed Realm can no longer be read.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
            user = RealmRead.findUser(realm);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Closes the instance opened in the constructor or in onAttachedToRecyclerView.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public int getItemCount() {
        return newsCategory.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCategory;
        private ImageView imageViewCategory, newsCategorySelected, newsCategoryNotSelected;
        private RelativeLayout relativeLayout;


        public ViewHolder(View view) {
            super(view);
            view.setClickable(true);
            imageViewCategory = (ImageView) view.findViewById(R.id.category_image);
            tvCategory = (TextView) view.findViewById(R.id.bCategory);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_category);
            newsCategorySelected = (ImageView) view.findViewById(R.id.image_news_selected);
            newsCategoryNotSelected = (ImageView) view.findViewById(R.id.image_news_not_selected);

        }
    }
}
