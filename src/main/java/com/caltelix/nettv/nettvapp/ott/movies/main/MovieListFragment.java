/*
 * Inflates the tab layout, binds its RecyclerView, and hands the argument list and tab position to
 * MovieListRecyclerViewAdapter.
 */
package com.caltelix.nettv.nettvapp.ott.movies.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.movie.MovieListRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;

import java.util.ArrayList;

/**
 * One category tab of the movie home: a three-column grid of the movies passed in
 * "movieslistdata".
 */
public class MovieListFragment extends Fragment {

    @BindView(R.id.movie_list_recycler)
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_list, container, false);
        // Binding must happen before recyclerView is used below; until then the field is null.
        ButterKnife.bind(this, view);

        // Arguments must be set before the fragment is shown, or getArguments returns null here. A
        // missing tabPos defaults to 0.
        ArrayList<Movie> movieList = getArguments().getParcelableArrayList("movieslistdata");
        int tabPos = getArguments().getInt("tabPos", 0);

        // Three columns: for example, eight movies fill rows of 3, 3 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(new MovieListRecyclerViewAdapter(getActivity(), movieList, tabPos));
        return view;
    }
}
