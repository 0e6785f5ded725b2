/*
 * Shows one channel logo per row, building a fresh row view on every getView call and highlighting
 * the row whose index was last stored by setItemPosition. Each logo is first requested from
 * Picasso's cache with the network disabled, and only on failure is it fetched again normally. The
 * highlighted row is raised, enlarged, shaded instead of dimmed. The index only affects rows drawn
 * after it is set.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.channel;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChannelTwoWayViewAdapter extends ArrayAdapter<Channel> {

    private Context context;
    /**
     * Starts at -1, which matches no row index, so no row is highlighted until setItemPosition is
     * called.
     */
    int pos = -1;
    private int resource;
    private ArrayList<Channel> contents;


    public ChannelTwoWayViewAdapter(@NonNull Context context, @LayoutRes int resource, ArrayList<Channel> contents) {
        super(context, resource, contents);
        this.context = context;
        this.contents = contents;
        this.resource = resource;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final Channel channel = this.contents.get(position);
        LayoutInflater inflaterGO = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so each call inflates a new row with no parent and builds its
        // holder again.
        View grid = inflaterGO.inflate(resource, null);
        final ViewHolder holder = new ViewHolder();
        holder.imageItems = grid.findViewById(R.id.appimage);
        holder.itemlayout = grid.findViewById(R.id.item_grid_layout);
        holder.shadeView = grid.findViewById(R.id.shade_item);
        holder.dimView =  grid.findViewById(R.id.dim);
        final String thumbUrl = channel.getChannelLogo();
        try {
            // NetworkPolicy.OFFLINE shows a cached logo without a network request; the onError
            // callback repeats the load with the default policy so an uncached logo is still
            // fetched.
            Picasso.with(context).load(thumbUrl).networkPolicy(NetworkPolicy.OFFLINE).into(holder.imageItems, new Callback() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    Picasso.with(context).load(thumbUrl).into(holder.imageItems);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The selected row gets elevation 1 and a wider than tall scale (1.11 by 1.03); every
        // other row is reset to elevation 0 and scale 1.0 so a previous highlight does not linger.
        if (pos == position) {
            ViewCompat.setElevation(grid, 1);
            holder.itemlayout.setScaleX(1.11f);
            holder.itemlayout.setScaleY(1.03f);
            holder.shadeView.setVisibility(View.VISIBLE);
            holder.dimView.setVisibility(View.INVISIBLE);


        } else {
            ViewCompat.setElevation(grid, 0);
            holder.itemlayout.setScaleX(1.0f);
            holder.itemlayout.setScaleY(1.0f);
            holder.shadeView.setVisibility(View.INVISIBLE);
            holder.dimView.setVisibility(View.VISIBLE);

        }

        grid.setTag(holder);
        return grid;
    }

    static class ViewHolder {
        private TextView title, refTitle;
        private ImageView imageItems;
        private LinearLayout itemlayout;
        private View shadeView, dimView;

    }

    /**
     * Only stores the index; rows already on screen keep their look until the list asks for them
     * again.
     */
    public void setItemPosition(int pos) {
        this.pos = pos;
    }



    /**
     * Returns the list given to the constructor itself, so changes made through it change the
     * adapter's data.
     */
    public ArrayList getitemList() {
        return contents;
    }
}
