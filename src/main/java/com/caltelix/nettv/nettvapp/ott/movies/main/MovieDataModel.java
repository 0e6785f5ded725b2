/*
 * Loads the movie home sections and the movie banners through the Retrofit MovieApiInterface and
 * caches each result in Realm. Each request runs on the IO pool and is observed on the main
 * thread. A 200 response starts an async Realm transaction that empties the old tables, copies
 * saved watch positions onto the incoming movies and inserts the new data. Any other status is
 * turned into text by errorMessage, and a failed request by transportMessage. Both requests share
 * the listener and the single Realm opened in the constructor.
 */
package com.caltelix.nettv.nettvapp.ott.movies.main;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Banner;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Category;
import com.caltelix.nettv.nettvapp.ott.entity.movies.Movie;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieBannerData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieMainCategoryData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.MovieMainData;
import com.caltelix.nettv.nettvapp.ott.entity.movies.RecentlyAdded;
import com.caltelix.nettv.nettvapp.ott.movies.MovieApiInterface;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Fetches the movie sections and the movie banners, replaces their cache in Realm and only then
 * reports to the listener, because MovieFragment reads the cache to build its view.
 */
public class MovieDataModel implements MovieApiInterface.MovieInteractor {

    MovieApiInterface.MovieListener movieListener;
    /**
     * Used from onNext on the main thread, and a Realm instance may only be used on the thread
     * that opened it, so this model must be built on the main thread. Its async transactions post
     * their success and error callbacks back to that thread.
     */
    Realm realm;

    public MovieDataModel(MovieApiInterface.MovieListener movieListener) {
        this.movieListener = movieListener;
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void getMovieData(String authToken) {
        MovieApiInterface apiService = ApiManager.getAdapter().create(MovieApiInterface.class);

        apiService.getMovieData(authToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<MovieMainData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<MovieMainData> response) {
                        // Only status 200 is cached. Any other status, including other 2xx codes,
                        // goes straight to errorMessage.
                        if (response.code() == 200) {
                            final MovieMainData movieMainData = response.body();
                            // The transaction body runs on a background thread against its own
                            // Realm, the execute parameter. If execute throws, for example on a
                            // missing data object, the whole transaction is rolled back, the
                            // previous cache stays, and OnError reports the fetch as failed.
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Movie rows are not deleted, so keepSections can still look
                                    // up each incoming movie's stored position. The section,
                                    // category and recently-added tables are emptied so that items
                                    // the server no longer sends do not linger next to the new
                                    // ones.
                                    realm.delete(MovieMainCategoryData.class);
                                    realm.delete(MovieData.class);
                                    realm.delete(RecentlyAdded.class);
                                    realm.delete(Category.class);
                                    MovieMainCategoryData data = movieMainData.getData();
                                    keepSections(realm, data.getMnm(), data.getNettvOriginal(), data.getYoutube());
                                    realm.insertOrUpdate(data);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    movieListener.onFinishedGettingMovieData(movieMainData);
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    error.printStackTrace();
                                    movieListener.onErrorGettingMovieData("Error: Data could not be fetched");
                                }
                            });
                        } else {
                            movieListener.onErrorGettingMovieData(errorMessage(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        movieListener.onErrorGettingMovieData(transportMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMovieBannerData(String authToken, String with) {
        MovieApiInterface apiService = ApiManager.getAdapter().create(MovieApiInterface.class);

        apiService.getMovieBanners(authToken, with).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<MovieBannerData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<MovieBannerData> response) {
                        if (response.code() == 200) {
                            final MovieBannerData movieBannerData = response.body();
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Same order as for the sections: clear the banner tables,
                                    // copy positions onto each banner's movie, then insert. A null
                                    // banner list, or a banner without a movie, is skipped.
                                    realm.delete(MovieBannerData.class);
                                    realm.delete(Banner.class);
                                    if (movieBannerData.getBanners() != null) {
                                        for (Banner banner : movieBannerData.getBanners()) {
                                            if (banner.getMovie() != null) {
                                                keepWatchPosition(realm, banner.getMovie());
                                            }
                                        }
                                    }
                                    realm.insertOrUpdate(movieBannerData);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    movieListener.onFinishedGettingMovieBannerData(movieBannerData);
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    error.printStackTrace();
                                    movieListener.onErrorGettingMovieBannerData("Error: Data could not be fetched");
                                }
                            });
                        } else {
                            movieListener.onErrorGettingMovieBannerData(errorMessage(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        movieListener.onErrorGettingMovieBannerData(transportMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // Server rows carry no playback state, so the continue-watching position of stored movies is
    // copied over before they are overwritten.
    private void keepSections(Realm realm, MovieData... sections) {
        // Each section is checked on its own. A null section, category list or recently-added
        // block is skipped, so a partial payload still caches whatever it has.
        for (MovieData section : sections) {
            if (section == null) {
                continue;
            }
            if (section.getCategories() != null) {
                for (Category category : section.getCategories()) {
                    keepWatchPositions(realm, category.getMovies());
                }
            }
            if (section.getRecentlyAdded() != null) {
                keepWatchPositions(realm, section.getRecentlyAdded().getMovies());
            }
        }
    }

    private void keepWatchPositions(Realm realm, List<Movie> movies) {
        if (movies != null) {
            for (Movie movie : movies) {
                keepWatchPosition(realm, movie);
            }
        }
    }

    private void keepWatchPosition(Realm realm, Movie movie) {
        // Looks up the stored row by movieId through the transaction's Realm. Example: a stored
        // movie with seekPosition 95000 gives the incoming copy 95000, which insertOrUpdate then
        // writes back. A movie that was never stored keeps what the server sent.
        Movie stored = realm.where(Movie.class).equalTo("movieId", movie.getMovieId()).findFirst();
        if (stored != null) {
            movie.setSeekPosition(stored.getSeekPosition());
            // createdDate is carried over too, because MoviePlayingActivity stamps it whenever it
            // saves a position.
            movie.setCreatedDate(stored.getCreatedDate());
        }
    }

    private String errorMessage(Response<?> response) {
        Timber.d("onResponse: %s", response.code());
        // && binds tighter than ||, so this reads "401 to 404, or 422". For example, 403 and 422
        // parse the error body, 500 and 503 get the server-error text, and 400 or 502 fall through
        // to the generic text.
        if (response.code() >= 401 && response.code() <= 404 || response.code() == 422) {
            try {
                // The body is read as UserError JSON. A missing or unreadable body, or one that
                // parses to null, lands in the catch and yields the server-error text.
                UserError userError = new Gson().fromJson(response.errorBody().string(), UserError.class);
                return userError.getError();
            } catch (Exception e) {
                e.printStackTrace();
                return "Error: Internal server error";
            }
        } else if (response.code() == 503 || response.code() == 500) {
            return "Error: Internal server error";
        }
        return "Error: Data could not be fetched";
    }

    /**
     * Maps a transport failure to user text by its exception class. The four classes checked do
     * not overlap, and anything unmatched gets the generic text.
     */
    private String transportMessage(Throwable e) {
        if (e instanceof HttpException) {
            return "No Internet Connection.";
        } else if (e instanceof UnknownHostException) {
            return "Couldn't connect to server.";
        } else if (e instanceof SocketTimeoutException) {
            return "Connection timed out.";
        } else if (e instanceof ConnectException) {
            return "Couldn't connect to server. Please check your network connection.";
        }
        return "Internal Server Error.";
    }
}
