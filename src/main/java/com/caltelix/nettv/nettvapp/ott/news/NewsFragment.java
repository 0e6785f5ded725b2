/*
 * Hosts the news section: a fragment with three navigation buttons (top news, categories, saved)
 * that swap a child screen into fragment_container, plus a notification badge. onCreateView reads
 * the stored user from Realm, registers with EventBus and shows top news first. Realm and EventBus
 * are released in onDestroyView, so the two lifecycle methods must stay paired. onPause stores a
 * timestamp in MainApplication, and onResume compares it to the application's restart threshold to
 * decide whether to relaunch the splash screen. EventBus events can update the badge or jump back
 * to the top-news tab.
 */
package com.caltelix.nettv.nettvapp.ott.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.news.SelectedNewsCategoryEvent;
import com.caltelix.nettv.nettvapp.ott.news.news_category.NewsCategoryFragment;
import com.caltelix.nettv.nettvapp.ott.news.saved_news.SavedNewsFragment;
import com.caltelix.nettv.nettvapp.ott.news.top_news.TopNewsFragment;
import com.caltelix.nettv.nettvapp.ott.notification.NotificationActivity;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class NewsFragment extends Fragment {

    /**
     * Built from the stored user's token in onCreateView as a "Bearer <token>" header value.
     */
    String AUTHORIZATION;
    int id;
    @BindView(R.id.fragment_container)
    FrameLayout frameLayout;
    @BindView(R.id.news_progress)
    ProgressBar newsProgressBar;
    @BindView(R.id.btn_navigation_one)
    Button btn_navigation_one;
    @BindView(R.id.imgbtn_navigation_two)
    Button imgbtn_navigation_two;
    @BindView(R.id.btn_navigation_three)
    Button btn_navigation_three;
    @BindView(R.id.number_notification)
    TextView notificationNumber;
    @BindView(R.id.frame_notificaion)
    FrameLayout frameNotification;
    /**
     * Opened in onCreateView and closed in onDestroyView; it must stay open while the user object
     * read from it is in use.
     */
    Realm realm;

    private MainApplication mainApplication;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment manager attaches the returned
        // view.
        View view = inflater.inflate(R.layout.activity_news, container, false);
        // Binding must come before any use of the @BindView fields below, or they are still null.
        ButterKnife.bind(this, view);

        mainApplication = (MainApplication) getActivity().getApplicationContext();
        realm = Realm.getDefaultInstance();
        // Requires a stored user record; getUserId and getToken below are called on the result
        // without a null check.
        User user = RealmRead.findUser(realm);
        btn_navigation_one.setSelected(true);
        id=user.getUserId();
        AUTHORIZATION = "Bearer " + user.getToken();
        // Registration happens once per view creation and is undone in onDestroyView, so a
        // recreated view registers again cleanly.
        EventBus.getDefault().register(this);
        // Top news is the starting tab, matching the selected state set on button one above.
        fragmentTransaction(callTopNews());

        // Guests get no notification area at all; the comparison ignores case.
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){
            frameNotification.setVisibility(View.GONE);
        }
        btn_navigation_one.setClickable(true);
        imgbtn_navigation_two.setClickable(true);
        btn_navigation_three.setClickable(true);
        // The badge shows the application-wide count, for example a count of 3 displays "3"; zero
        // hides it rather than showing "0".
        if (mainApplication.notificationCount==0){
            notificationNumber.setVisibility(View.GONE);
        }else {
            notificationNumber.setText(""+mainApplication.notificationCount);
            notificationNumber.setVisibility(View.VISIBLE);
        }
        frameNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), NotificationActivity.class);
                // Opening notifications clears the badge and count first, then posts the
                // application object. This fragment's own subscriber ignores a zero count, so the
                // badge stays hidden.
                notificationNumber.setVisibility(View.GONE);
                mainApplication.notificationCount=0;
                EventBus.getDefault().post(mainApplication);
                startActivity(intent);

            }
        });
        btn_navigation_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                buttonOneClicked();



            }
        });

        // Each tab handler selects its own button and deselects the other two, keeping exactly one
        // tab highlighted. The category and saved tabs also hide the progress bar; the top-news
        // path leaves it as it is.
        imgbtn_navigation_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgbtn_navigation_two.setSelected(true);
                NewsCategoryFragment newsCategoryFragment = NewsCategoryFragment.newInstance();
                newsProgressBar.setVisibility(View.GONE);
                fragmentTransaction(newsCategoryFragment);
                btn_navigation_one.setSelected(false);
                btn_navigation_three.setSelected(false);
            }
        });

        btn_navigation_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_navigation_three.setSelected(true);
                SavedNewsFragment savedNewsFragment = SavedNewsFragment.newInstance();
                newsProgressBar.setVisibility(View.GONE);
                fragmentTransaction(savedNewsFragment);
                imgbtn_navigation_two.setSelected(false);
                btn_navigation_one.setSelected(false);
            }
        });

        return view;
    }
    /**
     * Receives the application object posted on EventBus and refreshes the badge on the main
     * thread; a zero count is ignored here, so it never hides an already shown badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication mainApplication) {
        if (mainApplication.notificationCount!=0){
            notificationNumber.setVisibility(View.VISIBLE);
            notificationNumber.setText(""+mainApplication.notificationCount);

        }

    }

    /**
     * A chosen news category sends the user back to the top-news tab, as if button one had been
     * tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectedNewsCategoryEvent event) {
        buttonOneClicked();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public Fragment callTopNews() {
        return TopNewsFragment.newInstance();
    }

    /**
     * Uses the activity's fragment manager, not this fragment's child manager, to replace whatever
     * is in fragment_container; the commit runs asynchronously.
     */
    public void fragmentTransaction(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Records when the app went to the background, for the elapsed-time check in onResume.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
        Timber.d("onPause: " + mainApplication.getBackgroundTimeOutForUpdate());
    }

    @Override
    public void onDestroyView() {
        // Unregistering before closing Realm and before the view goes away stops main-thread
        // events from reaching views that are being torn down.
        EventBus.getDefault().unregister(this);
        realm.close();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relaunches only when the time since the last recorded pause exceeds the application's
        // threshold. For example, a pause at 1,000 ms, a resume at 25,000 ms and a threshold of
        // 10,000 ms give 24,000 > 10,000, so it restarts.
        if (System.currentTimeMillis() - mainApplication.getBackgroundTimeOutForUpdate() > mainApplication.timeInBackgroungForRestart) {
            Timber.d("onResume:inbackground more than 10 secs");
            Intent splashScreen = new Intent(getActivity(), SplashScreenActivity.class);
            // These flags clear the existing task so the splash screen starts a fresh stack, and
            // finishing the activity removes the current screen as well.
            splashScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(splashScreen);
            getActivity().finish();

        } else {
            Timber.d("onResume: not in background");
        }
    }

    /**
     * Shared by the button-one click and the category event, so both reset the selection in the
     * same way and load a new top-news fragment each time.
     */
    private void  buttonOneClicked(){
        btn_navigation_one.setSelected(true);
        fragmentTransaction(callTopNews());
        imgbtn_navigation_two.setSelected(false);
        btn_navigation_three.setSelected(false);
    }
}
