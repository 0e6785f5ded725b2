/*
 * Shows upcoming programmes as a tabbed pager with one tab per category, plus pull-to-refresh, a
 * notification badge and a user-balance refresh. onCreateView binds views and reads the user from
 * Realm to build the Bearer header. When online, it asks UpcomingViewModel for programmes and
 * observes the result. observeUpcomingPrograms then builds SampleFragmentPagerAdapter with custom
 * tab views, or shows the empty or error state. The badge count lives on MainApplication and is
 * kept in step through EventBus posts of that object, received by onMessageEvent. The Realm opened
 * in onCreateView is closed in onDestroyView.
 */
package com.caltelix.nettv.nettvapp.upcoming;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.channels.main.ChannelFragment;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.upcoming.UpcomingList;
import com.caltelix.nettv.nettvapp.ott.entity.userbalance.UserBalance;
import com.caltelix.nettv.nettvapp.ott.notification.NotificationActivity;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.userbalance.UserBalanceApiInterface;
import com.caltelix.nettv.nettvapp.ott.userbalance.UserBalancePresImpl;
import com.caltelix.nettv.nettvapp.ott.utils.CheckNetworkType;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class UpcomingFragment extends Fragment implements UserBalanceApiInterface.UserBalanceView{
    /**
     * Bundle key for the tab position passed to each page fragment.
     */
    public static final String ARG_PAGE = "ARG_PAGE";

    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.progress_upcoming)
    ProgressBar progressBar;
    @BindView(R.id.number_notification)
    TextView notificationNumber;
    @BindView(R.id.no_data_texts)
    TextView noDataTextView;
    @BindView(R.id.frame_notificaion)
    FrameLayout frameNotification;

    /**
     * Opened in onCreateView and closed in onDestroyView.
     */
    Realm realm;
    User user;
    /**
     * "Bearer " plus the stored token; used for the balance request on refresh.
     */
    String AUTHORIZATION;
    MainApplication mainApplication;
    UserBalancePresImpl userBalancePres;

    /**
     * The last successful non-empty list received by the observer.
     */
    UpcomingList upcomingLists;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.upcoming_fragment, container, false);

        // Must run before any bound view field below is used.
        ButterKnife.bind(this, view);
        realm = Realm.getDefaultInstance();
        mainApplication = (MainApplication) getActivity().getApplicationContext();
        user = RealmRead.findUser(realm);
        // Requires a user to be stored in Realm; its token forms the header value.
        AUTHORIZATION = "Bearer " + user.getToken();
        userBalancePres = new UserBalancePresImpl(this);

        // Guest users never see the notification frame.
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){
            frameNotification.setVisibility(View.GONE);
        }


        // The badge is hidden at zero; otherwise it shows the count as text.
        if (mainApplication.notificationCount == 0) {
            notificationNumber.setVisibility(View.GONE);
        } else {
            notificationNumber.setText(mainApplication.notificationCount + "");
            notificationNumber.setVisibility(View.VISIBLE);

        }
        frameNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the shared count and hides the badge directly, because onMessageEvent
                // ignores a zero count. The app object is posted so other subscribers can update.
                Intent intent = new Intent(getActivity(), NotificationActivity.class);
                notificationNumber.setVisibility(View.GONE);
                mainApplication.notificationCount = 0;
                EventBus.getDefault().post(mainApplication);
                startActivity(intent);
            }
        });
        // Unregistered again in both onDestroyView and onDestroy.
        EventBus.getDefault().register(this);

        // Stays visible until the observer's first callback; the offline branch hides it
        // immediately.
        progressBar.setVisibility(View.VISIBLE);

        final CheckNetworkType checkNetworkType = new CheckNetworkType(getActivity());
        if (checkNetworkType.isOnline()) {
            // Scoped to this fragment, so a refresh gets the same view model instance.
            final UpcomingViewModel upcomingViewModel = ViewModelProviders.of(this).get(UpcomingViewModel.class);
            upcomingViewModel.sendUpcomingPrograms();
            observeUpcomingPrograms(upcomingViewModel);

        } else {
            progressBar.setVisibility(View.GONE);
            noDataTextView.setVisibility(View.VISIBLE);


            // Any exception while building or showing the snackbar is printed and ignored.
            try {
                Snackbar.make(view, getActivity().getResources().getString(R.string.no_internet_message), Snackbar.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        pullToRefresh.setEnabled(true);

        // The spinner scales in, starting at a 200 px offset and settling at 300 px.
        pullToRefresh.setProgressViewOffset(true, 200, 300);

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (checkNetworkType.isOnline()) {
                    // A refresh also requests the user balance, whose result is reposted through
                    // onFinishedGettingUserBalanceData.
                    userBalancePres.getUserBalanceData(AUTHORIZATION);
                    final UpcomingViewModel upcomingViewModel = ViewModelProviders.of(UpcomingFragment.this).get(UpcomingViewModel.class);
                    upcomingViewModel.sendUpcomingPrograms();
                    observeUpcomingPrograms(upcomingViewModel);
                } else {
                    // Offline, no response will arrive to stop the spinner, so it is stopped here.
                    pullToRefresh.setRefreshing(false);
                    Snackbar.make(view, getActivity().getResources().getString(R.string.no_internet_message), Snackbar.LENGTH_LONG).show();

                }


            }
        });


        return view;
    }

    private void observeUpcomingPrograms(UpcomingViewModel upcomingViewModel) {
        // The fragment is the lifecycle owner, so callbacks stop once it is destroyed.
        upcomingViewModel.observeUpcomingPrograms().observe(this, new Observer<UpcomingList>() {
            @Override
            public void onChanged(@Nullable UpcomingList upcomingLists) {
                // Both progress indicators are cleared on every result, success or failure.
                progressBar.setVisibility(View.GONE);
                pullToRefresh.setRefreshing(false);

                // Only the data model's "200" counts as success. Any other code, including
                // "SelfErrorCode", shows the stored error text.
                if (upcomingLists.getResponseCode().equalsIgnoreCase("200")){



                    if (upcomingLists.getUpcomingPrograms().size()!=0) {

                        noDataTextView.setVisibility(View.GONE);

                        UpcomingFragment.this.upcomingLists  = upcomingLists;

                        // Uses the child fragment manager because the pages are nested inside this
                        // fragment.
                        SampleFragmentPagerAdapter adapter = new SampleFragmentPagerAdapter(getChildFragmentManager(), getActivity(), upcomingLists);

                        viewPager.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);

                        viewPager.setAdapter(adapter);
                        tabLayout.setupWithViewPager(viewPager);

                        // setupWithViewPager rebuilds the tabs from the adapter, so the custom
                        // views have to be set after it.
                        for (int i = 0; i < tabLayout.getTabCount(); i++) {

                            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));

                        }
                        // The guide is shown only to non-guest users.
                        if (!user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){
                            ChannelFragment.showGuide(getActivity(),"Upcoming Programs","See the upcoming programme based upon category of your preference.",tabLayout, "upcoming").show();
                        }
                    }
                    else {
                        viewPager.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.GONE);
                        noDataTextView.setVisibility(View.VISIBLE);

                    }
                }
                else {
                    Snackbar.make(view, upcomingLists.getError(), Snackbar.LENGTH_SHORT).show();

                }

            }
        });
    }


    @Override
    public void onErrorGettingUserBalanceData(String errorMessage) {
    }

    @Override
    public void onFinishedGettingUserBalanceData(UserBalance userBalance) {
        // Reposted so other EventBus subscribers receive the new balance.
        EventBus.getDefault().post(userBalance);
    }

    /**
     * One page per category, in list order; page fragments come from FragmentStatePagerAdapter.
     */
    class SampleFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private UpcomingList upcomingLists;
        private Context context;


        public SampleFragmentPagerAdapter(FragmentManager fm, Context context, UpcomingList upcomingLists) {
            super(fm);
            this.context = context;
            this.upcomingLists = upcomingLists;

        }

        @Override
        public int getCount() {
            return upcomingLists.getUpcomingPrograms().size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a new UpcomingListFragment holding its position and that category's
            // programmes. getPrograms() must return an ArrayList at runtime, or the cast throws.
            Timber.e("ChannelInclude Viewpager Position: %s", position);

            Bundle bundle = new Bundle();
            bundle.putInt(ARG_PAGE, position);
            bundle.putParcelableArrayList("program", (ArrayList<? extends Parcelable>) upcomingLists.getUpcomingPrograms().get(position).getPrograms());
            UpcomingListFragment fragment = new UpcomingListFragment();
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return upcomingLists.getUpcomingPrograms().get(position).getName();

        }

        private View getTabView(int position) {
            // Inflated with no parent, so the root's layout params are not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.upcoming_single_item, null);
            TextView titleTextView = (TextView) view.findViewById(R.id.title_tab_upcoming);
            View viiew_selected = view.findViewById(R.id.view_visible);

            titleTextView.setText(upcomingLists.getUpcomingPrograms().get(position).getName());

            CircleImageView logoImageView = (CircleImageView) view.findViewById(R.id.circle_image);

            // Only tab 0 starts with the selected marker; nothing here moves it when the selection
            // changes.
            if (position!=0){
                viiew_selected.setVisibility(View.GONE);
            }

            // The placeholder shows until the logo loads.
            Picasso.with(context)
                    .load(upcomingLists.getUpcomingPrograms().get(position).getLogo())
                    .placeholder(R.drawable.placeholder_livetv)
                    .into(logoImageView);
            return view;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication mainApplication) {
        // A zero count leaves the badge unchanged, so clearing it is left to the click handler.
        if (mainApplication.notificationCount != 0) {
            notificationNumber.setVisibility(View.VISIBLE);
            notificationNumber.setText(mainApplication.notificationCount + "");
        }

    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Closes the Realm from onCreateView only if it is still open.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
