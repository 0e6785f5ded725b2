/*
 * Lists one tab's channels as horizontal tiles showing logo, name and a purchase label. Tapping a
 * tile locates the channel in the tab lists of channelsData. Default channels, and bought ones
 * that have not expired, start ChannelPlayingActivity with that tab's channels. Other channels
 * send Ncell and Smartcell users to PackageNewDesignActivity and show everyone else a BuyDialog.
 * The dialog's confirmation comes back through onSingleChannelBuyConform, which reuses the
 * position and tabPos left by the last tap. The Realm and user are loaded in onCreateViewHolder,
 * which runs before any binding or tap.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.channel;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.common.ShowAlertDialogForLogin;
import com.caltelix.nettv.nettvapp.ott.channels.main.ChannelFragment;
import com.caltelix.nettv.nettvapp.ott.channels.playing.ChannelPlayingActivity;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;
import com.caltelix.nettv.nettvapp.ott.package_new_design.PackageNewDesignActivity;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.BuyDialog;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ChannelHorizontalRecyclerViewAdapter extends RecyclerView.Adapter<ChannelHorizontalRecyclerViewAdapter.ViewHolder> implements BuyDialog.SingleChannelBuyConformListener {

    /**
     * This row's tiles; channelsData holds every tab's channel list.
     */
    private ArrayList<Channel> channels;
    private List<ChannelsData> channelsData;
    private Activity mContext;
    /**
     * Adapter position of the most recently tapped tile, set in onClick and read later by the buy
     * confirmation callback.
     */
    private int position;
    /**
     * Starts as the constructor's tab index; onClick's search overwrites it, and it is then passed
     * to the player and to buyChannel.
     */
    private int tabPos;
    User user;
    /**
     * Opened lazily on the first onCreateViewHolder and kept for the adapter's lifetime, because
     * the bought branch copies channels through it.
     */
    Realm realm;
    CheckNetworkType checkNetworkType;

    public ChannelHorizontalRecyclerViewAdapter(Activity mContext, ArrayList<Channel> channels, List<ChannelsData> channelsData, int position) {
        this.mContext = mContext;
        this.channels = channels;
        this.channelsData = channelsData;
        this.tabPos = position;
        this.checkNetworkType = new CheckNetworkType(this.mContext);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView itemImage;
        private TextView itemTitle, itemPurchase;
        private FrameLayout frameLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            // The whole tile is the click target, and the holder handles the click itself.
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
            itemImage = itemView.findViewById(R.id.videoIcon);
            itemTitle = itemView.findViewById(R.id.tvTitle);
            itemPurchase = itemView.findViewById(R.id.tvPurchase);
            frameLayout = itemView.findViewById(R.id.frame_tvPurchase);


        }

        @Override
        public void onClick(View v) {
            position = getAdapterPosition();
            // NO_POSITION is returned while the item is being removed or re-laid out, so the tap
            // is ignored instead of indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Channel channel = channels.get(position);


            if (!user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)) {
                int channelPosition = 0;
                // Index of the tapped channel within the first tab list that contains it, by
                // equals(); stays 0 when none does. The tab loop below sets it again from the tab
                // it picks.
                for (ChannelsData data : channelsData) {
                    if (data.getChannels().contains(channel)) {
                        channelPosition = data.getChannels().indexOf(channel);
                        break;
                    }
                }

                if (checkNetworkType.isOnline()) {
                    // The break leaves only the inner loop, so tabPos ends as the last tab holding
                    // a channel with the same ID, and channelPosition as its index in that tab. If
                    // no tab matches, both are unchanged.
                    for (int i = 0; i < channelsData.size(); i++) {
                        for (int j = 0; j < channelsData.get(i).getChannels().size(); j++) {

                            if (channels.get(position).getChannelId() == channelsData.get(i).getChannels().get(j).getChannelId()) {
                                tabPos = i;
                                channelPosition = j;
                                break;
                            }

                        }
                    }

                    // Purchase type is compared ignoring case: "default" plays at once, "bought"
                    // plays only while isExpiryFlag() is false, and anything else goes to the
                    // purchase flow.
                    if (channels.get(position).getPurchaseType().equalsIgnoreCase("default")) {
                        // default play directly
                        ArrayList<Channel> defaultChannels = new ArrayList<>();
                        // This branch passes the tab's Channel objects as returned, while the
                        // bought branch below detaches them with copyFromRealm first.
                        defaultChannels.addAll(channelsData.get(tabPos).getChannels());

                        ChannelPlayingActivity.position = channelPosition;
                        ChannelPlayingActivity.start(mContext, true, defaultChannels, channelsData, tabPos);
                    } else if (channels.get(position).getPurchaseType().equalsIgnoreCase("bought"
                    ) && !channels.get(position).isExpiryFlag()) {


                        // Play Channel directly
                        ArrayList<Channel> channels = new ArrayList<>();
                        // Uses the adapter's long-lived Realm, and the copies stay usable on the
                        // next screen.
                        channels.addAll(realm.copyFromRealm(channelsData.get(tabPos).getChannels()));

                        ChannelPlayingActivity.position = channelPosition;
                        ChannelPlayingActivity.start(mContext, true, channels, channelsData, tabPos);

                    } else {
                        // Buy Channel from Buy Dialog
                        Log.d("userType", "" + user.getUserType());
                        // Ncell and Smartcell users get the package screen (new task, clearing
                        // activities above it) instead of a single-channel purchase.
                        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
                            Intent ncellPackageIntent = new Intent(mContext, PackageNewDesignActivity.class);
                            ncellPackageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(ncellPackageIntent);

                        } else {

                            // The listener is registered on the dialog so that confirming calls
                            // onSingleChannelBuyConform on this adapter.
                            BuyDialog buyDialog = new BuyDialog();
                            buyDialog.showSingleChannelBuyDialog(mContext, channels.get(position));
                            buyDialog.setOnSingleChannelBuyConformListner(ChannelHorizontalRecyclerViewAdapter.this);
                        }

                    }
                } else {
                    Snackbar.make(mContext.findViewById(android.R.id.content), mContext.getResources().getString(R.string.no_internet_message),
                            Snackbar.LENGTH_LONG).show();
                }

            } else {
                ShowAlertDialogForLogin.showAlertDailog(mContext);
            }


        }
    }


    @Override
    public ChannelHorizontalRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_channel_horizontal_items, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // The user is re-read on every holder creation, so onBindViewHolder and onClick find user
        // set once the first holder exists.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        user = RealmRead.findUser(realm);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ChannelHorizontalRecyclerViewAdapter.ViewHolder holder, final int position) {
        String title = channels.get(position).getChannelName();
        // Index of the last price entry whose type is "month" with duration 1, or 0 when none
        // matches. Example: prices [3 month, 1 month, 1 year] give pos 1; [1 year, 6 month] give
        // pos 0.
        int pos = 0;
        for (int i = 0; i < channels.get(position).getChannelPrice().size(); i++) {
            if (channels.get(position).getChannelPrice().get(i).getType().equalsIgnoreCase("month") && channels.get(position).getChannelPrice().get(i).getDuration() == 1) {
                pos = i;
            }
        }

        // A present logo loads from Picasso's cache first and falls back to the network in
        // onError.
        if (!channels.get(position).getChannelLogo().equalsIgnoreCase("")) {
            Picasso.with(mContext)
                    .load(channels.get(position).getChannelLogo())
                    .placeholder(R.drawable.placeholder_livetv)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(holder.itemImage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Picasso.with(mContext)
                                    .load(channels.get(position).getChannelLogo())
                                    .placeholder(R.drawable.placeholder_livetv)
                                    .into(holder.itemImage);
                        }
                    });
        } else {
            // With no logo, any pending request on this recycled ImageView is cancelled so an
            // older load cannot replace the placeholder afterwards.
            Picasso.with(mContext).cancelRequest(holder.itemImage);
            holder.itemImage.setImageResource(R.drawable.placeholder_livetv);
        }

        holder.itemTitle.setText(title);

        // Label rules: default hides the label. An expired channel or purchase type "buy" shows
        // "Buy" to Ncell and Smartcell users and "Nrs" plus the pos price to others. Any other
        // unexpired type shows a grey "Bought".
        if (channels.get(position).getPurchaseType().equalsIgnoreCase("default")) {
            holder.itemPurchase.setVisibility(View.GONE);
            holder.itemPurchase.setText("");

        } else {
            holder.itemPurchase.setVisibility(View.VISIBLE);
            if (channels.get(position).isExpiryFlag()) {
                if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
                    holder.frameLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent_85));
                    holder.itemPurchase.setText("Buy");
                } else {
                    // The price is shown only when the price list is non-null and non-empty; the
                    // text uses the entry chosen as pos above.
                    if (channels.get(position).getChannelPrice() != null && channels.get(position).getChannelPrice().size() != 0) {
                        holder.frameLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent_85));
                        holder.itemPurchase.setText("Nrs " + channels.get(position).getChannelPrice().get(pos).getPrice());
                    }
                }

            } else {
                if (channels.get(position).getPurchaseType().equalsIgnoreCase("buy")) {
                    if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL) || user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
                        holder.frameLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent_85));
                        holder.itemPurchase.setText("Buy");
                    } else {
                        if (channels.get(position).getChannelPrice() != null && channels.get(position).getChannelPrice().size() != 0) {
                            holder.frameLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent_85));
                            holder.itemPurchase.setText("Nrs " + channels.get(position).getChannelPrice().get(pos).getPrice());
                        }
                    }

                } else {
                    holder.frameLayout.setBackgroundColor(mContext.getResources().getColor(R.color.grey_tag));
                    holder.itemPurchase.setText("Bought");
                }

            }


        }
    }


    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onSingleChannelBuyConform(String channelId, String channelTitle, String onPackageId) {
        ChannelFragment.buyChannel(channelId, position, channels, channelsData, tabPos, channelTitle, onPackageId);
    }

}
