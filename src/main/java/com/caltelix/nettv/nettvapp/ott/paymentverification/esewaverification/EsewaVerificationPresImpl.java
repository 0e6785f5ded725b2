/*
 * Presenter that connects a verification view to EsewaVerificationDataModel. The constructor
 * creates the model with this presenter as its listener, so requests go out through the model and
 * results come back here. They are then passed to the view unchanged, on the main thread where the
 * model delivers them.
 */
package com.caltelix.nettv.nettvapp.ott.paymentverification.esewaverification;

import com.caltelix.nettv.nettvapp.ott.entity.esewa.EsewaVerificationAndBalanceUpdateData;
import com.caltelix.nettv.nettvapp.ott.paymentverification.VerificationApiInterface;

public class EsewaVerificationPresImpl implements VerificationApiInterface.EsewaVerificationAndBalanceUpdateListener,
        VerificationApiInterface.EsewaVerificationAndBalanceUpdatePresenter {
    VerificationApiInterface.EsewaVerificationAndBalanceUpdateView esewaVerificationAndBalanceUpdateView;
    VerificationApiInterface.EsewaVerificationAndBalanceUpdateInteractor esewaVerificationAndBalanceUpdateModel;

    public EsewaVerificationPresImpl(VerificationApiInterface.EsewaVerificationAndBalanceUpdateView esewaVerificationAndBalanceUpdateView) {
        this.esewaVerificationAndBalanceUpdateView = esewaVerificationAndBalanceUpdateView;
        // Passes this before construction ends, which works because the model only stores the
        // listener and calls it after a request.
        esewaVerificationAndBalanceUpdateModel = new EsewaVerificationDataModel(this);
    }

    @Override
    public void getEsewaVerificationAndBalanceUpdateData(String token, String productId, String amount, String referenceId) {
    // Forwards all four arguments as-is; no checks are done here.
    esewaVerificationAndBalanceUpdateModel.getEsewaVerificationAndBalanceUpdateData(token,productId,amount,referenceId);
    }

    @Override
    public void onFinishedEsewaVerificationAndBalanceUpdateData(EsewaVerificationAndBalanceUpdateData esewaVerificationAndBalanceUpdateData) {
    // Relays the parsed data, which is the body of a status-200 response.
    esewaVerificationAndBalanceUpdateView.onFinishedEsewaVerificationAndBalanceUpdateData(esewaVerificationAndBalanceUpdateData);
    }

    @Override
    public void onErrorEsewaVerificationAndBalanceUpdateData(String message) {
    // Relays whichever message the model picked from the status code or the exception type.
    esewaVerificationAndBalanceUpdateView.onErrorEsewaVerificationAndBalanceUpdateData(message);
    }
}
