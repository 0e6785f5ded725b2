/*
 * Lists the shows of a single category, with each cell showing title, created date and image. The
 * image is first requested from Picasso's cache only and, if that fails, loaded again normally.
 * Each bind opens the default Realm if needed and reads the current user into a field shared by
 * all holders. A tap then either sends guests to the login prompt or, for other users, picks the
 * channel, playlist or single-video activity from the show's type string.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.tvshows;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.common.ShowAlertDialogForLogin;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShow;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.tvshows.PlaylistPlayerActivity;
import com.caltelix.nettv.nettvapp.ott.tvshows.SingleVideoPlayActivity;
import com.caltelix.nettv.nettvapp.ott.tvshows.YoutubeChannelActivity;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.List;

public class TvShowViewAllRecyclerViewAdapter extends RecyclerView.Adapter<TvShowViewAllRecyclerViewAdapter.ViewHolder> {


    User user;
    /**
     * Opened lazily during binding and reused while it stays open.
     */
    Realm realm;
    /**
     * Holds the shows passed in as tvShowList; each adapter position maps directly to one entry.
     */
    private List<TvShow> youtubeItemList;
    private Context mContext;

    public TvShowViewAllRecyclerViewAdapter(Context mContext, List<TvShow> tvShowList) {

        this.mContext = mContext;
        this.youtubeItemList = tvShowList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.youtube_viewall_single, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.itemTitle.setText(youtubeItemList.get(position).getTitle());
        viewHolder.itemCreated.setText(youtubeItemList.get(position).getCreatedDate());


        // Reopens Realm on first bind or after the instance was closed elsewhere; the user is then
        // re-read on every bind, and taps use whatever user was read last.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        user = RealmRead.findUser(realm);

        try {

            // The literal is on the left, so a null image value does not throw here and goes to
            // the loading branch.
            if (!"".equals(youtubeItemList.get(position).getTvshowImage())) {
                // NetworkPolicy.OFFLINE limits this first attempt to Picasso's cache. On a cache
                // miss or other error, onError loads the same URL again without that limit, using
                // the position captured when this bind ran.
                Picasso.with(mContext).load(youtubeItemList.get(position).getTvshowImage()).placeholder(mContext.getResources().getDrawable(R.drawable.placeholder_tvshows)).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.itemImage, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        Picasso.with(mContext).load(youtubeItemList.get(position).getTvshowImage()).placeholder(R.drawable.placeholder_tvshows).into(viewHolder.itemImage);
                    }
                });

            } else {
                // Cancelling any pending request stops a load started for an earlier item from
                // filling this recycled cell after the placeholder is set.
                Picasso.with(mContext).cancelRequest(viewHolder.itemImage);
                viewHolder.itemImage.setImageResource(R.drawable.placeholder_tvshows);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        return youtubeItemList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView itemTitle;
        TextView itemCreated;
        ImageView itemImage;

        FrameLayout itemViewwall;

        public ViewHolder(View itemView) {

            super(itemView);

            itemTitle = (TextView) itemView.findViewById(R.id.txt_name);
            itemCreated = (TextView) itemView.findViewById(R.id.txt_createdat);
            itemImage = (ImageView) itemView.findViewById(R.id.item_image);
            itemViewwall = (FrameLayout) itemView.findViewById(R.id.frameLayout);

            // The whole cell frame is the tap target; the listener is set once per holder.
            itemViewwall.setOnClickListener(this);
            itemViewwall.setClickable(true);

        }

        @Override
        public void onClick(View v) {

            // The guest check comes before the position lookup, so guests get the login prompt for
            // every tap.
            if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){
                ShowAlertDialogForLogin.showAlertDailog(mContext);
            }else {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                // The type is matched case-insensitively, so "Channels" also opens the channel
                // screen. A channel receives the title and the show URL as channelID. A playlist
                // receives from=playlist, its title and the URL as playlistId. Any other type,
                // including an empty one, is played as a single video with the URL as videoId.
                if (youtubeItemList.get(position).getTvshowType().equalsIgnoreCase("channels")) {
                    Intent intent = new Intent(mContext, YoutubeChannelActivity.class);
                    intent.putExtra("channelName", youtubeItemList.get(position).getTitle());
                    intent.putExtra("channelID", youtubeItemList.get(position).getTvshowUrl());
                    mContext.startActivity(intent);
                } else if (youtubeItemList.get(position).getTvshowType().equalsIgnoreCase("playlist")) {
                    Intent intent = new Intent(mContext, PlaylistPlayerActivity.class);
                    intent.putExtra("from", "playlist");
                    intent.putExtra("playlistTitle", youtubeItemList.get(position).getTitle());
                    intent.putExtra("playlistId", youtubeItemList.get(position).getTvshowUrl());
                    mContext.startActivity(intent);

                } else {
                    Intent intent = new Intent(mContext, SingleVideoPlayActivity.class);
                    intent.putExtra("videoId", youtubeItemList.get(position).getTvshowUrl());
                    mContext.startActivity(intent);

                }
            }



        }


    }


}
