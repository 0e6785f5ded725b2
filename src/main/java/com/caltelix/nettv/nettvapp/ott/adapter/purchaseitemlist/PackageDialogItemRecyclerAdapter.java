/*
 * Fills the channel list of a package dialog, one row per channel with its logo and name. A
 * non-empty logo URL loads from Picasso's offline cache first and is requested again over the
 * network only on failure. An empty URL shows the placeholder instead. The constructor takes an
 * Activity, which is used both to inflate rows and as the Picasso context.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PackageDialogItemRecyclerAdapter extends RecyclerView.Adapter<PackageDialogItemRecyclerAdapter.ViewHolder>
{
    int size;
    private List<Channel> channelList;
    final String TAG= this.getClass().getSimpleName();
    private Activity context;

    public PackageDialogItemRecyclerAdapter(Activity context, List<Channel> channelList)
    {
        this.context=context;
        this.channelList=channelList;

    }
    @Override
    public PackageDialogItemRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.package_channel_item_dailog,null);
        PackageDialogItemRecyclerAdapter.ViewHolder viewHolder = new PackageDialogItemRecyclerAdapter.ViewHolder(view);

        return viewHolder;
    }
    @Override
    public void onBindViewHolder(final PackageDialogItemRecyclerAdapter.ViewHolder viewHolder, final int position) {

         String title = channelList.get(position).getChannelName();

        // getChannelLogo must not return null, since equalsIgnoreCase is called on it; only an
        // exactly empty string takes the placeholder branch.
        if (!channelList.get(position).getChannelLogo().equalsIgnoreCase(""))
        {

            Picasso.with(context)
                    .load(channelList.get(position).getChannelLogo())
                    .placeholder(R.drawable.placeholder_movie_1)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(viewHolder.itemImage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError()
                        {
                            // Second attempt without NetworkPolicy.OFFLINE, so the logo can come
                            // from the network when it was not cached.
                            Picasso.with(context).load(channelList.get(position).getChannelLogo())
                                    .placeholder(R.drawable.placeholder_movie_1)
                                    .into(viewHolder.itemImage);
                        }
                    });
        }
        else
        {
            // Cancelling first stops a load that was started while this recycled holder showed an
            // earlier channel. Otherwise that load could later replace the placeholder with the
            // earlier channel's logo.
            Picasso.with(context).cancelRequest(viewHolder.itemImage);
            viewHolder.itemImage.setImageResource(R.drawable.placeholder_movie_1);
        }

        viewHolder.itemTitle.setText(title);
    }
    @Override
    public int getItemCount()
    {
        // channelList must be non-null here, unlike the two purchase adapters above, which map a
        // null list to zero rows.
        return channelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView itemImage;
        private TextView itemTitle;


        public ViewHolder(View view)
        {
            super(view);
            itemImage = (ImageView)view.findViewById(R.id.package_videoIcon);
            itemTitle = (TextView)view.findViewById(R.id.package_tvTitle);
            itemImage.setClickable(true);
        }

    }
}
