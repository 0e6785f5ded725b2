/*
 * Fetches the streaming details for one movie over the network and reports the outcome to a single
 * listener. The request runs on an IO thread, and its result is delivered on the Android main
 * thread, so the listener's callbacks can update views. An HTTP response is sorted by status code
 * into a success object, a parsed failure object or a fixed error message. Exceptions thrown
 * before any response exists become connection messages.
 */
package com.caltelix.nettv.nettvapp.ott.movies.playing;

import android.util.Log;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Streaming;
import com.caltelix.nettv.nettvapp.ott.entity.movies.StreamingFailure;
import com.caltelix.nettv.nettvapp.ott.movies.MovieApiInterface;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class MoviePlayingDataModel implements MovieApiInterface.MoviePlayInteractor {

    /**
     * Receives every outcome of the request; it is set once in the constructor.
     */
    MovieApiInterface.MoviePlayListener moviePlayListener;
    final String TAG = getClass().getSimpleName();

    public MoviePlayingDataModel(MovieApiInterface.MoviePlayListener moviePlayListener) {
        this.moviePlayListener = moviePlayListener;
    }

    @Override
    public void getMoviePlayData(String AUTHORIZATION, int movieId, String movie) {
        Log.d(TAG, "getMoviePlayData: ");
        // A new service proxy is created on every call from the adapter that ApiManager returns.
        MovieApiInterface apiService = ApiManager.getAdapter().create(MovieApiInterface.class);

        // The observable emits the whole Response rather than only its body, so non-2xx status
        // codes arrive in onNext instead of onError.
        apiService.getStreamUrl(AUTHORIZATION, movieId, movie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Streaming>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<Streaming> movieResponse) {
                        Gson gson = new Gson();
                        // Only exactly 200 counts as success; any other 2xx code, such as 201,
                        // falls through to the last branch.
                        if (movieResponse.code() == 200) {
                            Timber.d("onResponse: 200,");
                            Streaming streaming = movieResponse.body();
                            moviePlayListener.onFinishedGettingMoviePlayData(streaming);

                        } else if (movieResponse.code() >= 401 && movieResponse.code() <= 404 || movieResponse.code() == 422 || movieResponse.code() == 500) {
                            Timber.d("onResponse: 400-500,");

                            // For 401 to 404, 422 and 500, the error body is read as JSON matching
                            // StreamingFailure. The result goes to the listener's StreamingFailure
                            // overload.
                            try {
                                StreamingFailure streamingFailure = gson.fromJson(movieResponse.errorBody().string(), StreamingFailure.class);
                                moviePlayListener.onFinishedGettingMoviePlayData(streamingFailure);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure while reading or parsing the error body falls back
                                // to a generic message, including a missing error body.
                                moviePlayListener.onErrorGettingMoviePlayData("Error: Internal server error");
                            }
                        } else if (movieResponse.code() == 503 || movieResponse.code() == 500) {
                            Timber.d("onResponse: 503,");
                            // Reached only for 503, because a 500 is already taken by the earlier
                            // branch.
                            moviePlayListener.onErrorGettingMoviePlayData("Error: Internal server error");
                        } else {
                            Timber.d("onResponse: other");
                            // Covers every code not listed above, for example 400, 405 or 302.
                            moviePlayListener.onErrorGettingMoviePlayData("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The type checks run in order, and each maps a thrown error to a fixed
                        // user-facing message. Any type not listed gets the generic server
                        // message.
                        if (t instanceof HttpException) {
                            moviePlayListener.onErrorGettingMoviePlayData("No Internet Connection.");
                        }else if (t instanceof UnknownHostException) {
                            moviePlayListener.onErrorGettingMoviePlayData("Couldn't connect to server.");
                        } else if (t instanceof SocketTimeoutException) {
                            moviePlayListener.onErrorGettingMoviePlayData("Connection timed out.");
                        } else if (t instanceof ConnectException) {
                            moviePlayListener.onErrorGettingMoviePlayData("Couldn't connect to server. Please check your network connection.");
                        }else {
                            moviePlayListener.onErrorGettingMoviePlayData("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {
                        //requested observable is complete
                    }
                });
    }
}
