/*
 * Shows channel packages as a swipeable pager of package cards above a three-column grid of the
 * channels in the selected package. On view creation it opens Realm, builds a bearer token from
 * the stored user and asks PackageListPresImpl for channel-only package data, or offers a restart
 * through the splash screen when offline. The result arrives in onFinishedGettingPackageData,
 * which builds the pager adapter and fills the grid with the first package's channels. After that,
 * each page selection swaps the grid to that package's channels. The Realm instance lives from
 * onCreateView until onDestroyView.
 */
package com.caltelix.nettv.nettvapp.ott.payment.packagepayment.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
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
import com.caltelix.nettv.nettvapp.ott.adapter.packagepayment.PackageChannelListRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Channel;
import com.caltelix.nettv.nettvapp.ott.entity.payment.ChannelPackageData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.MoviePackageData;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.PackageApiInterface;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ChannelPackageFragment extends Fragment implements PackageApiInterface.PackageView {
    final String TAG = getClass().getSimpleName();
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.package_progress)
    ProgressBar package_progress;
    @BindView(R.id.no_package_available)
    TextView noPackageAvailable;

    ViewPagerAdapter viewPagerAdapter;

    Realm realm;
    int id;
    String AUTHORIZATION;

    PackageListPresImpl packagePres;

    ChannelPackageData channelPackageData;

    List<Channel> channelList = new ArrayList<>();

    PackageChannelListRecyclerViewAdapter packageChannelListRecyclerViewAdapter;

    int currentTabPos;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_package, container, false);
        ButterKnife.bind(this,view);

        // Arguments must be set before the fragment is shown, because a null bundle would throw
        // here; a missing tabPos key falls back to 0.
        Bundle bundle = getArguments();
        currentTabPos = bundle.getInt("tabPos",0);

        // A stored user row must exist; its token becomes the Authorization header as "Bearer "
        // followed by the token.
        realm = Realm.getDefaultInstance();
        User user = RealmRead.findUser(realm);
        id = user.getUserId();
        AUTHORIZATION = "Bearer " + user.getToken();

        packagePres = new PackageListPresImpl(this);

        if(new CheckNetworkType(getActivity()).isOnline() == true){
            // Requests channels only: movies false, channels true, only "channels", with "1" as
            // the code argument.
            packagePres.getPackageData(AUTHORIZATION,"1",false,true,"channels");
        }else{
            // The snackbar stays until dismissed. Retry relaunches SplashScreenActivity with
            // NEW_TASK and CLEAR_TOP and finishes this activity, so the app starts over rather
            // than repeating only this request.
            Snackbar.make(getActivity().findViewById(android.R.id.content),"No Internet Connection!", Snackbar.LENGTH_INDEFINITE).setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), SplashScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                }
            }).show();
        }

        GridLayoutManager layoutManager =
                new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(layoutManager);
        // The grid adapter is attached to the still-empty channelList, so the RecyclerView has an
        // adapter before any data arrives; later updates go through dataSetChanged.
        packageChannelListRecyclerViewAdapter =
                new PackageChannelListRecyclerViewAdapter(getActivity(),channelList);
        recyclerView.setAdapter(packageChannelListRecyclerViewAdapter);

        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(12);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected: position: " + position);
                // Pages exist only after onFinishedGettingPackageData has stored
                // channelPackageData, so this lookup has data to read; selecting position 2 shows
                // the channels of the third package in the list.
                channelList = channelPackageData.getChannelPackage().get(position).getChannels();
                packageChannelListRecyclerViewAdapter.dataSetChanged(channelList);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void onFinishedGettingPackageData(ChannelPackageData channelPackageData) {
        Log.d(TAG, "onFinishedGettingPackageData: channel");
        this.channelPackageData = channelPackageData;

        // The pager and grid are shown only for a non-null, non-empty package list. Otherwise the
        // empty message replaces the spinner, and the pager and grid keep their earlier
        // visibility.
        if(channelPackageData.getChannelPackage() != null && channelPackageData.getChannelPackage().size() != 0){
            channelList = channelPackageData.getChannelPackage().get(0).getChannels();

            // The child fragment manager is used because the pages are fragments nested inside
            // this one. An offscreen limit of 1 keeps at most the current page and one neighbour
            // on each side alive.
            viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(),this.channelPackageData);
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(viewPagerAdapter);
            viewPager.setClipToPadding(false);
            // Replaces the 12 pixel margin set during view creation with 36 pixels once real pages
            // exist.
            viewPager.setPageMargin(36);

            packageChannelListRecyclerViewAdapter.dataSetChanged(channelList);

            package_progress.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            noPackageAvailable.setVisibility(View.VISIBLE);
            package_progress.setVisibility(View.GONE);
        }

    }

    /**
     * Movie results are not used on this screen and are only logged.
     */
    @Override
    public void onFinishedGettingPackageData(MoviePackageData moviePackageData) {
        Log.d(TAG, "onFinishedGettingPackageData: movie");
    }

    @Override
    public void onErrorGettingPackageData(String errorMessage) {
        // Any failure shows the same empty message as an empty list; errorMessage itself is not
        // displayed.
        Log.d(TAG, "onErrorGettingPackageData: ");
        noPackageAvailable.setVisibility(View.VISIBLE);
        package_progress.setVisibility(View.GONE);
    }

    /**
     * Supplies one ChannelPackageSubFragment per package; each page gets the whole
     * ChannelPackageData parcel plus its own position and picks its package from that.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        final String TAG = getClass().getSimpleName();
        ChannelPackageData channelPackageData;

        public ViewPagerAdapter(FragmentManager fm, ChannelPackageData channelPackageData) {
            super(fm);
            this.channelPackageData = channelPackageData;
        }
        @Override
        public int getCount() {
            // The count follows the list held when the adapter was built; the caller creates the
            // adapter only after checking that this list is non-null and non-empty.
            return channelPackageData.getChannelPackage().size();
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: ");
            Fragment fragment =
                    new ChannelPackageSubFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("channelpackagedata", channelPackageData);
            bundle.putInt("tabPos",position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes 93% of the pager width, leaving the neighbouring page partly visible
            // at the edge.
            return (float) 0.93;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the package names at the same index as the pages.
            return channelPackageData.getChannelPackage().get(position).getPackageName();
        }
    }

}
