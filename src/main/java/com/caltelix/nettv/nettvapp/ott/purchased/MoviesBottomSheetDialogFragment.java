/*
 * Shows, in a bottom sheet dialog, a three-column grid of the movies passed in the "movieList"
 * argument.
 */
package com.caltelix.nettv.nettvapp.ott.purchased;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist.MovieListRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.MovieInclude;

import java.util.List;

public class MoviesBottomSheetDialogFragment extends BottomSheetDialogFragment {

    List<MovieInclude> movieList;
    MovieListRecyclerViewAdapter movieListRecyclerViewAdapter;
    @BindView(R.id.channels_recycler_view)
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is read once per fragment instance, before any view exists, and the same list
        // is reused if the view is created again.
        movieList = getArguments().getParcelableArrayList("movieList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_movie_package_purchase_bottom_sheet, container, false);
        ButterKnife.bind(this, view);

        // recyclerView is the view with id channels_recycler_view in the bottom sheet layout, and
        // its adapter gets the list read in onCreate.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        movieListRecyclerViewAdapter = new MovieListRecyclerViewAdapter(getActivity(), movieList);
        recyclerView.setAdapter(movieListRecyclerViewAdapter);

        return view;
    }
}
