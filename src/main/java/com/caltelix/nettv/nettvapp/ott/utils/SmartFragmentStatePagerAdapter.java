/*
 * A state pager adapter that keeps a map from page position to the fragment currently instantiated
 * for it. Callers can then reach a live fragment by position. An entry is added when the pager
 * creates a page and removed when the pager destroys it.
 */
package com.caltelix.nettv.nettvapp.ott.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
//Sparse Array to keep track of registered fragments in memory
private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
super(fragmentManager);
}

@Override
public Object instantiateItem(ViewGroup container, int position) {
Fragment fragment = (Fragment) super.instantiateItem(container, position);
// The entry is recorded after the superclass has created or restored the fragment.
registeredFragments.put(position, fragment);
return fragment;
}

@Override
public void destroyItem(ViewGroup container, int position, Object object) {
// The entry is dropped before the superclass destroys the fragment, so no destroyed fragment stays
// reachable.
registeredFragments.remove(position);
super.destroyItem(container, position, object);
}

public Fragment getRegisteredFragment(int position) {
// Returns null for any position that is not instantiated at the moment.
return registeredFragments.get(position);
}
}
