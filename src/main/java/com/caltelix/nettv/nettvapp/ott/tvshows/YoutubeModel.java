/*
 * Fetches YouTube playlist data through a Retrofit service built from ApiManager's YouTube adapter
 * and reports each outcome to the listener given at construction. Both request methods run the
 * call on the io scheduler and deliver callbacks on the Android main thread, so the listener may
 * touch views directly. Each response is sorted by HTTP status into a data callback or
 * onErrorOccured with a message, and thrown failures are turned into messages by exception type.
 * The listener must be non-null, because every outcome calls it.
 */
package com.caltelix.nettv.nettvapp.ott.tvshows;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.youtube.FeaturedPlaylist;
import com.caltelix.nettv.nettvapp.ott.entity.youtube.YoutubePlaylist;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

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

public class YoutubeModel implements YoutubeApiInterface.YoutubeInteractor {


    /**
     * Receives every result of both requests; this is the class's only output path.
     */
    YoutubeApiInterface.YoutubeListener YoutubeListener;

    public YoutubeModel(YoutubeApiInterface.YoutubeListener youtubeListener) {
        YoutubeListener = youtubeListener;
    }


    @Override
    public void sendYoutubeDataToPresenter(String channelId, String playlistId, String pageToken, String part, int maxResults) {

        // Builds a fresh service proxy on each call and passes fixed string arguments and
        // LinkConfig.API_KEY together with the caller's channel, playlist, page token and part.
        ApiManager.getYoutubeAdapter().create(YoutubeApiInterface.class)
                .getYoutubePlaylist("snippet,contentDetails",channelId,playlistId,pageToken,part,"date",LinkConfig.API_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<YoutubePlaylist>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<YoutubePlaylist> response) {
                        // Gson is needed only in the error branch, where it reads the error body
                        // into UserError.
                        Gson gson = new Gson();
                        Timber.d("responsebody" + String.valueOf(response.body()));
                        // Because the stream carries Response objects, HTTP error statuses arrive
                        // here rather than in onError. Only 200 counts as success, so another 2xx
                        // such as 204 falls through to the last branch.
                        if (response.code() == 200) {

                            YoutubeListener.onYoutubeDataFetched(response.body());

                        } else if ((response.code() >= 401 && response.code() <= 404) || response.code() == 422) {

                            // For 401 to 404 or 422 the server's own message is shown: the error
                            // body is parsed into UserError and its getError() text is forwarded.
                            // An empty or malformed body, or one that leaves the result null,
                            // throws inside the try, and the generic server-error text is sent
                            // instead.
                            try {
                                UserError error = gson.fromJson(response.errorBody().string(), UserError.class);
                                YoutubeListener.onErrorOccured(error.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                YoutubeListener.onErrorOccured("Error: Internal server error");
                            }
                        } else if (response.code() == 503 || response.code() == 500) {
                            // 500 and 503 skip the body entirely and show the fixed server-error
                            // text.
                            YoutubeListener.onErrorOccured("Error: Internal server error");
                        } else {
                            // Any other status, for example 400 or 502, gets the generic
                            // fetch-failure message.
                            YoutubeListener.onErrorOccured("Error: Data could not be fetched");
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            YoutubeListener.onErrorOccured("No Internet Connection.");

                        } else if (e instanceof UnknownHostException) {
                            YoutubeListener.onErrorOccured("Couldn't connect to server.");

                        } else if (e instanceof SocketTimeoutException) {
                            YoutubeListener.onErrorOccured("Connection timed out.");

                        } else if (e instanceof ConnectException) {
                            YoutubeListener.onErrorOccured("Couldn't connect to server. Please check your network connection.");

                        } else {
                            YoutubeListener.onErrorOccured("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches up to maxResults items of a playlist. Status and error handling is the same as in
     * sendYoutubeDataToPresenter, but success goes to onPlaylistDataFetched.
     */
    @Override
    public void sendPlaylistDataToPresenter(String playlistId, String maxResults){

        // Unlike the channel request, the caller's maxResults is forwarded here as a string, and
        // no page token is passed.
        ApiManager.getYoutubeAdapter().create(YoutubeApiInterface.class)
                .getYoutubeFeaturedPlaylist("snippet",playlistId,maxResults,LinkConfig.API_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<FeaturedPlaylist>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<FeaturedPlaylist> response) {
                        Gson gson = new Gson();
                        Timber.d("responsebody" + String.valueOf(response.body()));
                        if (response.code() == 200) {

                            YoutubeListener.onPlaylistDataFetched(response.body());

                        } else if ((response.code() >= 401 && response.code() <= 404) || response.code() == 422) {

                            // Works as in the channel request: a parse failure or a null UserError
                            // lands in the catch, and the generic server-error text is shown
                            // instead.
                            try {
                                UserError error = gson.fromJson(response.errorBody().string(), UserError.class);
                                YoutubeListener.onErrorOccured(error.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                                YoutubeListener.onErrorOccured("Error: Internal server error");
                            }
                        } else if (response.code() == 503 || response.code() == 500) {
                            YoutubeListener.onErrorOccured("Error: Internal server error");
                        } else {
                            YoutubeListener.onErrorOccured("Error: Data could not be fetched");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            YoutubeListener.onErrorOccured("No Internet Connection.");

                        } else if (e instanceof UnknownHostException) {
                            YoutubeListener.onErrorOccured("Couldn't connect to server.");

                        } else if (e instanceof SocketTimeoutException) {
                            YoutubeListener.onErrorOccured("Connection timed out.");

                        } else if (e instanceof ConnectException) {
                            YoutubeListener.onErrorOccured("Couldn't connect to server. Please check your network connection.");

                        } else {
                            YoutubeListener.onErrorOccured("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
