/*
 * Passes subject requests from the view to the data model and passes both outcomes back to the
 * view unchanged. Because the constructor creates ClassDataModel with itself as listener, a
 * request goes view, presenter, model, and its result returns model, presenter, view.
 */
package com.caltelix.nettv.nettvapp.ott.elearning.singleclass;

import com.caltelix.nettv.nettvapp.ott.elearning.ELearningApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.subjectdata.ELearningSubjectData;

public class ClassPresImpl implements ELearningApiInterface.SubjectListener, ELearningApiInterface.SubjectPresenter {
    ELearningApiInterface.SubjectView subjectView;
    ELearningApiInterface.SubjectInteractor subjectDataModel;

    public ClassPresImpl(ELearningApiInterface.SubjectView subjectView) {
        this.subjectView = subjectView;
        // The model only stores this listener on construction; it is first called when a request
        // completes.
        this.subjectDataModel = new ClassDataModel(this);
    }

    @Override
    public void getSubjectData(String key, String code, String classId) {
        subjectDataModel.getSubjectData(key, code, classId);
    }

    @Override
    public void onFinishedGettingSubjectsData(ELearningSubjectData elearningSubjectData) {
        subjectView.onFinishedGettingSubjectsData(elearningSubjectData);
    }

    @Override
    public void onErrorGettingSubjectData(String errorMessage) {
        subjectView.onErrorGettingSubjectData(errorMessage);
    }
}
