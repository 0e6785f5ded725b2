/*
 * Pager adapter that shows one ChannelListFragment page per ChannelsObjectData category, and
 * titles each tab with that category's title. Every page gets the whole category list plus its own
 * position, and the fragment picks its category from those two values. setObjectDataNotify swaps
 * in a new list. Because getItemPosition returns POSITION_NONE, every existing page is then
 * dropped and rebuilt instead of keeping stale data.
 */
package com.caltelix.nettv.nettvapp.ott.channels.main;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsObjectData;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

class ViewPagerAdapter extends FragmentStatePagerAdapter {

    List<ChannelsObjectData> channelsData;


    public ViewPagerAdapter(FragmentManager fm, List<ChannelsObjectData> channelsData) {
        super(fm);
        this.channelsData = channelsData;
    }

    @Override
    public int getCount() {
        //return the number of pages, one per category
        return channelsData.size();
    }

    @Override
    public Fragment getItem(int position) {
        //return the fragment which has to be rendered for a particular page
        Timber.e("ChannelInclude Viewpager Position: %s", position);
        Fragment fragment = new ChannelListFragment();
        Bundle bundle = new Bundle();
        // channelsData must really be an ArrayList, because any other List implementation fails
        // this cast at runtime.
        bundle.putParcelableArrayList("channelsObjectData", (ArrayList<? extends Parcelable>) channelsData);
        bundle.putInt("tabPos", position);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        //get the current tab title
        return channelsData.get(position).getCategoryTitle();
    }

    public void setObjectDataNotify(List<ChannelsObjectData> channelsData){
        this.channelsData=  channelsData;
        notifyDataSetChanged();
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
        // A failed restore is logged and swallowed, so the pager comes back without its saved page
        // state instead of crashing.
        try {
            super.restoreState(arg0, arg1);
        } catch (Exception e) {
            Log.e("TAG", "Error Restore State of Fragment : "+e.getMessage(), e);
        }
    }


    @Override
    public int getItemPosition(Object object) {
        //always recreate pages so that data set changes are shown
        return POSITION_NONE;
    }

}
