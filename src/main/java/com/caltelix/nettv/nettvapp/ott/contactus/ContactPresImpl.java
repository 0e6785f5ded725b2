/*
 * Connects the contact screen to ContactModel: submissions pass straight to the model, and the
 * model's success or error callbacks are relayed unchanged to the view. The presenter builds its
 * own model with itself as listener, so each presenter owns exactly one model.
 */
package com.caltelix.nettv.nettvapp.ott.contactus;

import com.caltelix.nettv.nettvapp.ott.entity.UserSuccess;

public class ContactPresImpl implements ContactAPIInteface.ContactListener,ContactAPIInteface.ContactPresenter
{
    ContactAPIInteface.ContactView contactView;
    ContactAPIInteface.ContactIntreactor contactIntreactor;

    public ContactPresImpl(ContactAPIInteface.ContactView userView) {
        contactView = userView;
        contactIntreactor=new ContactModel(this);
    }

    @Override
    public void onFinishedGettingData(UserSuccess userSuccess) {


        contactView.onFinishGettingContactData(userSuccess);
    }

    @Override
    public void onErrorGettingData(String error) {
        contactView.onErrorGettingContactData(error);
    }

    @Override
    public void getContactData(String name, String email, String subject, String phone, String message) {
     contactIntreactor.setContactData(name,email,subject,phone,message);
    }
}
