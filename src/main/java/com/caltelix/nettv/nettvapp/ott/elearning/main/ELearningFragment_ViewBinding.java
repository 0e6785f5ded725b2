/*
 * Binds six views from a fragment's inflated layout to its fields and later releases them. The
 * constructor looks each view up by id in the given root and stores it directly in the target's
 * fields. unbind sets the same fields to null and drops the target, so each binding can be
 * released only once.
 */
package com.caltelix.nettv.nettvapp.ott.elearning.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.utils.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

public class ELearningFragment_ViewBinding implements Unbinder {
  private ELearningFragment target;

  @UiThread
  public ELearningFragment_ViewBinding(ELearningFragment target, View source) {
    this.target = target;

    // Each lookup fails construction if the id is absent from source or the view has another type;
    // the quoted field name only appears in that error.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.movieslider = Utils.findRequiredViewAsType(source, R.id.movieslider, "field 'movieslider'", AutoScrollViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.hamMenuImgView = Utils.findRequiredViewAsType(source, R.id.ham_menu, "field 'hamMenuImgView'", ImageView.class);
    target.fressLessonsTv = Utils.findRequiredViewAsType(source, R.id.freelesson_tv, "field 'fressLessonsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ELearningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of running again.
    this.target = null;

    target.parentLayout = null;
    target.coordinatorLayout = null;
    target.movieslider = null;
    target.indicator = null;
    target.hamMenuImgView = null;
    target.fressLessonsTv = null;
  }
}
