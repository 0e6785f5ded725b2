/*
 * Relays count requests from the view to TrapDoorCountDataModel and relays both outcomes back to
 * the view unchanged. The constructor stores the view and creates the model with itself as
 * listener, so every request and callback passes through this object.
 */
package com.caltelix.nettv.nettvapp.ott.elearning.trapdoor;

import com.caltelix.nettv.nettvapp.ott.elearning.ELearningApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.SuccessTrapDoor;

public class TrapDoorCountPresImpl implements ELearningApiInterface.TrapDoorCountListener,ELearningApiInterface.TrapDoorCountPresenter {
    ELearningApiInterface.TrapDoorCount trapDoorCount;
    ELearningApiInterface.TrapDoorCountInteractor  trapDoorCountInteractor;

    public TrapDoorCountPresImpl(ELearningApiInterface.TrapDoorCount trapDoorCount) {
        this.trapDoorCount=trapDoorCount;
        // One model is made per presenter and reused by every getTrapDoorCountData call.
        trapDoorCountInteractor=new TrapDoorCountDataModel(this);
    }

    @Override
    public void getTrapDoorCountData(String authorization) {
        this.trapDoorCountInteractor.getTrapDoorCountData(authorization);

    }

    @Override
    public void onFinishedGettingTrapDoorCountData(SuccessTrapDoor posts) {
        trapDoorCount.onFinishedGettingTrapDoorCountData(posts);
    }

    @Override
    public void onErrorGettingTrapDoorCountData(String errorMessage) {
        trapDoorCount.onErrorGettingTrapDoorCountData(errorMessage);
    }
}
