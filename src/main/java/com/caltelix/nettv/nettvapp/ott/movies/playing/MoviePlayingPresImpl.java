/*
 * Forwards play-data requests from a MoviePlayView to a MoviePlayingDataModel and relays each
 * result back to the view unchanged. The success, parsed-failure and error-message paths stay
 * separate, and the presenter keeps no state besides its two references.
 */
package com.caltelix.nettv.nettvapp.ott.movies.playing;

import com.caltelix.nettv.nettvapp.ott.entity.movies.Streaming;
import com.caltelix.nettv.nettvapp.ott.entity.movies.StreamingFailure;
import com.caltelix.nettv.nettvapp.ott.movies.MovieApiInterface;

public class MoviePlayingPresImpl implements MovieApiInterface.MoviePlayListener, MovieApiInterface.MoviePlayPresenter {

    MovieApiInterface.MoviePlayView moviePlayView;
    MovieApiInterface.MoviePlayInteractor moviePlayDataModel;

    //constructor
    public MoviePlayingPresImpl(MovieApiInterface.MoviePlayView moviePlayView) {
        this.moviePlayView = moviePlayView;
        // The presenter registers itself as the data model's listener, so the data model's
        // callbacks land in the methods below.
        this.moviePlayDataModel = new MoviePlayingDataModel(this);
    }

    @Override
    public void getMoviePlayData(String authorisation, int movieId, String movie) {
        moviePlayDataModel.getMoviePlayData(authorisation, movieId, movie);
    }

    @Override
    public void onFinishedGettingMoviePlayData(Streaming streaming) {
        moviePlayView.onFinishedGettingMoviePlayData(streaming);
    }

    @Override
    public void onFinishedGettingMoviePlayData(StreamingFailure streamingFailure) {
        // Overload for a failure the server described; Java chooses between the two overloads by
        // the argument's static type.
        moviePlayView.onFinishedGettingMoviePlayData(streamingFailure);
    }

    @Override
    public void onErrorGettingMoviePlayData(String errorMessage) {
        moviePlayView.onErrorGettingMoviePlayData(errorMessage);
    }
}
