/*
 * Collects a thumbs-up or thumbs-down rating with an optional message and submits it, and also
 * requests count data as soon as its view is built. onCreateView reads the stored user from Realm
 * to build a bearer token, starts the count request through one presenter and wires the thumb and
 * submit buttons. Submission goes through a second presenter, and both presenters report back
 * through this fragment's callback methods. A failed count request may be retried with a token
 * read again from Realm, a successful review opens a thank-you dialog, and onResume clears the
 * selection each time the fragment comes to the foreground.
 */
package com.caltelix.nettv.nettvapp.ott.elearning.trapdoor;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.elearning.ELearningApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.SuccessTrapDoor;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;

import io.realm.Realm;

import timber.log.Timber;

public class ElearningTapTesting extends Fragment implements ELearningApiInterface.TrapDoorCount, ELearningApiInterface.TrapDoorCountReview {

    /**
     * Opened in onCreateView, reopened by the count error callback if it was closed, and closed in
     * onDestroyView.
     */
    Realm realm;
    User user;
    @BindView(R.id.ham_menu_elearning)
    ImageView hamMenu;
    @BindView(R.id.img_thumb_up)
    ImageView imgThumbUp;
    @BindView(R.id.img_thumb_down)
    ImageView imgThumbDown;
    @BindView(R.id.submit_text_tap)
    Button butSubmitTap;
    @BindView(R.id.editText_message_review)
    EditText etMessageReview;
    @BindView(R.id.progress_learning)
    ProgressBar progressBarLearn;
    /**
     * Grows with thumb taps. Its parity decides which thumb the next tap selects, and onResume resets
     * it to 0.
     */
    int i = 0;
    /**
     * 1 means thumbs up, 0 thumbs down and 2 nothing chosen; submit refuses to send while it is 2.
     */
    int rating = 2;
    /**
     * Stays null when no user is stored, and that null is then passed to both requests.
     */
    String authorization;

    ELearningApiInterface.TrapDoorCountPresenter trapDoorCountPresenter;
    ELearningApiInterface.TrapDoorCountReviewPresenter trapDoorCountReviewPresenterPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_elearning_tap_door, container, false);
        ButterKnife.bind(this, v);

        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);
        if (user != null) {
            // E.g. a token abc gives "Bearer abc"; the retry below builds the same format so equal
            // tokens compare equal.
            authorization = "Bearer " + user.getToken();
        }
        trapDoorCountPresenter = new TrapDoorCountPresImpl(this);
        trapDoorCountPresenter.getTrapDoorCountData(authorization);

        trapDoorCountReviewPresenterPresenter = new TrapDoorReviewPresImpl(this);

        hamMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        imgThumbUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An up tap toggles: from i=0 it selects thumbs up, rating 1, i=1; the next up tap
                // sees an odd i and selects thumbs down, rating 0, i=2.
                if (i % 2 == 0) {

                    // MULTIPLY tints the icon; colorAccent marks the chosen thumb and
                    // edit_selected the other one.
                    imgThumbUp.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                    imgThumbDown.setColorFilter(ContextCompat.getColor(getActivity(), R.color.edit_selected), PorterDuff.Mode.MULTIPLY);
                    rating = 1;
                    i = i + 1;

                } else {
                    imgThumbUp.setColorFilter(ContextCompat.getColor(getActivity(), R.color.edit_selected), PorterDuff.Mode.MULTIPLY);
                    imgThumbDown.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                    rating = 0;
                    i = i + 1;
                }

            }
        });

        imgThumbDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 0 is even, so it is tested separately to make the first down tap select thumbs
                // down: i=0 gives rating 0 and i=2, a second down tap selects thumbs up with i=3,
                // a third selects down again with i=4.
                if (i % 2 != 0 || i == 0) {
                    imgThumbUp.setColorFilter(ContextCompat.getColor(getActivity(), R.color.edit_selected), PorterDuff.Mode.MULTIPLY);
                    imgThumbDown.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                    rating = 0;
                    // Always leaves i even, adding 2 to 0 and 1 to an odd value, e.g. 3 becomes 4,
                    // so the next up tap selects thumbs up.
                    i = i + 2 - i % 2;
                } else {
                    imgThumbUp.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                    imgThumbDown.setColorFilter(ContextCompat.getColor(getActivity(), R.color.edit_selected), PorterDuff.Mode.MULTIPLY);
                    rating = 1;
                    i = i + 1;
                }
            }
        });

        butSubmitTap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only onResume puts rating back to 2, so after one pick every later submit is
                // sent.
                if (rating == 2) {
                    Snackbar.make(getActivity().findViewById(android.R.id.content), "Please select at least one image to continue", Snackbar.LENGTH_LONG).show();
                } else {
                    progressBarLearn.setVisibility(View.VISIBLE);
                    Timber.d("rating %s"+rating);
                    // The progress bar shown above is hidden again by either review callback.
                    trapDoorCountReviewPresenterPresenter.getTrapDoorCountReviewData(authorization, rating, etMessageReview.getText().toString() + "");
                }

            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after the first onCreateView, so these values are the real starting
        // state and both thumbs start untinted.
        i = 0;
        rating = 2;
        imgThumbUp.clearColorFilter();
        imgThumbDown.clearColorFilter();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void onFinishedGettingTrapDoorCountData(SuccessTrapDoor posts) {
        // The count result is only logged; nothing on screen changes.
        Timber.d("success %s" + posts);

    }

    @Override
    public void onErrorGettingTrapDoorCountData(String errorMessage) {

        // Retries the count request with a token read again from Realm, but only when a user is
        // stored and its token differs from the one last sent. Otherwise no further request is made.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        user = RealmRead.findUser(realm);
        if (user != null) {
            String tokenAuthorisation = "Bearer" + " " + user.getToken();
            // E.g. if the first request went out with a null authorization and a user is now
            // stored, one retry is sent; if that fails too with the same token, the strings match
            // and it stops.
            if (!tokenAuthorisation.equals(authorization)) {
                authorization = tokenAuthorisation;
                trapDoorCountPresenter.getTrapDoorCountData(tokenAuthorisation);
            }
        }
    }

    @Override
    public void onFinishedGettingTrapDoorCountReviewData(SuccessTrapDoor posts) {
        progressBarLearn.setVisibility(View.GONE);
        // The translucent no-title theme shows the dialog layout over the screen; the back image
        // is the only click handler set on it.
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.thank_you_dialog);
        ImageView iv = (ImageView) dialog.findViewById(R.id.back_btn_elearning);
        dialog.show();
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Timber.d("UserReview message success");
    }

    @Override
    public void onErrorGettingTrapDoorCountReviewData(String errorMessage) {
        progressBarLearn.setVisibility(View.GONE);
        Snackbar.make(getActivity().findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_LONG).show();
    }
}
