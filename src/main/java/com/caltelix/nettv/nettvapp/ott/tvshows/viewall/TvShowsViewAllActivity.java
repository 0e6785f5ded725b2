/*
 * Shows the TV shows of one category as a scrolling list that loads more pages as the user
 * scrolls. onCreate reads the stored user from Realm to build the authorization value, asks the
 * presenter for page 1, and wires an endless-scroll listener for later pages. Results arrive
 * through setViewAll, which creates the adapter, and setPaginatedViewAll, which appends to the
 * same list. Returning after too long in the background restarts the app at the splash screen.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows.viewall;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.tvshows.TvShowViewAllRecyclerViewAdapter;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.tvshows.TvShowViewAllData;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.tvshows.TvShowsApiInterface;
import com.caltelix.nettv.nettvapp.ott.utils.EndlessRecyclerOnScrollListener;

import io.realm.Realm;

import timber.log.Timber;

public class TvShowsViewAllActivity extends AppCompatActivity implements TvShowsApiInterface.TvShowViewAllView  {
    private MainApplication mainApplication;
    Realm realm;
    TvShowViewAllPresImpl tvShowViewAllPres;
    String AUTHORIZATION;
    int id,category_id; String category_name;

    /**
     * Used only for the first request; later page numbers come from the scroll listener.
     */
    int page=1;
    @BindView(R.id.back_button)
    ImageView back_button;
    @BindView(R.id.viewall_linear)
    LinearLayout viewall_linear;
    @BindView(R.id.txt_name)
    TextView nameTextView;
    @BindView(R.id.list_view)
    RecyclerView viewAllListView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.adFrame)
    FrameLayout adFrame;
    TvShowViewAllRecyclerViewAdapter tvShowViewAllRecyclerViewAdapter;
    @BindView(R.id.gad_bottom)
    LinearLayout adLinlay;
    @BindView(R.id.nitvAdImageView)
    ImageView nitvAdImageView;
    /**
     * Response to the first page; its data list is the one later pages are appended to and its
     * total bounds further loading, so it must be set before scrolling reaches onLoadMore.
     */
    TvShowViewAllData tvShowViewAllData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_shows_view_all);
        ButterKnife.bind(this);
        mainApplication = (MainApplication) getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        // The list container stays hidden until the first page arrives in setViewAll.
        viewall_linear.setVisibility(View.GONE);
        realm = Realm.getDefaultInstance();
        User user = RealmRead.findUser(realm);
         id = user.getUserId();
        // Every request from this screen carries this Bearer value built from the stored token.
        AUTHORIZATION = "Bearer " + user.getToken();
        category_id = getIntent().getIntExtra("category_id",0);
        category_name = getIntent().getStringExtra("category_name");
        tvShowViewAllPres = new TvShowViewAllPresImpl(this);
        // The first page is requested before the list is set up; the adapter is created only when
        // the response reaches setViewAll.
        tvShowViewAllPres.getViewAll(AUTHORIZATION,category_id,page);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        viewAllListView.setLayoutManager( linearLayoutManager );
        viewAllListView.setNestedScrollingEnabled(true);
        viewAllListView.setHasFixedSize(true);
        viewAllListView.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Compares the page the scroll listener wants with the total from the first
                // response; with a total of 3, pages 2 and 3 are requested and page 4 onward is
                // ignored, and the progress bar appears only when a request is made.
                int totalPages = Integer.valueOf(tvShowViewAllData.getTotal());

                if (totalPages>=current_page){
                    progressBar.setVisibility(View.VISIBLE);
                    tvShowViewAllPres.getPaginatedViewAll(AUTHORIZATION,category_id,current_page);
                }
            }

        });
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TvShowsViewAllActivity.this.onBackPressed();
            }
        });

        // Non-premium users get one of two banner sources, chosen by the application's flag; for
        // premium users the ad frame is removed.
        if (!user.getPremium()) {
            if (mainApplication.isNitvBannerAd()) {
                mainApplication.loadNitvBannerAd(TvShowsViewAllActivity.this,adLinlay,mainApplication.getNitvBannerAdCode(),mainApplication.getAdMobBannerAdCode(),nitvAdImageView);
            } else {
                mainApplication.loadAdMobBannerAd(TvShowsViewAllActivity.this, adLinlay, mainApplication.getAdMobBannerAdCode());
            }
        } else {
            adFrame.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected menu item closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setViewAll(TvShowViewAllData tvShowViewAllData) {
        viewall_linear.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        this.tvShowViewAllData = tvShowViewAllData;
        nameTextView.setText(category_name);
        // Each call builds a new adapter from this response's list, so another first-page load
        // replaces the list rather than adding to it.
        tvShowViewAllRecyclerViewAdapter = new TvShowViewAllRecyclerViewAdapter(this,tvShowViewAllData.getData());
        viewAllListView.setAdapter(tvShowViewAllRecyclerViewAdapter);

    }

    @Override
    public void setPaginatedViewAll(TvShowViewAllData viewAllModel) {
        viewall_linear.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        // Appends the new page to the first response's data list, the list handed to the adapter,
        // then redraws the whole list.
        tvShowViewAllData.getData().addAll(viewAllModel.getData());
        tvShowViewAllRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorOccured(String errMsg) {
        progressBar.setVisibility(View.GONE);
        // Errors are shown as a long snackbar on the content root; nothing is retried.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), errMsg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // If the time since the last onPause exceeds the application's restart threshold, the app
        // restarts at the splash screen with a cleared task so no old screens remain.
        if(System.currentTimeMillis()-mainApplication.getBackgroundTimeOutForUpdate()>mainApplication.timeInBackgroungForRestart){
            Timber.d( "onResume:inbackground more than 10 secs");
            //restart the app and go to splash screen

            Intent intent = new Intent(this, SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

        }else{
            Timber.d( "onResume: not in background");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records when the screen left the foreground, for the check in onResume.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
        Timber.d( "onPause: "+mainApplication.getBackgroundTimeOutForUpdate());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate; the check avoids closing it twice.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
    }
