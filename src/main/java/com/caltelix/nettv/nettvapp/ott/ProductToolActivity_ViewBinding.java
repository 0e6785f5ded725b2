/*
 * Finds the slider, page indicator, previous and next arrows, and skip text of ProductToolActivity
 * by resource id, and assigns them to its fields. The one-argument constructor searches the
 * window's decor view. unbind nulls the fields again.
 */
package com.caltelix.nettv.nettvapp.ott;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

import me.relex.circleindicator.CircleIndicator;

public class ProductToolActivity_ViewBinding implements Unbinder {
  private ProductToolActivity target;

  @UiThread
  public ProductToolActivity_ViewBinding(ProductToolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductToolActivity_ViewBinding(ProductToolActivity target, View source) {
    this.target = target;

    // The view with id production_toll_slider goes into productionToolSlider. Each lookup fails,
    // naming the field, if the view is missing or has another type.
    target.productionToolSlider = Utils.findRequiredViewAsType(source, R.id.production_toll_slider, "field 'productionToolSlider'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.production_indicator, "field 'indicator'", CircleIndicator.class);
    target.imgPrevious = Utils.findRequiredViewAsType(source, R.id.img_previous, "field 'imgPrevious'", ImageView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    target.txtSkip = Utils.findRequiredViewAsType(source, R.id.txt_skip, "field 'txtSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductToolActivity target = this.target;
    // unbind works once only. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbind.
    target.productionToolSlider = null;
    target.indicator = null;
    target.imgPrevious = null;
    target.imgNext = null;
    target.txtSkip = null;
  }
}
