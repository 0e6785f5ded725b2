/*
 * Shows purchased single movies from the "movieList" argument in a two-column grid, and shows an
 * error text when that list is empty.
 */
package com.caltelix.nettv.nettvapp.ott.purchased;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist.MoviePurchaseRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.SingleMovie;

import java.util.List;

public class MoviePurchasedFragment extends Fragment {

    @BindView(R.id.movie_recycler_view)
    RecyclerView movieRecyclerView;
    @BindView(R.id.movie_error)
    TextView movieError;

    List<SingleMovie> movieList;
    MoviePurchaseRecyclerViewAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_movie_purchased, container, false);
        ButterKnife.bind(this, rootView);

        movieList = getArguments().getParcelableArrayList("movieList");

        // If the key is missing, the list is null and the error text keeps the visibility its
        // layout gives it.
        if (movieList != null) {
            if (movieList.size() == 0) {
                movieError.setVisibility(View.VISIBLE);
            } else {
                movieError.setVisibility(View.GONE);
            }
        }

        // setHasFixedSize tells RecyclerView that its own size does not depend on the adapter's
        // contents. With nested scrolling off, an enclosing scrolling parent does the scrolling.
        movieRecyclerView.setHasFixedSize(true);
        movieRecyclerView.setNestedScrollingEnabled(false);
        adapter = new MoviePurchaseRecyclerViewAdapter(getActivity(), movieList);
        movieRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        movieRecyclerView.setAdapter(adapter);


        return rootView;
    }
}
