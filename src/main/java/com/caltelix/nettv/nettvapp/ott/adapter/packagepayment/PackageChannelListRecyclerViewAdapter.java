/*
 * Shows the channels of a package as rows of logo and name. Each bind cancels any pending image
 * load on the recycled holder and shows the placeholder. It then tries the logo from Picasso's
 * cache only and falls back to a network load if that fails. dataSetChanged swaps in a new list
 * and rebinds every row.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.packagepayment;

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

public class PackageChannelListRecyclerViewAdapter
    extends RecyclerView.Adapter<PackageChannelListRecyclerViewAdapter.ViewHolder> {
  final String TAG = getClass().getSimpleName();
  private Activity context;
  /**
   * Read by position in onBindViewHolder and sized in getItemCount; replaced as a whole by
   * dataSetChanged.
   */
  private List<Channel> channelList;
  int size;

  public PackageChannelListRecyclerViewAdapter(Activity context, List<Channel> channelList) {
    this.context = context;
    this.channelList = channelList;
  }

  /**
   * Holds one row's icon and title views, with the icon set up to receive taps.
   */
  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView itemImage;
    private TextView itemTitle;

    public ViewHolder(View view) {
      super(view);
      itemImage = (ImageView) view.findViewById(R.id.videoIcon);
      itemTitle = (TextView) view.findViewById(R.id.tvTitle);

      // Set the On Click listener for this itemview
      itemImage.setClickable(true);
      itemImage.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
    }
  }

  @Override public PackageChannelListRecyclerViewAdapter.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    // Inflated without a parent, so layout_ attributes on the XML root are not applied.
    View view =
        LayoutInflater.from(context).inflate(R.layout.package_item_list_single_channel_item, null);
    return new PackageChannelListRecyclerViewAdapter.ViewHolder(view);
  }

  @Override public void onBindViewHolder(
      final PackageChannelListRecyclerViewAdapter.ViewHolder viewHolder,
      final int position) {

    // The name is read before the try, so a failure in the image code still leaves the title set
    // below.
    String channelName =  channelList.get(position).getChannelName();

    try {
      // Clearing the old request and image first keeps a recycled row from showing another
      // channel's logo when this channel has none.
      Picasso.with(context).cancelRequest(viewHolder.itemImage);
      viewHolder.itemImage.setImageResource(R.drawable.placeholder_livetv);
      // An empty logo keeps the placeholder. A null logo throws here and is caught below, with the
      // same result.
      if (!channelList.get(position).getChannelLogo().equalsIgnoreCase("")) {
        final String channelLogo = channelList.get(position).getChannelLogo();
        // OFFLINE limits the first try to Picasso's cache; on a miss, onError loads the same URL
        // again under the normal network policy. channelLogo is copied into a final local so the
        // callback can use it.
        Picasso.with(context)
            .load(channelList.get(position).getChannelLogo())
            .placeholder(R.drawable.placeholder_livetv)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .into(viewHolder.itemImage, new Callback() {
              @Override public void onSuccess() {

              }
              @Override public void onError() {
                Picasso.with(context)
                    .load(channelLogo)
                    .placeholder(R.drawable.placeholder_livetv)
                    .into(viewHolder.itemImage);
              }
            });
      }
    }catch (Exception e){
      e.printStackTrace();
    }
    viewHolder.itemTitle.setText(channelName);

  }

  @Override public int getItemCount() {
    return channelList.size();
  }

  /**
   * Replaces the list reference and rebinds all rows.
   */
  public void dataSetChanged(List<Channel> channelList) {
    this.channelList = channelList;
    notifyDataSetChanged();
  }
}
