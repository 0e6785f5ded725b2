/*
 * Shows a menu as RecyclerView rows, binding two parallel arrays of resource IDs (drawable icons
 * and string titles) by row index. Each row is inflated once into a MeroViewHolder that caches its
 * icon, title and more-button views, and onBindViewHolder fills them for the requested position.
 * The more button appears only on the first five rows.
 */
package com.caltelix.nettv.nettvapp.ott.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltelix.nettv.nettvapp.R;

public class MenuListingRecyclerAdapter extends RecyclerView.Adapter<MenuListingRecyclerAdapter.MeroViewHolder> {

    public MenuListingRecyclerAdapter.ListItemListener listItemListener;
    private int[] titleList;
    private int[] iconList;
    private Context context;

    /**
     * The arrays are parallel, so index i of iconList pairs with index i of titleList. The row
     * count comes from iconList, so titleList must be at least as long.
     */
    public MenuListingRecyclerAdapter(int iconList[], int titleList[], Context context) {
        this.iconList = iconList;
        this.titleList = titleList;
        this.context = context;
    }

    @NonNull
    @Override
    public MeroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_single_item, parent, false);
        return new MeroViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MeroViewHolder holder, int position) {
        holder.menuIcon.setImageResource(iconList[position]);
        holder.menuTitle.setText(titleList[position]);
        holder.menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show();

            }
        });

        // Rows 0 to 4 show the more button and row 5 onward hide it. Both branches are needed
        // because a recycled holder keeps the visibility from its previous row.
        if (position > 4) {
            holder.moreButton.setVisibility(View.GONE);
        } else {
            holder.moreButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count uses iconList alone, whatever the length of titleList.
        return iconList.length;
    }

    public void setListItemListener(ListItemListener listItemListener) {
        this.listItemListener = listItemListener;
    }

    public interface ListItemListener {
        public void onItemClickListener(int position);
    }

    public class MeroViewHolder extends RecyclerView.ViewHolder {


        public ImageView menuIcon;
        public ImageView moreButton;
        public TextView menuTitle;

        public MeroViewHolder(View itemView) {
            super(itemView);


            menuIcon = itemView.findViewById(R.id.menu_icon);
            moreButton = itemView.findViewById(R.id.more);
            menuTitle = itemView.findViewById(R.id.menu_title);


        }

    }
}
