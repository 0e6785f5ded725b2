/*
 * Sits between the contact screen and the model, creating its own model with itself as the
 * listener so request outcomes pass straight back to the view. It adds no logic of its own: form
 * values go down unchanged, and results or messages come up unchanged.
 */
package com.caltelix.nettv.nettvapp.ott.settings.about;

import com.caltelix.nettv.nettvapp.ott.entity.SignUp;

public class ContactPresImpl implements ContactAPIInteface.ContactListener,ContactAPIInteface.ContactPresenter {

    ContactAPIInteface.ContactView view;
    ContactAPIInteface.ContactIntreactor interactor;

    public ContactPresImpl(ContactAPIInteface.ContactView view) {
        this.view = view;
        interactor = new ContactModel(this);
    }

    @Override
    public void onFinishedGettingData(SignUp  response) {
        view.onFinishGettingContactData(response);
    }

    @Override
    public void onErrorGettingData(String message) {
        view.onErrorGettingContactData(message);
    }

    @Override
    public void getContactData(String name,String email,String subject,String phone,String message) {
        interactor.setContactData(name, email, subject, phone,message);
    }
}
