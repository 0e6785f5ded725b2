/*
 * Shows each purchased movie package as a row with its name, description and expiry text. Each row
 * also has a button that opens a bottom sheet of the movies the package includes.
 * onCreateViewHolder inflates a row, and its ViewHolder looks up the three text views and the
 * button once. onBindViewHolder fills them from the package at that position and wires the button.
 * The context given to the constructor must be a FragmentActivity, because the click handler casts
 * it to reach the support fragment manager.
 */
package com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.MoviePackage;
import com.caltelix.nettv.nettvapp.ott.purchased.MoviesBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MoviePackagePurchaseRecyclerViewAdapter extends RecyclerView.Adapter<MoviePackagePurchaseRecyclerViewAdapter.ViewHolder>
{

    private List<MoviePackage> movieList; // Package List
    private Context mContext;


    public MoviePackagePurchaseRecyclerViewAdapter(Context mContext, List<MoviePackage> movieList)
    {
        this.mContext = mContext;
        this.movieList= movieList;
    }

    @Override
    public MoviePackagePurchaseRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_movie_package_purchase_items,null);//inflate layout
        MoviePackagePurchaseRecyclerViewAdapter.ViewHolder viewHolder = new MoviePackagePurchaseRecyclerViewAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MoviePackagePurchaseRecyclerViewAdapter.ViewHolder holder, final int position)
    {
        holder.itemTitle.setText(movieList.get(position).getPackageName());
        holder.itemDescription.setText(movieList.get(position).getPackageDescription());
        holder.itemExpiry.setText(movieList.get(position).getExpiryDate());

        // holder.itemView here is the ViewHolder's own Button field, which hides the inherited row
        // view, so only the button responds to taps, not the whole row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The included movies travel to the bottom sheet as its arguments under the key
                // movieList; the cast requires getMovieIncludes to return an ArrayList whose items
                // are Parcelable.
                bundle.putParcelableArrayList("movieList",(ArrayList<? extends Parcelable>) movieList.get(position).getMovieIncludes());

                MoviesBottomSheetDialogFragment moviesBottomSheetDialogFragment = new MoviesBottomSheetDialogFragment();
                moviesBottomSheetDialogFragment.setArguments(bundle);
                moviesBottomSheetDialogFragment.show(((FragmentActivity)mContext).getSupportFragmentManager(), moviesBottomSheetDialogFragment.getTag());
            }
        });

    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return movieList != null ? movieList.size(): 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView itemTitle;
        TextView itemDescription;
        TextView itemExpiry;
        /**
         * Shares its name with the inherited row view that it hides, but holds the view_movie
         * button.
         */
        Button itemView;
        public ViewHolder(View itemView) {
            super(itemView);

            itemTitle=(TextView)itemView.findViewById(R.id.title_movie);
            itemDescription=(TextView)itemView.findViewById(R.id.description_movie);
            itemExpiry=(TextView)itemView.findViewById(R.id.expiry_movie);
            this.itemView=(Button)itemView.findViewById(R.id.view_movie);


        }
    }
}
