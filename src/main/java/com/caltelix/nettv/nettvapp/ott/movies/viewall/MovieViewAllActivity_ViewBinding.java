/*
 * Binds MovieViewAllActivity's five annotated view fields to their views by resource id and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given view. findRequiredViewAsType fails if a view is absent or of
 * the wrong type.
 */
package com.caltelix.nettv.nettvapp.ott.movies.viewall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class MovieViewAllActivity_ViewBinding implements Unbinder {
  private MovieViewAllActivity target;

  @UiThread
  public MovieViewAllActivity_ViewBinding(MovieViewAllActivity target) {
    // Delegates with the activity's whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieViewAllActivity_ViewBinding(MovieViewAllActivity target, View source) {
    this.target = target;

    target.moviesCategoriesTab = Utils.findRequiredViewAsType(source, R.id.movie_categories, "field 'moviesCategoriesTab'", TabLayout.class);
    target.movieListViewPager = Utils.findRequiredViewAsType(source, R.id.movie_categories_detail_list, "field 'movieListViewPager'", ViewPager.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.adLinlay = Utils.findRequiredViewAsType(source, R.id.gad_bottom, "field 'adLinlay'", LinearLayout.class);
    target.nitvAdImageView = Utils.findRequiredViewAsType(source, R.id.nitvAdImageView, "field 'nitvAdImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieViewAllActivity target = this.target;
    // A second unbind call throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moviesCategoriesTab = null;
    target.movieListViewPager = null;
    target.backBtn = null;
    target.adLinlay = null;
    target.nitvAdImageView = null;
  }
}
