/*
 * Binds sixteen views from the e-learning player layout into fields of ELearningPlayerActivity,
 * and later clears them. The constructor looks up every id under a root view, casts each view to
 * its field's type, and assigns it. unbind() may run once; it drops the activity reference and
 * nulls every bound field.
 */
package com.caltelix.nettv.nettvapp.ott.elearning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class ELearningPlayerActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity until unbind(). A null value marks the bindings as already
   * cleared.
   */
  private ELearningPlayerActivity target;

  @UiThread
  public ELearningPlayerActivity_ViewBinding(ELearningPlayerActivity target) {
    // The window's decor view is used as the search root, so any view inside the activity's window
    // can be found once its content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ELearningPlayerActivity_ViewBinding(ELearningPlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type. The quoted field name is used only to describe that failure.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.videoViewFL = Utils.findRequiredViewAsType(source, R.id.videoview_fl, "field 'videoViewFL'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoView'", VideoView.class);
    target.mainControllerRL = Utils.findRequiredViewAsType(source, R.id.main_controller_rl, "field 'mainControllerRL'", RelativeLayout.class);
    target.controllerFL = Utils.findRequiredViewAsType(source, R.id.controller_fl, "field 'controllerFL'", FrameLayout.class);
    target.currentMovieNameLandscape = Utils.findRequiredViewAsType(source, R.id.current_movie_name_landscape, "field 'currentMovieNameLandscape'", TextView.class);
    target.playPauseBtn = Utils.findRequiredViewAsType(source, R.id.movie_play, "field 'playPauseBtn'", ImageView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.highQuality = Utils.findRequiredViewAsType(source, R.id.hq, "field 'highQuality'", ImageView.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullscreen, "field 'fullScreen'", ImageView.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLinearLayout'", LinearLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.errorReloadImgView = Utils.findRequiredViewAsType(source, R.id.error_reload_imgview, "field 'errorReloadImgView'", ImageView.class);
    // The assignment order does not matter, because each lookup is independent of the others.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ELearningPlayerActivity target = this.target;
    // A second call to unbind() throws here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the null check above catches any later call.
    this.target = null;

    // Nulling each field releases the activity's hold on its views. After this point the activity
    // must not touch these fields.
    target.parentLayout = null;
    target.videoViewFL = null;
    target.videoView = null;
    target.mainControllerRL = null;
    target.controllerFL = null;
    target.currentMovieNameLandscape = null;
    target.playPauseBtn = null;
    target.startTime = null;
    target.seekbar = null;
    target.endTime = null;
    target.highQuality = null;
    target.fullScreen = null;
    target.errorLinearLayout = null;
    target.errorTextView = null;
    target.errorReloadImgView = null;
    target.progressBar = null;
  }
}
