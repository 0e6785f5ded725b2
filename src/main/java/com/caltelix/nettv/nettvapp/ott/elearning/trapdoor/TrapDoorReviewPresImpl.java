/*
 * Presenter that links a view to TrapDoorReviewDataModel: requests go down to the data model
 * unchanged, and the model's two callbacks are passed unchanged up to the view. It creates its own
 * data model with itself as the listener, so each call flows view, presenter, model, presenter,
 * view.
 */
package com.caltelix.nettv.nettvapp.ott.elearning.trapdoor;

import com.caltelix.nettv.nettvapp.ott.elearning.ELearningApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.SuccessTrapDoor;

public class TrapDoorReviewPresImpl implements ELearningApiInterface.TrapDoorCountReviewListener, ELearningApiInterface.TrapDoorCountReviewPresenter {

    ELearningApiInterface.TrapDoorCountReview trapDoorCountReview;
    ELearningApiInterface.TrapDoorCounReviewtInteractor trapDoorCountReviewInteractor;


    public TrapDoorReviewPresImpl(ELearningApiInterface.TrapDoorCountReview trapDoorCountReview) {
        this.trapDoorCountReview = trapDoorCountReview;
        // Passing this from the constructor works because the data model only stores the reference
        // and calls back later, after a request has finished.
        trapDoorCountReviewInteractor = new TrapDoorReviewDataModel(this);
    }


    @Override
    public void getTrapDoorCountReviewData(String accessToken, int contentId, String contentType) {
        trapDoorCountReviewInteractor.getTrapDoorCountReviewData(accessToken, contentId, contentType);
    }

    @Override
    public void onFinishedGettingTrapDoorCountReviewData(SuccessTrapDoor trapDoor) {
        trapDoorCountReview.onFinishedGettingTrapDoorCountReviewData(trapDoor);
    }

    @Override
    public void onErrorGettingTrapDoorCountReviewData(String message) {
        trapDoorCountReview.onErrorGettingTrapDoorCountReviewData(message);
    }
}
