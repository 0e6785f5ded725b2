/*
 * Shows the movie packages as a horizontal pager, with a three-column grid below it listing the
 * movies of the selected package. On creation it reads the stored user from Realm to build a
 * bearer token. If the device is online it asks the presenter for the "movies" package data; if
 * not, it shows a retry snackbar. The presenter was given this fragment as its PackageView, so the
 * callbacks below are how results reach the screen. The movie callback stores moviePackageData,
 * builds the pager, and fills the grid with the first package's movies. The page-change listener
 * then uses that same field to swap the grid's contents.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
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
import com.caltelix.nettv.nettvapp.ott.adapter.packagepayment.PackageMovieListRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackageData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackage;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackageData;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.PackageApiInterface;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.SmartFragmentStatePagerAdapter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class MoviePackageFragment extends android.support.v4.app.Fragment implements PackageApiInterface.PackageView {

    final String TAG = getClass().getSimpleName();

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    int currentTabPos;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.package_progress)
    ProgressBar progressBar;

    @BindView(R.id.no_package_available)
    TextView noPackageAvailable;


    Realm realm;

    int id;
    String AUTHORIZATION;

    PackageListPresImpl packagePres;

    List<Movie> movieList = new ArrayList<>();

    MoviePackageData moviePackageData;
    PackageMovieListRecyclerViewAdapter packageMovieListRecyclerViewAdapter;
    ViewPagerAdapter viewPagerAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_package, container, false);
        ButterKnife.bind(this, view);

        currentTabPos = getArguments().getInt("tabPos", 0);

        realm = Realm.getDefaultInstance();

        // The user's id and token are copied into fields before the Realm is closed on the next
        // lines, so nothing here needs the Realm afterwards.
        User user = RealmRead.findUser(realm);
        id = user.getUserId();
        // The token gets a "Bearer " prefix and is passed to the presenter as the authorization
        // value.
        AUTHORIZATION = "Bearer " + user.getToken();
        realm.close();

        packagePres = new PackageListPresImpl(MoviePackageFragment.this);

        boolean online = new CheckNetworkType(getActivity()).isOnline();
        if (online) {
            packagePres.getPackageData(AUTHORIZATION, "1", true, false, "movies");
        } else {
            // The snackbar stays up until acted on. Retry does not repeat the request. It starts
            // the splash screen with NEW_TASK and CLEAR_TOP and finishes the current activity.
            Snackbar.make(getActivity().findViewById(android.R.id.content),
                    "No Internet Connection!", Snackbar.LENGTH_INDEFINITE).setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MoviePackageFragment.this.getActivity(), SplashScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MoviePackageFragment.this.startActivity(intent);
                    MoviePackageFragment.this.getActivity().finish();
                }
            }).show();
        }

        // The grid adapter is created around the empty movieList. It only gets content later,
        // through dataSetChanged, in the data callback or on a page change.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        packageMovieListRecyclerViewAdapter = new PackageMovieListRecyclerViewAdapter(getActivity(), movieList);
        recyclerView.setAdapter(packageMovieListRecyclerViewAdapter);

        // Set ViewPager parameter
        viewPager.setClipToPadding(false);
        // This 12-pixel margin applies only until data arrives; onFinishedGettingPackageData sets
        // it to 36.
        viewPager.setPageMargin(12);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected: position: "+position);
                movieList = moviePackageData.getMoviePackage().get(position).getMovies();
                packageMovieListRecyclerViewAdapter.dataSetChanged(movieList);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return view;
    }

    @Override
    public void onFinishedGettingPackageData(ChannelPackageData channelPackageData) {
        Log.d(TAG, "onFinishedGettingPackageData: channel");
    }

    @Override
    public void onFinishedGettingPackageData(final MoviePackageData moviePackageData) {
        Log.d(TAG, "onFinishedGettingPackageData: movie");
        // Stored before the adapter is created, because the page-change listener reads this field.
        this.moviePackageData = moviePackageData;
        // A null or empty package list hides the progress bar and shows the "no package available"
        // text. The pager and the grid are left untouched in that case.
        if(moviePackageData.getMoviePackage()!=null && moviePackageData.getMoviePackage().size()!=0) {
            movieList = moviePackageData.getMoviePackage().get(0).getMovies();
            viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), moviePackageData);
            // Keeps one page on each side of the current one alive while swiping.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(viewPagerAdapter);
            viewPager.setClipToPadding(false);
            viewPager.setPageMargin(36);


            viewPager.setVisibility(View.VISIBLE);
            // The grid starts with package 0's movies, which matches the page the pager shows
            // first.
            packageMovieListRecyclerViewAdapter.dataSetChanged(movieList);
            viewPager.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }else{
            progressBar.setVisibility(View.GONE);
            noPackageAvailable.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onErrorGettingPackageData(String message) {
        Log.d(TAG, "onErrorGettingPackageData: ");
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Makes one page per movie package. Every page is a MoviePackageSubFragment that receives the
     * whole data set plus its own index.
     */
    private class ViewPagerAdapter extends SmartFragmentStatePagerAdapter {
        final String TAG = getClass().getSimpleName();

        MoviePackageData moviePackageData;

        public ViewPagerAdapter(FragmentManager fm, MoviePackageData moviePackageData) {
            super(fm);
            this.moviePackageData = moviePackageData;
        }

        @Override
        public int getCount() {
            return moviePackageData.getMoviePackage().size();
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: ");

            Fragment fragment = new MoviePackageSubFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("moviepackagedata", moviePackageData);
            bundle.putInt("tabPos", position);

            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public float getPageWidth(int position) {
            return 0.93f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return moviePackageData.getMoviePackage().get(position).getPackageName();
        }


    }
}
