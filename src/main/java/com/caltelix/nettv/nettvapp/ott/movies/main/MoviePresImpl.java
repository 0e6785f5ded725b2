/*
 * Sits between a movie view and a MovieDataModel. Requests for banner data and movie list data go
 * straight to the data model. The data model reports back through the listener methods, and each
 * result is forwarded unchanged to the view. The presenter adds no logic, state or threading of
 * its own.
 */
package com.caltelix.nettv.nettvapp.ott.movies.main;

import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieBannerData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieMainData;
import com.caltelix.nettv.nettvapp.ott.movies.MovieApiInterface;

public class MoviePresImpl implements MovieApiInterface.MovieListener, MovieApiInterface.MoviePresenter {

    MovieApiInterface.MovieView movieView;
    MovieApiInterface.MovieInteractor movieDataModel;

    //constructor
    public MoviePresImpl(MovieApiInterface.MovieView movieView) {
        this.movieView = movieView;
        // Passing this makes the presenter the data model's listener, so fetched results come back
        // through the four callback methods below.
        this.movieDataModel = new MovieDataModel(this);
    }

    @Override
    public void getMovieBannerData(String authorization, String bannerFor) {
        movieDataModel.getMovieBannerData(authorization, bannerFor);
    }

    @Override
    public void getMovieData(String authorization) {
        movieDataModel.getMovieData(authorization);
    }

    @Override
    public void onFinishedGettingMovieBannerData(MovieBannerData movieBannerData) {
        movieView.onFinishedGettingMovieBannerData(movieBannerData);
    }

    @Override
    public void onErrorGettingMovieBannerData(String errorMessage) {
        movieView.onErrorGettingMovieBannerData(errorMessage);
    }

    @Override
    public void onFinishedGettingMovieData(MovieMainData movieMainData) {
        movieView.onFinishedGettingMovieData(movieMainData);
    }

    @Override
    public void onErrorGettingMovieData(String errorMessage) {
        movieView.onErrorGettingMovieData(errorMessage);
    }
}
