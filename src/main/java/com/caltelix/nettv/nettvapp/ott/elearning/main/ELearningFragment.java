/*
 * Shows the e-learning screen. When the view is created it inflates the layout, binds the views
 * with ButterKnife, fills the auto-scrolling pager with a banner adapter, links the dot indicator
 * to that pager, and makes the free-lessons text open the tutorials and class list activity. The
 * bound fields hold views only after onCreateView has run bind.
 */
package com.caltelix.nettv.nettvapp.ott.elearning.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.adapter.elearning.AutoScrollELearningAdapter;
import com.caltelix.nettv.nettvapp.ott.elearning.classlist.TutorialsAndClassActivity;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.ELearningBannerData;
import com.caltelix.nettv.nettvapp.ott.utils.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * E-learning home: a banner slider and a "free lessons" link to the class list.
 */
public class ELearningFragment extends Fragment {

    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.movieslider)
    AutoScrollViewPager movieslider;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.ham_menu)
    ImageView hamMenuImgView;
    @BindView(R.id.freelesson_tv)
    TextView fressLessonsTv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_elearning, container, false);
        // Fills every @BindView field from v; they stay null until this runs.
        ButterKnife.bind(this, v);

        // The adapter gets a newly built banner data object and an empty string. It is set before
        // the indicator below, because the indicator reads its pages from the pager's adapter.
        movieslider.setAdapter(new AutoScrollELearningAdapter(getActivity(), new ELearningBannerData(), ""));
        indicator.setViewPager(movieslider);

        fressLessonsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), TutorialsAndClassActivity.class));
            }
        });
        return v;
    }
}
