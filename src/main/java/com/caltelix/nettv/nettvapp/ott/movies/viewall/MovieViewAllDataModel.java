/*
 * Fetches one page of a movie category and reports the result to a listener. The request runs on
 * the io scheduler and the callbacks run on the main thread. On 200, the page goes straight to the
 * listener when from is "viewAll". For any other from, the movies are first appended to the
 * matching Category in Realm by an async transaction, and the listener is called after the
 * transaction whether it succeeds or fails. Non-200 codes and transport exceptions become error
 * strings passed to onErrorGettingMovieViewAllData. One Realm instance, opened in the constructor,
 * serves every call.
 */
package com.caltelix.nettv.nettvapp.ott.movies.viewall;

import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Category;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieViewAllData;
import com.caltelix.nettv.nettvapp.ott.movies.MovieApiInterface;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class MovieViewAllDataModel implements MovieApiInterface.MovieViewAllInteractor {

    final String TAG = getClass().getSimpleName();
    MovieApiInterface.MovieViewAllListener movieViewAllListener;
    /**
     * Opened on the constructing thread. Realm's async transactions report back on that thread, so
     * it must have a Looper.
     */
    Realm realm;

    public MovieViewAllDataModel(MovieApiInterface.MovieViewAllListener movieViewAllListener) {
        this.movieViewAllListener=movieViewAllListener;

        realm=Realm.getDefaultInstance();
    }


    /**
     * tabPos selects the Category inside MovieData, from chooses whether to persist the page, and
     * sectionCategory is sent to the API.
     */
    @Override
    public void getMoviePlayData(String AUTHORIZATION, final int categoryId, final int currentPage, final int tabPos,
                                 final String from, String sectionCategory) {

        Log.d(TAG, "getMoviePlayData: ");
        Retrofit adapter_V3_1 = ApiManager.getAdapter_V3_1();
        MovieApiInterface apiInterface = adapter_V3_1.create(MovieApiInterface.class);
        apiInterface.getCategoryData(AUTHORIZATION, categoryId, currentPage, sectionCategory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<MovieViewAllData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<MovieViewAllData> movieViewAllDataResponse) {
                        Gson gson=new Gson();
                        MovieViewAllData movieViewAllData = null;

                        if(movieViewAllDataResponse.code()==200) {
                            Timber.d( "onResponse: 200,");

                            movieViewAllData = movieViewAllDataResponse.body();

                            // Compared ignoring case, so "ViewAll" also skips persistence; from
                            // must be non-null.
                            if(!from.equalsIgnoreCase("viewAll")) {

                                //insert all data to realm, if it's not viewAll
                                final MovieViewAllData finalMovieViewAllData = movieViewAllData;
                                // The transaction body runs on a background thread with its own
                                // Realm, passed in as a parameter, rather than the field.
                                realm.executeTransactionAsync(new Realm.Transaction() {
                                                                  @Override
                                                                  public void execute(Realm realm) {

                                                                      // Assumes a MovieData exists and that the categories
                                                                      // are in tab order, since tabPos is used as the
                                                                      // index.
                                                                      MovieData movieData =
                                                                              realm.where(MovieData.class).findFirst();

                                                                      Category category = movieData.getCategories().get(tabPos);

                                                                      // Each movie of the fetched page is appended to the
                                                                      // end of the category's movie list.
                                                                      for(Movie m:finalMovieViewAllData.getMovies()) {
                                                                          category.getMovies().add(m);
                                                                      }

                                                                      realm.insertOrUpdate(category);
                                                                      realm.insertOrUpdate(movieData);

                                                                  }
                                                              },new Realm.Transaction.OnSuccess() {
                                                                  @Override
                                                                  public void onSuccess() {

                                                                      // Called after the commit is done, on the thread
                                                                      // that owns the field realm.
                                                                      movieViewAllListener.onFinishedGettingMovieViewAllData(
                                                                              finalMovieViewAllData, tabPos);

                                                                  }
                                                              }, new Realm.Transaction.OnError() {
                                                                  @Override
                                                                  public void onError(Throwable error) {

                                                                      // A failed write still delivers the fetched page, so
                                                                      // the screen updates even when persistence fails.
                                                                      movieViewAllListener.onFinishedGettingMovieViewAllData(
                                                                              finalMovieViewAllData, tabPos);

                                                                  }
                                                              }

                                );
                            } else {

                                // The viewAll path hands the page over without touching Realm.
                                movieViewAllListener.onFinishedGettingMovieViewAllData(movieViewAllData, tabPos);
                            }

                        }
                        else if((movieViewAllDataResponse.code()>=401)&&(movieViewAllDataResponse.code()<=404)||(movieViewAllDataResponse.code()==422)
                                ||(movieViewAllDataResponse.code()==500)) {
                            // Reached for 401 to 404, 422 or 500, for example 403. A 400 does not
                            // match and goes to the last branch.
                            Timber.d( "onResponse: 400-500,");
                            String error = null;
                            try {
                                error = movieViewAllDataResponse.errorBody().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // If reading the body failed, error is null. Gson returns null for a
                            // null string, and the fixed fallback message is used then.
                            UserError userError = gson.fromJson(error, UserError.class);

                            movieViewAllListener.onErrorGettingMovieViewAllData(userError != null
                                    ? userError.getError() : "Error: Data could not be fetched");

                        }
                        else if(movieViewAllDataResponse.code()==503) {
                            Timber.d( "onResponse: 503,");

                            // 503 gets its own fixed message.
                            movieViewAllListener.onErrorGettingMovieViewAllData("Error: Internal server error");
                        }
                        else {
                            Timber.d( "onResponse: other");

                            // Covers any remaining code, for example 400 or 302.
                            movieViewAllListener.onErrorGettingMovieViewAllData("Error: Data could not be fetched");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Transport failures map to a message by exception type, and anything
                        // unmatched falls to the generic text.
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            movieViewAllListener.onErrorGettingMovieViewAllData("No Internet Connection.");
                        }
                        else if(e instanceof UnknownHostException) {
                            movieViewAllListener.onErrorGettingMovieViewAllData("Couldn't connect to server.");
                        }
                        else if(e instanceof SocketTimeoutException) {
                            movieViewAllListener.onErrorGettingMovieViewAllData("Connection timed out.");
                        }
                        else if(e instanceof ConnectException) {
                            movieViewAllListener.onErrorGettingMovieViewAllData("Couldn't connect to server. Please check your network connection.");
                        } else {
                            movieViewAllListener.onErrorGettingMovieViewAllData("Internal Server Error.");
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


}
