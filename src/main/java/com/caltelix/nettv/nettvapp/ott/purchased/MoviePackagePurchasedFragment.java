/*
 * Shows purchased movie packages as a swipeable pager above a three-column grid of the movies
 * included in the selected package. The packages come from the "moviePackageList" argument. The
 * pager adapter turns each package into a MoviePackagePurchaseSubFragment, and the page change
 * listener switches the grid to the movies of the chosen package. At start the grid holds the
 * first package's movies, matching the pager's first page. An empty list shows the error text
 * instead of the content.
 */
package com.caltelix.nettv.nettvapp.ott.purchased;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist.MovieListRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.MovieInclude;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.MoviePackage;
import com.caltelix.nettv.nettvapp.ott.utils.SmartFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoviePackagePurchasedFragment extends Fragment {


    @BindView(R.id.movie_package_viewpager)
    ViewPager moviePackageViewpager;
    @BindView(R.id.movie_package_recycler_view)
    RecyclerView moviePackageRecyclerView;
    @BindView(R.id.movie_package_progress)
    ProgressBar moviePackageProgress;
    @BindView(R.id.movie_package_error)
    TextView moviePackageError;

    List<MovieInclude> movieList;
    List<MoviePackage> moviePackageList;
    MoviePackagePurchaseRecyclerViewAdapter moviePackagePurchaseRecyclerViewAdapter;
    MovieListRecyclerViewAdapter movieListRecyclerViewAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_movie_package_purchased, container, false);
        ButterKnife.bind(this, rootView);

        // If the key is missing, the list is null, and neither the error text nor the content
        // views change visibility.
        moviePackageList = getArguments().getParcelableArrayList("moviePackageList");

        if (moviePackageList != null) {
            if (moviePackageList.size() == 0) {
                moviePackageProgress.setVisibility(View.GONE);
                moviePackageError.setVisibility(View.VISIBLE);
            } else {
                movieList = moviePackageList.get(0).getMovieIncludes();
                moviePackageProgress.setVisibility(View.GONE);
                moviePackageError.setVisibility(View.GONE);
                moviePackageViewpager.setVisibility(View.VISIBLE);
                moviePackageRecyclerView.setVisibility(View.VISIBLE);
            }
        }


        // One adapter instance serves every package, with three items per row. Its data is swapped
        // through dataSetChanged rather than by building a new adapter.
        moviePackageRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        movieListRecyclerViewAdapter = new MovieListRecyclerViewAdapter(getActivity(), movieList);
        moviePackageRecyclerView.setAdapter(movieListRecyclerViewAdapter);
        movieListRecyclerViewAdapter.dataSetChanged(movieList);


        // The child fragment manager makes the page fragments belong to this fragment, so they go
        // away with it.
        moviePackagePurchaseRecyclerViewAdapter = new MoviePackagePurchaseRecyclerViewAdapter(getChildFragmentManager(), moviePackageList);
        // Keeps one page on each side of the current page alive.
        moviePackageViewpager.setOffscreenPageLimit(1);
        moviePackageViewpager.setAdapter(moviePackagePurchaseRecyclerViewAdapter);

        moviePackageViewpager.setClipToPadding(false);
        moviePackageViewpager.setPageMargin(36);

        // This second pair of calls replaces the first, so the margin in effect between pages is
        // 12 pixels.
        moviePackageViewpager.setClipToPadding(false);
        moviePackageViewpager.setPageMargin(12);

        moviePackageViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages are made one per package in list order, so page index i is also the
                // package index. For example, swiping to page 2 shows the movies of
                // moviePackageList.get(2).
                movieList = moviePackageList.get(i).getMovieIncludes();
                movieListRecyclerViewAdapter.dataSetChanged(movieList);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        return rootView;
    }


    /**
     * Builds one MoviePackagePurchaseSubFragment per package. Each page reads its own package by
     * position from the shared list.
     */
    private class MoviePackagePurchaseRecyclerViewAdapter extends SmartFragmentStatePagerAdapter {

        final String TAG = getClass().getSimpleName();
        List<MoviePackage> moviePackageList;


        public MoviePackagePurchaseRecyclerViewAdapter(FragmentManager fm, List<MoviePackage> moviePackageList) {
            super(fm);
            // Holds the same list reference the outer fragment holds, so both index the same
            // packages.
            this.moviePackageList = moviePackageList;

        }

        @Override
        public int getCount() {
            return moviePackageList.size();
        }

        @Override
        public Fragment getItem(int position) {


            Log.d(TAG, "getItem: ");
            Fragment fragment = new MoviePackagePurchaseSubFragment();
            Bundle bundle = new Bundle();
            // putParcelableArrayList needs an ArrayList, hence the cast. It holds here because the
            // list came from getParcelableArrayList. Every page gets the full list and picks its
            // entry through "tabPos".
            bundle.putParcelableArrayList("moviepackagedata", (ArrayList) moviePackageList);
            bundle.putInt("tabPos", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes 93% of the pager width, so part of the next page shows at the edge.
            return 0.93f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return moviePackageList.get(position).getPackageName();
        }

    }
}
