/*
 * Shows an onboarding slider of nine images in a ViewPager, with page dots, previous and next
 * arrows, and a skip text. A page listener hides the previous arrow on the first page. On the last
 * page it hides the next arrow and changes the skip text into a start label. Skip works from any
 * page: it signs in a guest user through SplashScreenActivity with this activity's Realm, then
 * opens MainActivity in a new task. The Realm opened in onCreate is closed in onDestroy.
 */
package com.caltelix.nettv.nettvapp.ott;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.AutoScrollProductTollAdapter;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;

import io.realm.Realm;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class ProductToolActivity extends AppCompatActivity {

    @BindView(R.id.production_toll_slider)
    ViewPager productionToolSlider;
    @BindView(R.id.production_indicator)
    CircleIndicator indicator;
    @BindView(R.id.img_previous)
    ImageView imgPrevious;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.txt_skip)
    TextView txtSkip;
    AutoScrollProductTollAdapter autoScrollProductTollAdapter;
    /**
     * Opened in onCreate and kept for the skip handler's guest sign-in.
     */
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm=Realm.getDefaultInstance();
        setContentView(R.layout.activity_product_tool);
        ButterKnife.bind(this);
        // Pages appear in the order the images are added here.
        ArrayList<Integer> imgtoll = new ArrayList<>();
        imgtoll.add(R.drawable.artboard);
        imgtoll.add(R.drawable.artboard2);
        imgtoll.add(R.drawable.artboard3);
        imgtoll.add(R.drawable.artboard9);
        imgtoll.add(R.drawable.artboard4);
        imgtoll.add(R.drawable.artboard5);
        imgtoll.add(R.drawable.artboard6);
        imgtoll.add(R.drawable.artboard7);
        imgtoll.add(R.drawable.artboard8);
        autoScrollProductTollAdapter = new AutoScrollProductTollAdapter(ProductToolActivity.this, imgtoll);
        productionToolSlider.setAdapter(autoScrollProductTollAdapter);
        indicator.setViewPager(productionToolSlider);
        // With nine pages, a limit of 8 on each side keeps every page alive from any position, so
        // none are rebuilt while swiping.
        productionToolSlider.setOffscreenPageLimit(8);
        // The page listener is not called for the starting page, so the first-page state is set
        // here by hand.
        imgPrevious.setVisibility(View.GONE);
        productionToolSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With nine pages, position 8 is the last one and switches to the start label.
                if (position == productionToolSlider.getAdapter().getCount() - 1) {
                    imgNext.setVisibility(View.GONE);
                    txtSkip.setText("START USING NETTV");
                } else {
                    imgNext.setVisibility(View.VISIBLE);
                    txtSkip.setText("SKIP");
                }
                if (position == 0) {
                    imgPrevious.setVisibility(View.GONE);
                } else {
                    imgPrevious.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps targets outside its range, and each arrow is hidden at its own
                // end anyway.
                productionToolSlider.setCurrentItem(getItem(+1), true);
            }
        });
        imgPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productionToolSlider.setCurrentItem(getItem(-1), true);
            }
        });
        txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guest sign-in runs before MainActivity starts. The flags clear this task, so
                // Back does not return to the slider.
                SplashScreenActivity.loginGuestUser(realm,ProductToolActivity.this);
                Intent mainIntent = new Intent(ProductToolActivity.this, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mainIntent);
                finish();
            }
        });
    }

    /**
     * Returns the current page plus an offset: from page 3, an offset of -1 gives 2.
     */
    private int getItem(int i) {
        return productionToolSlider.getCurrentItem() + i;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also closes the other activities of this task, so Back leaves the app
        // instead of showing an earlier screen.
        finishAffinity();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // realm is closed only if it is still open.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
