/*
 * Binds the views of MoviePlayingActivity by looking up each layout id in a source view and
 * assigning the result to the matching activity field. The ids cover the video player with its ad
 * overlay, the playback controls, the movie list, and the error, buy and ad areas. unbind reverses
 * this by setting every one of those fields back to null. Each instance binds once and unbinds
 * once.
 */
package com.caltelix.nettv.nettvapp.ott.movies.playing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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

public class MoviePlayingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private MoviePlayingActivity target;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set before this runs.
   */
  @UiThread
  public MoviePlayingActivity_ViewBinding(MoviePlayingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoviePlayingActivity_ViewBinding(MoviePlayingActivity target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.videoViewFL = Utils.findRequiredViewAsType(source, R.id.videoview_fl, "field 'videoViewFL'", FrameLayout.class);
    // These three views form an ad overlay drawn over the video, with an image and a close text.
    target.nitvAdVideoViewRL = Utils.findRequiredViewAsType(source, R.id.nitvad_videoview_rl, "field 'nitvAdVideoViewRL'", RelativeLayout.class);
    target.nitvAdVideoViewImgView = Utils.findRequiredViewAsType(source, R.id.nitvad_videoview_imgview, "field 'nitvAdVideoViewImgView'", ImageView.class);
    target.nitvAdCloseTv = Utils.findRequiredViewAsType(source, R.id.nitvad_close_videoview_tv, "field 'nitvAdCloseTv'", TextView.class);
    // The player view that the activity drives with the seekbar, time labels and play controls
    // bound below.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoView'", VideoView.class);
    target.mainControllerRL = Utils.findRequiredViewAsType(source, R.id.main_controller_rl, "field 'mainControllerRL'", RelativeLayout.class);
    target.controllerFL = Utils.findRequiredViewAsType(source, R.id.controller_fl, "field 'controllerFL'", FrameLayout.class);
    target.currentMovieImgView = Utils.findRequiredViewAsType(source, R.id.current_movie_imageview, "field 'currentMovieImgView'", ImageView.class);
    target.currentMovieName = Utils.findRequiredViewAsType(source, R.id.current_movie_name, "field 'currentMovieName'", TextView.class);
    target.currentMovieNameLandscape = Utils.findRequiredViewAsType(source, R.id.current_movie_name_landscape, "field 'currentMovieNameLandscape'", TextView.class);
    // Previous, play/pause and next are plain ImageViews, so their clicks must be wired by the
    // activity itself.
    target.previousMovie = Utils.findRequiredViewAsType(source, R.id.movie_previous, "field 'previousMovie'", ImageView.class);
    target.playPauseBtn = Utils.findRequiredViewAsType(source, R.id.movie_play, "field 'playPauseBtn'", ImageView.class);
    target.nextMovie = Utils.findRequiredViewAsType(source, R.id.movie_next, "field 'nextMovie'", ImageView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    // The seekbar sits between the start and end time labels.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.highQuality = Utils.findRequiredViewAsType(source, R.id.hq, "field 'highQuality'", ImageView.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullscreen, "field 'fullScreen'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.movie_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The error block holds a message text and a reload image.
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLinearLayout'", LinearLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.errorReloadImgView = Utils.findRequiredViewAsType(source, R.id.error_reload_imgview, "field 'errorReloadImgView'", ImageView.class);
    // The buy block holds a single button.
    target.buyLinearLayout = Utils.findRequiredViewAsType(source, R.id.buy_ll, "field 'buyLinearLayout'", LinearLayout.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buyBtn'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // adFrame, adLinlay and nitvAdImageView are separate ad areas from the overlay above.
    target.adFrame = Utils.findRequiredViewAsType(source, R.id.adFrame, "field 'adFrame'", FrameLayout.class);
    target.adLinlay = Utils.findRequiredViewAsType(source, R.id.gad_bottom, "field 'adLinlay'", LinearLayout.class);
    target.nitvAdImageView = Utils.findRequiredViewAsType(source, R.id.nitvAdImageView, "field 'nitvAdImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local first, so the fields can still be cleared after
    // this.target is set to null.
    MoviePlayingActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later call hits the check above.
    this.target = null;

    // Setting every bound field to null leaves the activity holding no view references once
    // unbinding is done.
    target.parentLayout = null;
    target.videoViewFL = null;
    target.nitvAdVideoViewRL = null;
    target.nitvAdVideoViewImgView = null;
    target.nitvAdCloseTv = null;
    target.videoView = null;
    target.mainControllerRL = null;
    target.controllerFL = null;
    target.currentMovieImgView = null;
    target.currentMovieName = null;
    target.currentMovieNameLandscape = null;
    target.previousMovie = null;
    target.playPauseBtn = null;
    target.nextMovie = null;
    target.startTime = null;
    target.seekbar = null;
    target.endTime = null;
    target.highQuality = null;
    target.fullScreen = null;
    target.recyclerView = null;
    target.errorLinearLayout = null;
    target.errorTextView = null;
    target.errorReloadImgView = null;
    target.buyLinearLayout = null;
    target.buyBtn = null;
    target.progressBar = null;
    target.adFrame = null;
    target.adLinlay = null;
    target.nitvAdImageView = null;
  }
}
