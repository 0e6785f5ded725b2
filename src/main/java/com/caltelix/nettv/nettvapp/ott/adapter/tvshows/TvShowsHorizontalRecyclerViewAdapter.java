/*
 * Binds a list of TvShow entries to horizontal cards and sends a tap to one of three player
 * screens, chosen by the show's type string. Each image loads through Picasso from the offline
 * cache first and retries with the default network policy if that fails. onBindViewHolder opens
 * the default Realm on first use and re-reads the current user on every bind into a shared field.
 * ViewHolder.onClick reads that field, so a click relies on at least one bind having run, and
 * guest users get a login dialog instead of navigation.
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

public class TvShowsHorizontalRecyclerViewAdapter extends RecyclerView.Adapter<TvShowsHorizontalRecyclerViewAdapter.ViewHolder> {


    private List<TvShow> tvshowDataList;
    private Context mContext;
    /**
     * Opened on the first bind and reused by every later bind of this adapter.
     */
    Realm realm;

    /**
     * Refreshed on every bind and read by ViewHolder.onClick to decide between the login dialog
     * and navigation.
     */
    User user;
    public TvShowsHorizontalRecyclerViewAdapter(Context context, List<TvShow> categoryDataList)
    {
        this.mContext = context;
        this.tvshowDataList=categoryDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tv_shows_horizontal_single_item, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The null check means only the first bind opens an instance; later binds reuse it.
        if (realm == null) realm=Realm.getDefaultInstance();
        // Read again on each bind, so a login change takes effect once any row is rebound.
        user= RealmRead.findUser(realm);

        // Picasso is skipped when the image string is empty, so the ImageView shows the placeholder
        // for that row.
        if(!tvshowDataList.get(position).getTvshowImage().equalsIgnoreCase("")) {
            // Try the offline cache first, fall back to the network on a miss
            Picasso.with(mContext).load(tvshowDataList.get(position).getTvshowImage()).placeholder(R.drawable.placeholder_tvshows).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.itemImage, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Same URL without the offline policy, so Picasso may fetch it from the
                    // network; the placeholder shows until it arrives.
                    Picasso.with(mContext).load(tvshowDataList.get(position).getTvshowImage()).placeholder(R.drawable.placeholder_tvshows).into(viewHolder.itemImage);
                }
            });
        } else {
            // A recycled holder may still have a pending load from its previous item, which would
            // finish later and overwrite the placeholder unless it is cancelled here.
            Picasso.with(mContext).cancelRequest(viewHolder.itemImage);
            viewHolder.itemImage.setImageResource(R.drawable.placeholder_tvshows);
        }
        viewHolder.itemTitle.setText(tvshowDataList.get(position).getTitle());
        // The type string, such as "channels" or "playlist", is what fills the episode-number
        // view.
        viewHolder.itemEpisondeNumber.setText(tvshowDataList.get(position).getTvshowType());

    }

    @Override
    public int getItemCount() {
        return tvshowDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView itemTitle,itemEpisondeNumber;
        ImageView itemImage;
        FrameLayout itemViewwall;

        public ViewHolder(View itemView) {
            super(itemView);
            itemTitle = (TextView)itemView.findViewById(R.id.txt_name);
            itemImage = (ImageView)itemView.findViewById(R.id.item_image);
            itemEpisondeNumber=(TextView)itemView.findViewById(R.id.txt_episode_number);
            itemViewwall=(FrameLayout)itemView.findViewById(R.id.frameLayout) ;
            // The whole frame is the tap target, and the holder itself handles the click.
            itemViewwall.setOnClickListener(this);
            itemViewwall.setClickable(true);

        }

        @Override
        public void onClick(View v) {
            // The guest check comes before the position lookup, so guests see the dialog even for
            // a row that is being removed.
            if(user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){
                ShowAlertDialogForLogin.showAlertDailog(mContext);
            }
            else {
                Intent intent;
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the item is being removed or a
                // layout is pending; returning early avoids calling get(-1) on the list.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                // Matching ignores case, so "Playlist" takes the playlist branch. getTvshowUrl
                // carries a channel ID, a playlist ID or a video ID depending on the branch. Any
                // type other than the two named ones, including an empty one, opens the
                // single-video player.
                if (tvshowDataList.get(position).getTvshowType().equalsIgnoreCase("channels")) {
                    intent = new Intent(mContext, YoutubeChannelActivity.class);
                    intent.putExtra("channelName", tvshowDataList.get(position).getTitle());
                    intent.putExtra("channelID", tvshowDataList.get(position).getTvshowUrl());
                    mContext.startActivity(intent);
                } else if (tvshowDataList.get(position).getTvshowType().equalsIgnoreCase("playlist")) {
                    intent = new Intent(mContext, PlaylistPlayerActivity.class);
                    intent.putExtra("from", "playlist");
                    intent.putExtra("playlistTitle", tvshowDataList.get(position).getTitle());
                    intent.putExtra("playlistId", tvshowDataList.get(position).getTvshowUrl());
                    mContext.startActivity(intent);
                } else {
                    intent = new Intent(mContext, SingleVideoPlayActivity.class);
                    intent.putExtra("videoId", tvshowDataList.get(position).getTvshowUrl());
                    mContext.startActivity(intent);
                }

            }
        }

    }
}
