/*
 * Shows a list of upcoming programs, each row with its name, formatted start time, program image
 * and channel logo. Tapping Watch either shows guests a login prompt or finds the program's
 * category and channel in channelsData and starts ChannelPlayingActivity with that category's
 * channels. The user is read once in the constructor and checked on every click. The static
 * ChannelPlayingActivity.position is set before each start.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.upcoming;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.common.ShowAlertDialogForLogin;
import com.caltelix.nettv.nettvapp.ott.FormatDate;
import com.caltelix.nettv.nettvapp.ott.channels.playing.ChannelPlayingActivity;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;
import com.caltelix.nettv.nettvapp.ott.entity.upcoming.Program;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class UpcomingRecyclerViewAdapter extends RecyclerView.Adapter<UpcomingRecyclerViewAdapter.ViewHolder> {
    /**
     * Both the constructor and the click handler reassign this field and close it after use, so no
     * instance stays open between calls.
     */
    Context context;
    List<Program> upComingPrograms;
    Realm realm;
    /**
     * Unmanaged copy of the stored user, so it stays readable after the Realm is closed. It is
     * null when RealmRead.findUser returns null.
     */
    User  user;
    /**
     * Category list whose indices go to ChannelPlayingActivity as categoryIndex. It and the
     * program list are kept by reference, not copied.
     */
    List<ChannelsData> channelsData;
    public UpcomingRecyclerViewAdapter(Context context,List<Program> upComingPrograms
    ,List<ChannelsData> channelsData){
        this.channelsData=channelsData;
        this.context=context;
        // This instance is only held while the user is read; the click handler opens its own
        // for copyFromRealm.
        this.realm= Realm.getDefaultInstance();
        try {
            User foundUser = RealmRead.findUser(realm);
            // copyFromRealm detaches the user so its getters still work after the close below. A
            // managed object is invalid once its instance is closed.
            user = foundUser == null ? null : realm.copyFromRealm(foundUser);
        } finally {
            realm.close();
        }
        this.upComingPrograms=upComingPrograms;
    }


    @NonNull
    @Override
    public UpcomingRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.upcoming_items, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull UpcomingRecyclerViewAdapter.ViewHolder viewHolder, final int position) {

        viewHolder.txtName.setText(upComingPrograms.get(position).getName());
        FormatDate date= new FormatDate();
        viewHolder.dateProgram.setText(date.changeDateFormat(upComingPrograms.get(position).getStartDatetime()));



        // getLogo() must be non-null here. An empty string means there is no image, and the row
        // shows the placeholder instead.
        if(!upComingPrograms.get(position).getLogo().equalsIgnoreCase("")){
            Picasso.with(context).load(upComingPrograms.get(position).getLogo())
                    .placeholder(R.drawable.placeholder_livetv).into(viewHolder.imageViewUpcoming);
        } else {
            // Holders are recycled, so a load started for an earlier item bound to this view could
            // finish later and replace the placeholder with the wrong image; cancelling prevents
            // that.
            Picasso.with(context).cancelRequest(viewHolder.imageViewUpcoming);
            viewHolder.imageViewUpcoming.setImageResource(R.drawable.placeholder_livetv);
        }
        // Loaded for every row, with the placeholder shown until Picasso delivers the image.
        Picasso.with(context).load(upComingPrograms.get(position).getChannelLogo())
                .placeholder(R.drawable.placeholder_livetv).into(viewHolder.imgLogo);

    // Each bind sets a new listener, replacing the one from the holder's previous item. The
    // listener captures the position it was bound with.
    viewHolder.txtWatch.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Guest accounts only get the login prompt and never reach the player.
            if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){
                ShowAlertDialogForLogin.showAlertDailog(context);
            } else {
                // find the category holding the program, then the channel's index inside it
                int categoryIndex =0;
                // There is no break, so when several categories share the program's category id
                // the last one wins. If none match, categoryIndex stays 0. For example, ids [3, 7,
                // 7] with category 7 give 2, and ids [3, 5] give 0.
                for (int i=0;i<channelsData.size();i++){
                    int category=channelsData.get(i).getCategoryId();


                    if(upComingPrograms.get(position).getCategory()==category){
                        categoryIndex=i;

                    }



                }

                int channelPosition=0;
                // The same rule applies inside the chosen category: the result is the last channel
                // whose channelId equals the program's itemId, or 0 if none does.
                for(int i=0;i<channelsData.get(categoryIndex).getChannels().size();i++){
                    int upComingchannelId=channelsData.get(categoryIndex).getChannels().get(i).getChannelId();
                    if(upComingPrograms.get(position).getItemId()==upComingchannelId ){
                        channelPosition=i;

                    }

                }

                // Assigned before start() is called, so it holds this program's channel index when
                // the activity launches.
                ChannelPlayingActivity.position = channelPosition;
                List<Channel> listChannels;
                realm = Realm.getDefaultInstance();
                try {
                    // The cast below relies on copyFromRealm returning an ArrayList. The detached
                    // copy stays usable after the instance is closed.
                    listChannels =   realm.copyFromRealm(channelsData.get(categoryIndex)
                            .getChannels());
                } finally {
                    realm.close();
                }
                ChannelPlayingActivity.start(context, false, (ArrayList<Channel>) listChannels,
                        channelsData, categoryIndex);



            }


               }

    });
    }


    @Override
    public int getItemCount() {
        // One row per program. The list is not copied, so changes to it appear only after a notify
        // call on this adapter.
        return upComingPrograms.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView txtName;
        ImageView imageViewUpcoming;
        ImageView imgLogo;
        TextView dateProgram;
        TextView txtWatch;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName=itemView.findViewById(R.id.upcoming_name);
            txtWatch=itemView.findViewById(R.id.txt_watch);
            dateProgram=itemView.findViewById(R.id.date_time_upcoming);
            imageViewUpcoming=itemView.findViewById(R.id.img_upcoming_full);
            imgLogo=itemView.findViewById(R.id.img_logo);


        }
    }
}
