/*
 * Shows the user's purchased channel packages as a horizontal pager, with a three-column grid of
 * the channels in the selected package. The package list comes from the fragment arguments. The
 * grid starts with the first package's channels and is refilled on each page change. Each pager
 * page is a ChannelPackagePurchaseSubFragment that gets the full list plus its position. The same
 * list object drives the page count, the page titles and the channel lookup on selection.
 */
package com.caltelix.nettv.nettvapp.ott.purchased;

import android.os.Bundle;
import android.os.Parcelable;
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
import com.caltelix.nettv.nettvapp.ott.adapter.purchaseitemlist.ChannelListRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.ChannelInclude;
import com.caltelix.nettv.nettvapp.ott.entity.purchaseditems.ChannelPackage;
import com.caltelix.nettv.nettvapp.ott.utils.SmartFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChannelPackagePurchasedFragment extends Fragment {

    @BindView(R.id.channel_package_viewpager)
    ViewPager channelPackageViewpager;
    @BindView(R.id.channel_package_recycler_view)
    RecyclerView channelPackageRecyclerView;
    @BindView(R.id.channel_package_progress)
    ProgressBar channelPackageProgress;
    @BindView(R.id.channel_package_error)
    TextView channelPackageError;
    List<ChannelPackage> channelPackageList;
    List<ChannelInclude> channelList;
    ChannelPackagePurchaseRecyclerViewAdapter channelPackagePurchaseRecyclerViewAdapter;
    ChannelListRecyclerViewAdapter channelListRecyclerViewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_channel_package_purchased, container, false);
        ButterKnife.bind(this, v);

        channelPackageList = getArguments().getParcelableArrayList("channelPackageList");
        // When the argument is missing, visibilities stay as the layout defines them. An empty
        // list shows only the error text. A non-empty list hides the progress bar and shows both
        // the pager and the grid.
        if (channelPackageList != null) {
            if (channelPackageList.size() == 0) {
                channelPackageProgress.setVisibility(View.GONE);
                channelPackageError.setVisibility(View.VISIBLE);
            } else {
                // Seeds the grid with package 0, which matches the pager's first page before any
                // page-change callback fires.
                channelList = channelPackageList.get(0).getChannelIncludes();
                channelPackageProgress.setVisibility(View.GONE);
                channelPackageError.setVisibility(View.GONE);
                channelPackageViewpager.setVisibility(View.VISIBLE);
                channelPackageRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        // The grid uses three columns, and the same adapter instance is refilled through
        // dataSetChanged rather than replaced.
        channelPackageRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        channelListRecyclerViewAdapter = new ChannelListRecyclerViewAdapter(getActivity(), channelList);
        channelPackageRecyclerView.setAdapter(channelListRecyclerViewAdapter);
        channelListRecyclerViewAdapter.dataSetChanged(channelList);
        // getChildFragmentManager is used because the page fragments are nested inside this
        // fragment, so they live and die with it.
        channelPackagePurchaseRecyclerViewAdapter = new ChannelPackagePurchaseRecyclerViewAdapter(getChildFragmentManager(), channelPackageList);
        // Keeps one page on each side of the current one alive, so the neighbours that are partly
        // visible are already created.
        channelPackageViewpager.setOffscreenPageLimit(1);
        channelPackageViewpager.setAdapter(channelPackagePurchaseRecyclerViewAdapter);
        channelPackageViewpager.setClipToPadding(false);
        channelPackageViewpager.setPageMargin(36);
        channelPackageViewpager.setClipToPadding(false);
        // The margin in effect is 12 pixels, because this call replaces the 36 set above.
        channelPackageViewpager.setPageMargin(12);
        channelPackageViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting page n shows the channels of package n. For example, swiping to page 2
                // loads channelPackageList.get(2).getChannelIncludes() into the grid.
                channelList = channelPackageList.get(position).getChannelIncludes();
                channelListRecyclerViewAdapter.dataSetChanged(channelList);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return v;
    }

    /**
     * Creates a new sub-fragment for each page. The full list and the position travel in a Bundle,
     * and the child picks its own entry from them.
     */
    private class ChannelPackagePurchaseRecyclerViewAdapter extends SmartFragmentStatePagerAdapter {
        final String TAG = getClass().getSimpleName();
        List<ChannelPackage> channelPackageList;

        public ChannelPackagePurchaseRecyclerViewAdapter(FragmentManager fm, List<ChannelPackage> channelPackageList) {
            super(fm);
            this.channelPackageList = channelPackageList;
        }

        @Override
        public int getCount() {
            return channelPackageList.size();
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: ");
            ChannelPackagePurchaseSubFragment channelPackagePurchaseSubFragment = new ChannelPackagePurchaseSubFragment();
            Bundle b = new Bundle();
            // The cast needs the list to be an ArrayList. It holds here because the list comes
            // from getParcelableArrayList in onCreateView.
            b.putParcelableArrayList("channelpackagedata", (ArrayList<? extends Parcelable>) channelPackageList);
            b.putInt("tabPos", position);
            channelPackagePurchaseSubFragment.setArguments(b);
            return channelPackagePurchaseSubFragment;
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes 93% of the pager width, so the edge of the next package shows beside
            // the current one.
            return (0.93f);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return channelPackageList.get(position).getPackageName();
        }
    }
}
