/*
 * Shows a channel's playlists as cards with a medium thumbnail, a title and an item count, and
 * opens the playlist player for the tapped card. The list passed to the constructor is stored as
 * given, and getItemCount, binding and clicks all read it by adapter position. Thumbnails load
 * offline-first through Picasso, with a network retry on failure.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.tvshows;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.youtube.Item;
import com.caltelix.nettv.nettvapp.ott.tvshows.PlaylistPlayerActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class YoutubeChannelPlaylistAdapter extends RecyclerView.Adapter<YoutubeChannelPlaylistAdapter.ViewHolder> {


    private List<Item> youtubeItemList;
    private Context mContext;
    ArrayList<Item> featuredPlaylistArrayList;

    public YoutubeChannelPlaylistAdapter(Context context, List<Item> youtubePlaylistDataList)
    {
        this.mContext = context;
        this.youtubeItemList=youtubePlaylistDataList;
        this.featuredPlaylistArrayList=new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.youtube_playlist_single_main, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // The getter chain expects the snippet, the thumbnails and the medium size to all be
        // present. When the URL is empty, no load is started.
        if(!"".equals(youtubeItemList.get(position).getSnippet().getThumbnails().getMedium().getUrl())) {
            // Try the offline cache first, fall back to the network on a miss
            Picasso.with(mContext).load(youtubeItemList.get(position).getSnippet().getThumbnails().getMedium().getUrl()).placeholder(mContext.getResources().getDrawable(R.drawable.placeholder_tvshows)).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.itemImage, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Retry without the offline policy, so a cache miss falls through to the
                    // network.
                    Picasso.with(mContext).load(youtubeItemList.get(position).getSnippet().getThumbnails().getMedium().getUrl()).placeholder(R.drawable.placeholder_tvshows).into(viewHolder.itemImage);
                }
            });
        }


        viewHolder.itemTitle.setText(youtubeItemList.get(position).getSnippet().getTitle());
        // Appending "" turns the count into text. setText with an int would treat it as a resource
        // id, so a count of 12 shows "12" rather than a resource lookup.
        viewHolder.itemEpisondeNumber.setText(youtubeItemList.get(position).getContentDetails().getItemCount()+"");

    }

    @Override
    public int getItemCount() {
        return youtubeItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView itemTitle,itemEpisondeNumber;
        ImageView itemImage;
        RelativeLayout itemViewwall;

        public ViewHolder(View itemView) {
            super(itemView);
            itemTitle = (TextView)itemView.findViewById(R.id.txt_name);
            itemImage = (ImageView)itemView.findViewById(R.id.item_image);
            itemEpisondeNumber=(TextView)itemView.findViewById(R.id.txt_episode_number);
            itemViewwall=(RelativeLayout)itemView.findViewById(R.id.frameLayout) ;
            itemViewwall.setOnClickListener(this);
            itemViewwall.setClickable(true);

        }

        @Override
        public void onClick(View v) {
            int pos=getAdapterPosition();
            // NO_POSITION means the item is being removed or a layout is pending; stopping here
            // avoids get(-1).
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }

            Intent intent=new Intent(mContext, PlaylistPlayerActivity.class);
            // The "channel" origin tells the player that this launch came from a channel's
            // playlist list. It is sent along with the tapped adapter index and the item's id as
            // the playlist ID.
            intent.putExtra("from","channel");
            intent.putExtra("position",pos);
            intent.putExtra("playlistId",youtubeItemList.get(pos).getId());
            intent.putExtra("playlistTitle",youtubeItemList.get(pos).getSnippet().getTitle());

            mContext.startActivity(intent);

        }

    }
}
