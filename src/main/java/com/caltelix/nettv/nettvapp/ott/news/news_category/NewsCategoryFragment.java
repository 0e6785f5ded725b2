/*
 * Hosts a ViewPager whose only page is the news source selection fragment. The pager adapter works
 * through the child fragment manager, so the page fragment is nested inside this one and follows
 * its lifecycle.
 */
package com.caltelix.nettv.nettvapp.ott.news.news_category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltelix.nettv.nettvapp.R;

public class NewsCategoryFragment extends Fragment {






    public NewsCategoryFragment() {
    }

    public static NewsCategoryFragment newInstance() {
        NewsCategoryFragment fragment = new NewsCategoryFragment();
       	return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_item_two, container, false);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPagerCategory);
		viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));




        return view;
    }

    /**
     * Adapter for the viewpager using FragmentPagerAdapter
     */
    public static class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Single page: always the news source selection fragment.
         */

        @Override
        public Fragment getItem(int position)
        {
			// The position is ignored. FragmentPagerAdapter calls getItem only when its manager
			// holds no fragment for that position yet, so an existing page is reused.
			return NewsCategorySecondFragment.newInstance(0);
        }

        @Override
        public int getCount()
        {
            // With a count of one, getItem is only asked for position 0.
            return 1;
        }

    }
}
