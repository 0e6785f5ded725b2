/*
 * Hosts the tab strip and view pager of the view-all movie screen and fills a bottom banner with
 * either an in-house ad or an AdMob ad. Static arrays keep the current and total page number for
 * each tab, and the fragments read and write them through the static accessors. onCreate registers
 * with EventBus, opens Realm, reads the first stored MovieData and links the tabs to the pager;
 * onDestroy undoes the registration and closes Realm.
 */
package com.caltelix.nettv.nettvapp.ott.movies.viewall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieEventBus;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MovieViewAllActivity extends AppCompatActivity {

    final String TAG = getClass().getSimpleName();

    @BindView(R.id.movie_categories_detail_list)
    ViewPager movieListViewPager;

    @BindView(R.id.movie_categories)
    TabLayout moviesCategoriesTab;

    @BindView(R.id.back_btn)
    ImageView backBtn;
    Realm realm;
    MovieData movieData;
    private MainApplication mainApplication;
    @BindView(R.id.gad_bottom)
    LinearLayout adLinlay;
    @BindView(R.id.nitvAdImageView)
    ImageView nitvAdImageView;
    int currentTabPos;

    /**
     * Indexed by tab position and shared by all instances. The accessors index these arrays
     * directly, so each array must be allocated with at least tabPos + 1 slots before any call is
     * made.
     */
    static int[] categoryCurrentPage;

    static int[] categoryTotalPage;

    public static int getCategoryCurrentPage(int tabPos) {
        return MovieViewAllActivity.categoryCurrentPage[tabPos];
    }

    public static int getCategoryTotalPage(int tabPos) {
        return MovieViewAllActivity.categoryTotalPage[tabPos];
    }

    public static void setCategoryCurrentPage(int tabPos, int currentPage) {
        MovieViewAllActivity.categoryCurrentPage[tabPos] = currentPage;
    }

    public static void setCategoryTotalPage(int tabPos, int totalPage) {
        MovieViewAllActivity.categoryTotalPage[tabPos] = totalPage;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_movie_viewall
        );
        ButterKnife.bind(this);

        realm = Realm.getDefaultInstance();

        mainApplication = (MainApplication) getApplicationContext();
        // The application flag picks the ad source; the in-house loader also gets the AdMob code
        // and the image view.
        if (mainApplication.isNitvBannerAd()) {
            mainApplication.loadNitvBannerAd(this, adLinlay,
                    mainApplication.getNitvBannerAdCode(), mainApplication.getAdMobBannerAdCode(),
                    nitvAdImageView);
        } else {
            mainApplication.loadAdMobBannerAd(this, adLinlay,
                    mainApplication.getAdMobBannerAdCode());
        }

        // The first MovieData in Realm, or null if none has been stored.
        movieData = realm.where(MovieData.class).findFirst();
        // The tabs take their titles and selection from the pager's adapter.
        moviesCategoriesTab.setupWithViewPager(movieListViewPager);


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the default back handling and then finishes the activity.
                onBackPressed();
                finish();
            }
        });
    }



    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MovieEventBus event)
    {
    }

}
