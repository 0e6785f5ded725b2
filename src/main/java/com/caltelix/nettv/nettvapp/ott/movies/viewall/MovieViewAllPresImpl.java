/*
 * Relays between a view-all screen and the data model. The constructor creates a
 * MovieViewAllDataModel with this presenter as its listener, so every presenter holds its own data
 * model and, through it, its own Realm instance. Page requests pass to the data model unchanged,
 * and both results and error strings pass back to the view unchanged.
 */
package com.caltelix.nettv.nettvapp.ott.movies.viewall;

import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieViewAllData;
import com.caltelix.nettv.nettvapp.ott.movies.MovieApiInterface;

public class MovieViewAllPresImpl implements MovieApiInterface.MovieViewAllListener, MovieApiInterface.MovieViewAllPresenter {

    MovieApiInterface.MovieViewAllInteractor movieViewAllDataModel;
    MovieApiInterface.MovieViewAllView movieViewAllView;

    public MovieViewAllPresImpl(MovieApiInterface.MovieViewAllView movieViewAllView) {
        this.movieViewAllView=movieViewAllView;
        this.movieViewAllDataModel = new MovieViewAllDataModel(this);
    }

    @Override
    public void getMoviePlayData(String token, int id, int currentPage, int tabPos, String from, String sectionCategory) {
        movieViewAllDataModel.getMoviePlayData(token, id, currentPage, tabPos, from, sectionCategory);
    }

    @Override
    public void onFinishedGettingMovieViewAllData(MovieViewAllData movieViewAllData, int tabPos) {
        movieViewAllView.onFinishedGettingMovieViewAllData(movieViewAllData, tabPos);
    }

    @Override
    public void onErrorGettingMovieViewAllData(String error) {
        movieViewAllView.onErrorGettingMovieViewAllData(error);
    }
}
