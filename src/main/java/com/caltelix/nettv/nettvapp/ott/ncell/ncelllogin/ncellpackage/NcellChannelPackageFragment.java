/*
 * Shows the logged-in user's channel packages as a pager of package cards above a three-column
 * grid of the selected package's channels. onCreateView reads the user from Realm. When the device
 * is online and the user is logged in, it picks the SmartCell or Ncell view model by user type,
 * starts the fetch and observes the result. The observers route on the response code string: on
 * "200" they install a ViewPagerAdapter and fill the grid with the first package's channels.
 * Swiping the pager swaps the grid's list to the selected package. The Realm instance opened in
 * onCreateView is closed in onDestroyView.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin.ncellpackage;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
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
import com.caltelix.nettv.nettvapp.ott.adapter.ncellpackagepayment.NcellPackageListRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.ChannelPackagesItem;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.ChannelsItem;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellChannelPackage;
import com.caltelix.nettv.nettvapp.ott.payment.packagepayment.list.PackageListPresImpl;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.smartcell.smartcell_package.SmartCellChannelPackageViewModel;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.caltelix.nettv.nettvapp.ott.utils.SmartFragmentStatePagerAdapter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NcellChannelPackageFragment extends Fragment {
    final String TAG = getClass().getSimpleName();
    /**
     * Static, so it is shared by every instance and outlives the view.
     */
    static NcellChannelPackage channelPackageData;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.package_progress)
    ProgressBar package_progress;
    @BindView(R.id.no_package_available)
    TextView noPackageAvailable;

    /**
     * Grid adapter created once per view; later results reach it through dataSetChanged rather
     * than through a new adapter.
     */
    NcellPackageListRecyclerViewAdapter packageChannelListRecyclerViewAdapter;
    /**
     * The list the grid shows. It starts empty and is replaced by the first package's channels on
     * load and by the selected package's channels on each page change.
     */
    List<ChannelsItem> channelList = new ArrayList<>();
    ViewPagerAdapter viewPagerAdapter;

    PackageListPresImpl packagePres;
    Realm realm;
    User user;
    int id, currentTabPos;
    String AUTHORIZATION;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_package, container, false);
        ButterKnife.bind(this, view);

        // Opens a Realm instance that onDestroyView closes, so each onCreateView is paired with
        // one close.
        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);

        // No request is made when offline; the user gets an indefinite message with a Retry action
        // instead.
        if (new CheckNetworkType(getActivity()).isOnline()) {
            if (user != null) {
                // The stored token is sent as a Bearer authorization value.
                String token = "Bearer " + user.getToken();

                if (user.isLoggedin()) {
                    // Users of the SmartCell login type use the SmartCell view model and all
                    // others use the Ncell one. Both are scoped to the activity, so the same
                    // instance is returned while the activity lives.
                    if (!user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)) {
                        NcellChannelPackageViewModel ncellLoginWithNumberViewModel = ViewModelProviders.of(getActivity()).get(NcellChannelPackageViewModel.class);
                        ncellLoginWithNumberViewModel.sendChannelPackage(token);
                        observeNcellLoginWithNumberViewModel(ncellLoginWithNumberViewModel);

                    } else {
                        SmartCellChannelPackageViewModel smartCellChannelPackageViewModel = ViewModelProviders.of(getActivity()).get(SmartCellChannelPackageViewModel.class);
                        smartCellChannelPackageViewModel.sendChannelPackage(token);
                        observeSmartCellLoginWithNumberViewModel(smartCellChannelPackageViewModel);
                    }

                }

            }
        } else {
            // LENGTH_INDEFINITE keeps the message up until the user acts. Retry restarts the
            // splash screen with NEW_TASK and CLEAR_TOP and finishes this activity, so the whole
            // flow starts over.
            Snackbar.make(getActivity().findViewById(android.R.id.content), "No Internet Connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", new View.OnClickListener() {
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


        // The grid is set up with the still-empty channelList so it exists before any result
        // arrives.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        packageChannelListRecyclerViewAdapter = new NcellPackageListRecyclerViewAdapter(getActivity(), channelList);
        recyclerView.setAdapter(packageChannelListRecyclerViewAdapter);

        viewPager.setClipToPadding(false);
        // The 12 px margin applies until data arrives; the observers then set 36 px together with
        // the adapter.
        viewPager.setPageMargin(12);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected: position: " + position);
                // The position indexes the same package list the ViewPagerAdapter was built from,
                // because both read the adapter's own data.
                channelList = viewPagerAdapter.channelPackageData.getChannelPackages().get(position).getChannels();
                // For example, swiping to page 2 shows the channels of package index 2 in the
                // grid.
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
        // Closes the Realm opened in onCreateView once the view is gone.
        super.onDestroyView();
        realm.close();
    }

    /**
     * Reacts to the Ncell fetch result. "SelfErrorCode" means a transport failure, "200" means
     * success, and any other code is an HTTP error; in every case the progress bar is hidden.
     */
    private void observeNcellLoginWithNumberViewModel(NcellChannelPackageViewModel ncellChannelPackageViewModel) {
        ncellChannelPackageViewModel.sendNcellChanllePackageObservable().observe(this, new Observer<NcellChannelPackage>() {
            @Override
            public void onChanged(@Nullable NcellChannelPackage ncellChannelPackage) {
                // Stored before the null check, so a null result also clears the shared copy.
                channelPackageData = ncellChannelPackage;


                if (ncellChannelPackage != null) {
                    // For a transport failure, shows the no-package text and the mapped error
                    // message.
                    if (ncellChannelPackage.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                        package_progress.setVisibility(View.GONE);
                        noPackageAvailable.setVisibility(View.VISIBLE);
                        Snackbar.make(getView(), ncellChannelPackage.getError(), Snackbar.LENGTH_SHORT).show();

                    } else if (ncellChannelPackage.getResponseCode().equalsIgnoreCase("200")) {
                        Log.d(TAG, "onFinishedGettingPackageData: channel");
                        // A non-empty package list shows the first package's channels in the grid
                        // and one pager page per package; an empty or missing list shows the
                        // no-package text.
                        if (ncellChannelPackage.getChannelPackages() != null && ncellChannelPackage.getChannelPackages().size() != 0) {
                            channelList = ncellChannelPackage.getChannelPackages().get(0).getChannels();
                            viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), ncellChannelPackage);
                            // Keeps one page on each side of the current one alive.
                            viewPager.setOffscreenPageLimit(1);
                            viewPager.setAdapter(viewPagerAdapter);
                            viewPager.setClipToPadding(false);
                            viewPager.setPageMargin(36);
                            packageChannelListRecyclerViewAdapter.dataSetChanged(channelList);

                            package_progress.setVisibility(View.GONE);
                            viewPager.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {

                            noPackageAvailable.setVisibility(View.VISIBLE);
                            package_progress.setVisibility(View.GONE);

                        }


                        // The same test runs again and sets another new ViewPagerAdapter on the
                        // pager. The grid keeps the first package's channels set by the block
                        // above.
                        if (ncellChannelPackage.getChannelPackages() != null && ncellChannelPackage.getChannelPackages().size() > 0) {
                            viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), ncellChannelPackage);
                            viewPager.setOffscreenPageLimit(1);
                            viewPager.setAdapter(viewPagerAdapter);
                            viewPager.setClipToPadding(false);
                            viewPager.setPageMargin(36);
                            package_progress.setVisibility(View.GONE);
                            viewPager.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);

                        } else {

                            noPackageAvailable.setVisibility(View.VISIBLE);
                            package_progress.setVisibility(View.GONE);
                        }

                        Timber.d("show Dialog now");


                    } else {
                        package_progress.setVisibility(View.GONE);
                        noPackageAvailable.setVisibility(View.VISIBLE);
                        // Any exception raised while building or showing the message is only
                        // printed, so the screen stays up.
                        try {
                            Snackbar.make(getView(), ncellChannelPackage.getError(), Snackbar.LENGTH_SHORT).show();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }

            }
        });
    }

    /**
     * Handles the SmartCell view model's result with exactly the same routing and view changes as
     * observeNcellLoginWithNumberViewModel.
     */
    private void observeSmartCellLoginWithNumberViewModel(SmartCellChannelPackageViewModel smartCellChannelPackageViewModel) {
        smartCellChannelPackageViewModel.sendSmartCellChanllePackageObservable().observe(this, new Observer<NcellChannelPackage>() {
            @Override
            public void onChanged(@Nullable NcellChannelPackage ncellChannelPackage) {
                channelPackageData = ncellChannelPackage;


                if (ncellChannelPackage != null) {
                    if (ncellChannelPackage.getResponseCode().equalsIgnoreCase("SelfErrorCode")) {
                        package_progress.setVisibility(View.GONE);
                        noPackageAvailable.setVisibility(View.VISIBLE);
                        Snackbar.make(getView(), ncellChannelPackage.getError(), Snackbar.LENGTH_SHORT).show();

                    } else if (ncellChannelPackage.getResponseCode().equalsIgnoreCase("200")) {
                        Log.d(TAG, "onFinishedGettingPackageData: channel");
                        if (ncellChannelPackage.getChannelPackages() != null && ncellChannelPackage.getChannelPackages().size() != 0) {
                            channelList = ncellChannelPackage.getChannelPackages().get(0).getChannels();
                            viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), ncellChannelPackage);
                            viewPager.setOffscreenPageLimit(1);
                            viewPager.setAdapter(viewPagerAdapter);
                            viewPager.setClipToPadding(false);
                            viewPager.setPageMargin(36);
                            packageChannelListRecyclerViewAdapter.dataSetChanged(channelList);

                            package_progress.setVisibility(View.GONE);
                            viewPager.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {

                            noPackageAvailable.setVisibility(View.VISIBLE);
                            package_progress.setVisibility(View.GONE);

                        }


                        if (ncellChannelPackage.getChannelPackages() != null && ncellChannelPackage.getChannelPackages().size() > 0) {
                            viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), ncellChannelPackage);
                            viewPager.setOffscreenPageLimit(1);
                            viewPager.setAdapter(viewPagerAdapter);
                            viewPager.setClipToPadding(false);
                            viewPager.setPageMargin(36);
                            package_progress.setVisibility(View.GONE);
                            viewPager.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);

                        } else {

                            noPackageAvailable.setVisibility(View.VISIBLE);
                            package_progress.setVisibility(View.GONE);
                        }

                        Timber.d("show Dialog now");


                    } else {
                        package_progress.setVisibility(View.GONE);
                        noPackageAvailable.setVisibility(View.VISIBLE);
                        try {
                            Snackbar.make(getView(), ncellChannelPackage.getError(), Snackbar.LENGTH_SHORT).show();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }

            }
        });
    }
    /**
     * Supplies one page per channel package, titled with the package name. Each page is a
     * NcellChannelPackageSubFragment given the whole package data plus its own position.
     */
    private class ViewPagerAdapter extends SmartFragmentStatePagerAdapter {
        final String TAG = getClass().getSimpleName();
        NcellChannelPackage channelPackageData;

        public ViewPagerAdapter(FragmentManager fm, NcellChannelPackage channelPackageData) {
            super(fm);
            this.channelPackageData = channelPackageData;

        }

        @Override
        public int getCount() {
            // The page count equals the number of packages, so the observers create this adapter
            // only after checking that the list is non-empty.
            return channelPackageData.getChannelPackages().size();
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: ");
            Fragment fragment = new NcellChannelPackageSubFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("channelpackagedata", channelPackageData);
            bundle.putInt("tabPos", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return channelPackageData.getChannelPackages().get(position).getPackageName();
        }

        @Override
        public float getPageWidth(int position) {
            return 0.93f;
        }
    }
}
