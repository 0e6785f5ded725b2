/*
 * Presenter that links a VideoView to VideoDataModel, passing requests down and the model's
 * success and error callbacks back up to the view unchanged.
 */
package com.caltelix.nettv.nettvapp.ott.elearning.videolist;

import com.caltelix.nettv.nettvapp.ott.elearning.ELearningApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.elearning.videolistdata.VideoData;

public class VideoPresImpl implements ELearningApiInterface.VideoListener, ELearningApiInterface.VideoPresenter {

    ELearningApiInterface.VideoView videoView;
    ELearningApiInterface.VideoInteractor videoDataModel;

    public VideoPresImpl(ELearningApiInterface.VideoView videoView) {
        this.videoView = videoView;
        // The data model is created here with this presenter as its listener, so each presenter
        // owns exactly one model.
        videoDataModel = new VideoDataModel(this);
    }

    @Override
    public void getVideoData(String accessToken, String videoId, String provider){
        videoDataModel.getVideoData(accessToken, videoId, provider);
    }

    @Override
    public void onFinishedGettingVideoData(VideoData responseBody) {
        videoView.onFinishedGettingVideoData(responseBody);
    }

    @Override
    public void onErrorGettingVideoData(String message) {
        videoView.onErrorGettingVideoData(message);
    }
}
