/*
 * Declares the Retrofit endpoints for the e-learning screens: class list, subjects of a class,
 * videos of a subject, and a trap door count and review. Each endpoint returns an RxJava
 * Observable of a Retrofit Response, so callers can read the HTTP status code as well as the
 * parsed body. Each feature has four nested roles that form one round trip. The view asks the
 * presenter, the presenter asks the interactor, the interactor calls the endpoint, and the
 * interactor reports to the listener, which the presenter implements and relays back to the view.
 */
package com.caltelix.nettv.nettvapp.ott.elearning;

import com.caltelix.nettv.nettvapp.ott.entity.elearning.SuccessTrapDoor;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.subjectdata.ELearningSubjectData;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.tutorailsandclassesdata.ELearningTutorialsAndClassesData;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.videolistdata.VideoData;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The e-learning and class endpoints send credentials as the Apikey and Apipassword headers. The
 * trap door endpoints send a single Authorization header instead.
 */
public interface ELearningApiInterface {

    /*
    ----------------
    TUTORIALS AND CLASSES DATA
    ----------------
     */

    @GET("api/eclasspurchase/videos/getClass")
    Observable<Response<ELearningTutorialsAndClassesData>> getTutorialsAndClassesData(@Header("Apikey") String apikey, @Header("Apipassword") String apipassword);

    /**
     * The view calls this entry point. In the class list screen, TutorialsAndClassPresImpl
     * implements it and only forwards to the interactor.
     */
    interface TutorialsAndClassesPresenter {
        void getTutorialsAndClassesData(String apikey, String apipassword);
    }

    /**
     * The interactor performs the request and sorts the result into success or error.
     * TutorialsAndClassDataModel implements it for the class list.
     */
    interface TutorialsAndClassesInteractor {
        void getTutorialsAndClassesData(String apikey, String apipassword);
    }

    /**
     * The screen implements this role. TutorialsAndClassActivity receives these calls on the main
     * thread, because the data model observes on AndroidSchedulers.mainThread().
     */
    interface TutorialsAndClassesView {
        void onFinishedGettingTutorialsAndClassesData(ELearningTutorialsAndClassesData eLearningTutorialsAndClassesData);

        void onErrorGettingTutorialsAndClassesData(String error);
    }

    /**
     * This role has the same callbacks as the view, so the presenter can implement it and pass
     * each call straight through.
     */
    interface TutorialsAndClassesListener {
        void onFinishedGettingTutorialsAndClassesData(ELearningTutorialsAndClassesData eLearningTutorialsAndClassesData);

        void onErrorGettingTutorialsAndClassesData(String error);
    }


    /*
   ----------------
   SUBJECT  DATA
   ----------------
    */

    @FormUrlEncoded
    @POST("api/eclasspurchase/videos/getSubject")
    Observable<Response<ELearningSubjectData>> getSubjectData(@Header("Apikey") String apikey, @Header("Apipassword") String apipassword, @Field("Classid")String classId);

    /**
     * The subject flow sends classId as the form field Classid in a POST to getSubject.
     */
    interface SubjectPresenter {
        void getSubjectData(String apikey, String apipassword, String classId);
    }

    interface SubjectInteractor {
        void getSubjectData(String apikey, String apipassword, String classId);
    }

    interface SubjectView {
        void onFinishedGettingSubjectsData(ELearningSubjectData eLearningSubjectData);

        void onErrorGettingSubjectData(String error);
    }

    /**
     * These are the same callbacks as SubjectView, for the presenter to relay to the subject
     * screen.
     */
    interface SubjectListener {
        void onFinishedGettingSubjectsData(ELearningSubjectData eLearningSubjectData);

        void onErrorGettingSubjectData(String error);
    }



     /*
   ----------------
   VIDEO DATA
   ----------------
    */

    @FormUrlEncoded
    @POST("api/eclasspurchase/videos/getVideos")
    Observable<Response<VideoData>> getVideoData(@Header("Apikey") String apikey, @Header("Apipassword") String apipassword, @Field("Subjectid")String subjectId);

    /**
     * The video flow sends subjectId as the form field Subjectid in a POST to getVideos.
     */
    interface VideoPresenter {
        void getVideoData(String apikey, String apipassword, String subjectId);
    }

    interface VideoInteractor {
        void getVideoData(String apikey, String apipassword, String subjectId);
    }

    interface VideoView {
        void onFinishedGettingVideoData(VideoData eLearningVideoData);

        void onErrorGettingVideoData(String error);
    }

    /**
     * These mirror VideoView, so the presenter can relay each result to the video screen.
     */
    interface VideoListener {
        void onFinishedGettingVideoData(VideoData eLearningVideoData);

        void onErrorGettingVideoData(String error);
    }

     /*
    ----------------
    TRAP DOOR COUNT
    ----------------
     */


    @GET("trap-door/midas/count")
    Observable<Response<SuccessTrapDoor>> getTrapDoor(@Header("Authorization") String authorization);

    /**
     * The count request is a GET whose only input is authToken, sent as the Authorization header
     * value.
     */
    interface TrapDoorCountPresenter {
        void getTrapDoorCountData(String authToken);
    }

    interface TrapDoorCountInteractor {
        void getTrapDoorCountData(String authToken);
    }

    /**
     * The screen implements this role to receive the trap door count result.
     */
    interface TrapDoorCount {
        void onFinishedGettingTrapDoorCountData(SuccessTrapDoor successTrapDoor);

        void onErrorGettingTrapDoorCountData(String error);
    }

    interface TrapDoorCountListener {
        void onFinishedGettingTrapDoorCountData(SuccessTrapDoor successTrapDoor);

        void onErrorGettingTrapDoorCountData(String error);
    }



    /*
    ----------------
    TRAP DOOR REVIEW
    ----------------
     */

    @FormUrlEncoded
    @POST("trap-door/midas/review")
    Observable<Response<SuccessTrapDoor>> getTrapDoorReview(@Header("Authorization") String authorization, @Field("rating") int rating, @Field("review") String review);

    /**
     * The review request POSTs rating as an int form field and review as a text form field, along
     * with the Authorization header.
     */
    interface TrapDoorCountReviewPresenter {
        void getTrapDoorCountReviewData(String authToken, int rating, String review);
    }

    interface TrapDoorCounReviewtInteractor {
        void getTrapDoorCountReviewData(String authToken, int rating, String review);
    }

    interface TrapDoorCountReview {
        void onFinishedGettingTrapDoorCountReviewData(SuccessTrapDoor trapDoorCountReviewData);

        void onErrorGettingTrapDoorCountReviewData(String error);
    }

    /**
     * These mirror TrapDoorCountReview, and both receive a SuccessTrapDoor body on success.
     */
    interface TrapDoorCountReviewListener {
        void onFinishedGettingTrapDoorCountReviewData(SuccessTrapDoor trapDoorCountReviewData);

        void onErrorGettingTrapDoorCountReviewData(String error);
    }


}
