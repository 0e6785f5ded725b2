/*
 * Links the class list activity to its data model. The view's request passes through unchanged to
 * TutorialsAndClassDataModel. Each outcome the data model reports is relayed unchanged to the
 * view.
 */
package com.caltelix.nettv.nettvapp.ott.elearning.classlist;

import com.caltelix.nettv.nettvapp.ott.elearning.ELearningApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.tutorailsandclassesdata.ELearningTutorialsAndClassesData;

public class TutorialsAndClassPresImpl implements ELearningApiInterface.TutorialsAndClassesListener, ELearningApiInterface.TutorialsAndClassesPresenter {

    ELearningApiInterface.TutorialsAndClassesView tutorialsAndClassesView;
    ELearningApiInterface.TutorialsAndClassesInteractor tutorialsAndClassesDataModel;

    /**
     * The presenter creates its own data model, with itself as the listener, so the model reports
     * back here and not to the activity directly.
     */
    public TutorialsAndClassPresImpl(ELearningApiInterface.TutorialsAndClassesView tutorialsAndClassesView){
        this.tutorialsAndClassesView = tutorialsAndClassesView;
        tutorialsAndClassesDataModel = new TutorialsAndClassDataModel(this);
    }

    @Override
    public void getTutorialsAndClassesData(String apikey,String apipassword) {
        // The key and password pass through unchanged to the data model.
        tutorialsAndClassesDataModel.getTutorialsAndClassesData(apikey,apipassword);
    }

    @Override
    public void onFinishedGettingTutorialsAndClassesData(ELearningTutorialsAndClassesData eLearningTutorialsAndClassesData) {
        // This relay arrives on the main thread, so the view can update its widgets directly.
        tutorialsAndClassesView.onFinishedGettingTutorialsAndClassesData(eLearningTutorialsAndClassesData);
    }

    @Override
    public void onErrorGettingTutorialsAndClassesData(String error) {
        tutorialsAndClassesView.onErrorGettingTutorialsAndClassesData(error);
    }
}
