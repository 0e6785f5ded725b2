/*
 * Shows one news item received as the "data" intent extra and lets the user share its link, open
 * it in a web view, and mark it saved or unsaved in Realm. A Realm instance opened in onCreate is
 * closed in onDestroy and serves the user lookup and both save transactions. Non-premium users
 * also see a native ad, reusing one cached on the application object when present, and a banner ad
 * chosen by application settings. The saved state is shown by making exactly one of imgSave and
 * imgUnsave visible, set first from the item and again after each successful transaction.
 */
package com.caltelix.nettv.nettvapp.ott.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.news.DataNews;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.settings.WebViewAcitivity;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Controller activity to display the details of the particular news
 */
public class NewsDetailsActivity extends AppCompatActivity {
    /**
     * Opened in onCreate and closed in onDestroy. The async save transactions run on their own
     * background Realm, not this one.
     */
    Realm realm;
    @BindView(R.id.imgBack)
    ImageView backImage;
    @BindView(R.id.imgShare)
    ImageView shareImage;
    @BindView(R.id.btnLink)
    Button btnLink;
    @BindView(R.id.tvTitledetail)
    TextView titleNews;
    @BindView(R.id.tvCategorydetail)
    TextView categoryNews;
    @BindView(R.id.tvSource)
    TextView sourceNews;
    @BindView(R.id.dateNews)
    TextView datePublished;
    @BindView(R.id.tvDescription)
    TextView description;
    @BindView(R.id.linearLayout_news)
    CoordinatorLayout linearLayoutNews;
    @BindView(R.id.toolbarNews)
    Toolbar toolbarNews;
    @BindView(R.id.toolbarImage)
    ImageView imageView;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.adIconView)
    AdIconView adIconView;
    @BindView(R.id.adTitleView)
    TextView adTitleView;
    @BindView(R.id.adSponsoredView)
    TextView adSponsoredView;
    @BindView(R.id.adChoicesView)
    LinearLayout adChoicesView;
    @BindView(R.id.adMediaView)
    MediaView adMediaView;
    @BindView(R.id.adSocialContextView)
    TextView adSocialContextView;
    @BindView(R.id.adBodyView)
    TextView adBodyView;
    @BindView(R.id.adCallToAction)
    Button adCallToAction;
    @BindView(R.id.adsMainLayout)
    LinearLayout adsMainLayout;
    @BindView(R.id.adFrame)
    FrameLayout adFrame;
    @BindView(R.id.nitvAdImageView)
    ImageView nitvAdImageView;
    @BindView(R.id.imgUnsave)
    ImageView imgUnsave;
    @BindView(R.id.imgSave)
    ImageView imgSave;
    @BindView(R.id.gad_bottom)
    LinearLayout adLinlay;

    /**
     * Created on every onCreate. loadAd is called after the premium check, so a request is made
     * for every user, but the ad is cached and shown only if the listener was attached.
     */
    NativeAd mNativeAdsManager;
    User user;
    /**
     * Rebuilt as "Bearer " plus the stored token in each onCreate. Being static, it holds the
     * value from the most recently created instance.
     */
    static String AUTHORIZATION;

    int id;
    /**
     * The item from the intent extra. The save and unsave transactions write this object, not a
     * Realm lookup.
     */
    DataNews dataNews;
    public boolean adsLoadedNativeGrid = false;
    private List<DataNews> newsList;
    private MainApplication mainApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);

        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        // The stored user must exist, because getPremium is called on it without a null check.
        user = RealmRead.findUser(realm);
        mNativeAdsManager = new NativeAd(getApplicationContext(), LinkConfig.FACEBOOK_NATIVE_ADS_ANDROID);
        mainApplication = (MainApplication) getApplicationContext();

        // Premium users skip the native ad. Others reuse an ad cached by an earlier screen, or
        // else attach a listener that caches and shows the next loaded ad.
        if (!user.getPremium()) {

            if (mainApplication.nativeGridLargeAds != null) {
                showFacebookAds(mainApplication.nativeGridLargeAds);
            } else {

                mNativeAdsManager.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Timber.d(adError.getErrorCode() + "");

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Stored on the application object so later screens can show it without
                        // loading again. onDestroy unregisters its views but leaves it cached.
                        mainApplication.nativeGridLargeAds = ad;
                        showFacebookAds(ad);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            }

        }
        mNativeAdsManager.loadAd();

        // This local shadows the field and is re-read from the same Realm. It supplies the id, the
        // token and the premium check for the banner.
        User user = RealmRead.findUser(realm);
        id = user.getUserId();
        AUTHORIZATION = "Bearer " + user.getToken();

        //pass the clicked item from news adapter
        dataNews = getIntent().getParcelableExtra("data");
        // The saved flag from the extra decides which save icon shows first.
        Timber.d("is news saved %s", dataNews.getSaved());
        isSavedNews(dataNews.getSaved());
        //load the news image if the item has one

        if (!dataNews.getImage().equals("")) {
            // Skipped when the image string is empty, and getImage must not be null. Picasso shows
            // the placeholder while loading and again on failure.
            Picasso.with(this)
                    .load(dataNews.getImage())
                    .error(R.drawable.placeholder_news_banner)
                    .placeholder(R.drawable.placeholder_news_banner)
                    .into(imageView);
        }

        // All spaces and then all newlines are removed, so a category like "World News\n" is shown
        // as "WorldNews".
        String category = dataNews.getCategory().replaceAll(" ", "");
        String updatedCategory = category.replaceAll("\n", "");
        categoryNews.setText(updatedCategory);
        titleNews.setText(dataNews.getTitle());
        sourceNews.setText(dataNews.getSource());
        // Keeps the text before the second colon, dropping seconds. For example, "<day> 10:30:45"
        // splits into three parts and becomes "<day> 10:30". The value needs at least one colon,
        // or indexing publishedDate[1] throws.
        String[] publishedDate = dataNews.getPublishedDate().split(":");
        String newPublishedDate = publishedDate[0] + ":" + publishedDate[1];
        datePublished.setText(newPublishedDate);

        //replace HTML entities with a space
        Pattern pattern = Pattern.compile("&#?\\w+;");
        // The pattern matches named, decimal and hex entities such as &amp;, &#39; or &#x27;. Each
        // match becomes one space, so "A &amp; B" becomes "A   B".
        Matcher matcher = pattern.matcher(dataNews.getDescription());
        String result = matcher.replaceAll(" ");
        description.setText(result);

        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The shared text is the item's link, with the title as the subject.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, dataNews.getTitle());
                sendIntent.putExtra(Intent.EXTRA_TEXT, dataNews.getLink());
                // Try to invoke the intent.
                startActivity(Intent.createChooser(sendIntent,"Share link!"));
            }
        });

        btnLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // go to web view activity
                Intent webViewIntent = new Intent(getApplicationContext(), WebViewAcitivity.class);
                // The link goes under the "url" key of the web view activity's intent.
                webViewIntent.putExtra("url", dataNews.getLink());
                startActivity(webViewIntent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // adFrame is shown only for non-premium users. isNitvBannerAd chooses which loader fills
        // adLinlay, and the first loader also receives the AdMob banner code.
        if (!user.getPremium()) {
            adFrame.setVisibility(View.VISIBLE);
            if (mainApplication.isNitvBannerAd()) {
                mainApplication.loadNitvBannerAd(NewsDetailsActivity.this, adLinlay,
                        mainApplication.getNitvBannerAdCode(),
                        mainApplication.getAdMobBannerAdCode(),
                        nitvAdImageView);
            } else {
                mainApplication.loadAdMobBannerAd(NewsDetailsActivity.this, adLinlay,
                        mainApplication.getAdMobBannerAdCode());
            }
        } else {
            adFrame.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        // registerViewForInteraction bound the cached ad to this window, so its views are released
        // before the activity goes away. The ad itself stays cached.
        if (mainApplication.nativeGridLargeAds != null) {
            ((NativeAd) mainApplication.nativeGridLargeAds).unregisterView();
        }
        // Clearing the listener stops a load that finishes later from calling showFacebookAds on
        // this destroyed activity.
        mNativeAdsManager.setAdListener(null);
        realm.close();
        super.onDestroy();
    }

    /**
     * The transaction runs on a background thread. It sets saved on the intent's item, writes it
     * with insertOrUpdate, and posts it on EventBus from that thread. The icons switch only in
     * onSuccess, back on the calling thread; on failure they stay as they were.
     */
    @OnClick(R.id.imgSave)
    public void onSaveClick() {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                DataNews dataNew = realm.where(DataNews.class).equalTo("guid", dataNews.getGuid()).findFirst();
                if (dataNews != null) {
                    dataNews.setSaved(true);
                    realm.insertOrUpdate(dataNews);
                    EventBus.getDefault().post(dataNews);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Snackbar.make(findViewById(android.R.id.content), "Saved !!", Snackbar.LENGTH_SHORT).show();
                imgSave.setVisibility(View.GONE);
                imgUnsave.setVisibility(View.VISIBLE);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Snackbar.make(findViewById(android.R.id.content), "Error Occured !!", Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mirrors onSaveClick with saved set to false. The record is rewritten with the flag cleared
     * rather than removed, and the same object is posted on EventBus.
     */
    @OnClick(R.id.imgUnsave)
    public void onUnSaveClick() {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                DataNews dataNews1 = realm.where(DataNews.class).equalTo("guid", dataNews.getGuid()).findFirst();
                Timber.d("deleted news" + dataNews1);
                if (dataNews != null) {
                    dataNews.setSaved(false);
                    realm.insertOrUpdate(dataNews);
                    EventBus.getDefault().post(dataNews);
                    Timber.d("deleted news" + dataNews.getTitle());
                }

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Snackbar.make(findViewById(android.R.id.content), "Removed from Saved News !!", Snackbar.LENGTH_SHORT).show();
                imgUnsave.setVisibility(View.GONE);
                imgSave.setVisibility(View.VISIBLE);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Snackbar.make(findViewById(android.R.id.content), "Error", Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Keeps exactly one of the two icons visible. If setting visibility throws, it falls back to
     * the unsaved look with imgSave shown.
     */
    public void isSavedNews(boolean save) {
        try {
            if (save) {
                imgUnsave.setVisibility(View.VISIBLE);
                imgSave.setVisibility(View.GONE);
            } else {
                imgUnsave.setVisibility(View.GONE);
                imgSave.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imgUnsave.setVisibility(View.GONE);
            imgSave.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A null ad is ignored. The text fields are filled from the ad, with adTitleView showing the
     * advertiser name.
     */
    private void showFacebookAds(Ad ad) {
        NativeAd nativeAd = (NativeAd) ad;

        if (nativeAd != null) {

            adsMainLayout.setVisibility(View.VISIBLE);
            // Setting the Text

            adTitleView.setText(nativeAd.getAdvertiserName());
            adBodyView.setText(nativeAd.getAdBodyText());
            adSocialContextView.setText(nativeAd.getAdSocialContext());
            adSponsoredView.setText(nativeAd.getSponsoredTranslation());
            adCallToAction.setText(nativeAd.getAdCallToAction());

            // Create a container object for the ad's choices overlay
            adChoicesView.removeAllViews();
            AdChoicesView adChoicesView1 = new AdChoicesView(this, nativeAd, true);
            adChoicesView.addView(adChoicesView1);

            // Register the CTA button and media view to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(adCallToAction);
            clickableViews.add(adMediaView);
            // The whole decor view is registered as the ad view, while clicks are taken only from
            // the call-to-action button and the media view.
            nativeAd.registerViewForInteraction(
                    getWindow().getDecorView(), adMediaView, adIconView, clickableViews);
        }
    }

}
