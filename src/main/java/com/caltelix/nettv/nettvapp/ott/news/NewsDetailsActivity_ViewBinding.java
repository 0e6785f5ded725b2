/*
 * Binds the news-detail activity's views and its two save/unsave click handlers with Butter Knife,
 * writing each looked-up view straight into the activity's package-visible fields. The constructor
 * must run on the UI thread after the layout is set, because each lookup is a required one.
 * unbind() reverses the work: it nulls every field it filled and removes the two listeners it
 * attached. After that the instance cannot be used again.
 */
package com.caltelix.nettv.nettvapp.ott.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.caltelix.nettv.nettvapp.R;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null afterwards, which is how a second unbind() is
   * detected.
   */
  private NewsDetailsActivity target;

  /**
   * Kept only so unbind() can detach the save listener; the activity field alone is typed
   * ImageView and is nulled first.
   */
  private View imgSaveView;

  private View imgUnsaveView;

  /**
   * Convenience form that searches the activity's whole window, using the decor view as the root.
   */
  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    // The activity's content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
   * another class; the quoted text names the field in that message.
   */
  @UiThread
  public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.categoryNews = Utils.findRequiredViewAsType(source, R.id.tvCategorydetail, "field 'categoryNews'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.toolbarImage, "field 'imageView'", ImageView.class);
    target.titleNews = Utils.findRequiredViewAsType(source, R.id.tvTitledetail, "field 'titleNews'", TextView.class);
    target.toolbarNews = Utils.findRequiredViewAsType(source, R.id.toolbarNews, "field 'toolbarNews'", Toolbar.class);
    target.sourceNews = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'sourceNews'", TextView.class);
    target.datePublished = Utils.findRequiredViewAsType(source, R.id.dateNews, "field 'datePublished'", TextView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'shareImage'", ImageView.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'backImage'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'description'", TextView.class);
    target.btnLink = Utils.findRequiredViewAsType(source, R.id.btnLink, "field 'btnLink'", Button.class);
    // Save and unsave views are fetched as plain View first, so the same reference serves the cast
    // field, the listener and the unbind bookkeeping.
    view = Utils.findRequiredView(source, R.id.imgSave, "field 'imgSave' and method 'onSaveClick'");
    target.imgSave = Utils.castView(view, R.id.imgSave, "field 'imgSave'", ImageView.class);
    imgSaveView = view;
    // The anonymous listener captures the final target, so a tap calls onSaveClick on this
    // activity instance; DebouncingOnClickListener collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgUnsave, "field 'imgUnsave' and method 'onUnSaveClick'");
    target.imgUnsave = Utils.castView(view, R.id.imgUnsave, "field 'imgUnsave'", ImageView.class);
    imgUnsaveView = view;
    // Same pattern as save: a debounced tap runs onUnSaveClick, and the view is remembered for
    // removal in unbind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnSaveClick();
      }
    });
    target.linearLayoutNews = Utils.findRequiredViewAsType(source, R.id.linearLayout_news, "field 'linearLayoutNews'", CoordinatorLayout.class);
    target.adFrame = Utils.findRequiredViewAsType(source, R.id.adFrame, "field 'adFrame'", FrameLayout.class);
    target.adLinlay = Utils.findRequiredViewAsType(source, R.id.gad_bottom, "field 'adLinlay'", LinearLayout.class);
    target.nitvAdImageView = Utils.findRequiredViewAsType(source, R.id.nitvAdImageView, "field 'nitvAdImageView'", ImageView.class);
    target.adsMainLayout = Utils.findRequiredViewAsType(source, R.id.adsMainLayout, "field 'adsMainLayout'", LinearLayout.class);
    // Views from here down hold native-ad parts; AdIconView and MediaView come from the
    // com.facebook.ads library, the rest are plain widgets.
    target.adIconView = Utils.findRequiredViewAsType(source, R.id.adIconView, "field 'adIconView'", AdIconView.class);
    target.adTitleView = Utils.findRequiredViewAsType(source, R.id.adTitleView, "field 'adTitleView'", TextView.class);
    target.adBodyView = Utils.findRequiredViewAsType(source, R.id.adBodyView, "field 'adBodyView'", TextView.class);
    target.adChoicesView = Utils.findRequiredViewAsType(source, R.id.adChoicesView, "field 'adChoicesView'", LinearLayout.class);
    target.adSocialContextView = Utils.findRequiredViewAsType(source, R.id.adSocialContextView, "field 'adSocialContextView'", TextView.class);
    target.adSponsoredView = Utils.findRequiredViewAsType(source, R.id.adSponsoredView, "field 'adSponsoredView'", TextView.class);
    target.adCallToAction = Utils.findRequiredViewAsType(source, R.id.adCallToAction, "field 'adCallToAction'", Button.class);
    target.adMediaView = Utils.findRequiredViewAsType(source, R.id.adMediaView, "field 'adMediaView'", MediaView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that even a partial failure below leaves the
    // binding marked as cleared.
    this.target = null;

    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.categoryNews = null;
    target.imageView = null;
    target.titleNews = null;
    target.toolbarNews = null;
    target.sourceNews = null;
    target.datePublished = null;
    target.shareImage = null;
    target.backImage = null;
    target.description = null;
    target.btnLink = null;
    target.imgSave = null;
    target.imgUnsave = null;
    target.linearLayoutNews = null;
    target.adFrame = null;
    target.adLinlay = null;
    target.nitvAdImageView = null;
    target.adsMainLayout = null;
    target.adIconView = null;
    target.adTitleView = null;
    target.adBodyView = null;
    target.adChoicesView = null;
    target.adSocialContextView = null;
    target.adSponsoredView = null;
    target.adCallToAction = null;
    target.adMediaView = null;

    // Removing the listeners drops the anonymous objects that still reference the activity, so the
    // views no longer keep it reachable.
    imgSaveView.setOnClickListener(null);
    imgSaveView = null;
    imgUnsaveView.setOnClickListener(null);
    imgUnsaveView = null;
  }
}
