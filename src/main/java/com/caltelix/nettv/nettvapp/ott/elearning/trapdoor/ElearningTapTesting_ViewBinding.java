/*
 * Attaches the rating screen's six views to its fields and detaches them on unbind: the menu icon,
 * both thumbs, the submit button, the message field and the progress bar. Construction must happen
 * after the layout is inflated because every lookup reads from source. unbind clears the fields
 * and the target reference together.
 */
package com.caltelix.nettv.nettvapp.ott.elearning.trapdoor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.nettv.nettvapp.R;

public class ElearningTapTesting_ViewBinding implements Unbinder {
  private ElearningTapTesting target;

  @UiThread
  public ElearningTapTesting_ViewBinding(ElearningTapTesting target, View source) {
    this.target = target;

    // Any of these ids missing from the layout, or bound to a different widget class, stops
    // construction with an error naming the field.
    target.hamMenu = Utils.findRequiredViewAsType(source, R.id.ham_menu_elearning, "field 'hamMenu'", ImageView.class);
    target.imgThumbUp = Utils.findRequiredViewAsType(source, R.id.img_thumb_up, "field 'imgThumbUp'", ImageView.class);
    target.imgThumbDown = Utils.findRequiredViewAsType(source, R.id.img_thumb_down, "field 'imgThumbDown'", ImageView.class);
    target.butSubmitTap = Utils.findRequiredViewAsType(source, R.id.submit_text_tap, "field 'butSubmitTap'", Button.class);
    target.etMessageReview = Utils.findRequiredViewAsType(source, R.id.editText_message_review, "field 'etMessageReview'", EditText.class);
    target.progressBarLearn = Utils.findRequiredViewAsType(source, R.id.progress_learning, "field 'progressBarLearn'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElearningTapTesting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled, a repeated unbind reaches the check above and throws.
    this.target = null;

    target.hamMenu = null;
    target.imgThumbUp = null;
    target.imgThumbDown = null;
    target.butSubmitTap = null;
    target.etMessageReview = null;
    target.progressBarLearn = null;
  }
}
