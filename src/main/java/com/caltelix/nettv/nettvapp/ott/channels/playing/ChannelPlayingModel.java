/*
 * Fetches a channel's stream data and its EPG list through Retrofit and RxJava, then reports back
 * to a ChannelPlayingListener. Each request runs on the io scheduler, and its result is delivered
 * on the Android main thread. HTTP status codes are turned into either a success callback or an
 * error string. Network exceptions become fixed messages. The play and EPG paths share this
 * structure but map status codes differently.
 */
package com.caltelix.nettv.nettvapp.ott.channels.playing;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.channels.ChannelApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Epg;
import com.caltelix.nettv.nettvapp.ott.entity.channels.Streaming;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class ChannelPlayingModel  implements ChannelApiInterface.ChannelPlayingInteractor{
    /**
     * The only output of this class: every result and every error goes through this listener,
     * which is set once in the constructor.
     */
    ChannelApiInterface.ChannelPlayingListener channelPlayingListener;
    public ChannelPlayingModel(ChannelApiInterface.ChannelPlayingListener channelPlayingListener) {
        this.channelPlayingListener = channelPlayingListener;
    }

    @Override
    public void askChannelPlaying(String token, int channelId, String type) {
        // A new API proxy is created on each call, so calls share no request state.
        ChannelApiInterface channelApiInterface = ApiManager.getAdapter().create(ChannelApiInterface.class);
        channelApiInterface.getStreamUrl(token,channelId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<retrofit2.Response<Streaming>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Response<Streaming> streamingResponse) {
                        // Gson is needed only to parse error bodies into UserError.
                        Gson gson = new Gson();
                        Timber.d("responsebody"+String.valueOf(streamingResponse.body()));
                        // Only exactly 200 counts as success. For example, 201 or 204 fall to the
                        // final else and report "Data could not be fetched".
                        if (streamingResponse.code() == 200) {
                            channelPlayingListener.takeChannelPlaying(streamingResponse.body());
                        } else if(streamingResponse.code() >= 402 && streamingResponse.code() <= 404 || streamingResponse.code() == 500) {
                            try {
                                //converting string into object using gson...
                                UserError userError = gson.fromJson(streamingResponse.errorBody().string(), UserError.class);
                                channelPlayingListener.onPlayError(userError.getError());
                            }catch (Exception e){
                                e.printStackTrace();
                                channelPlayingListener.onPlayError("Error: Internal server error");
                            }
                        } else if(streamingResponse.code() == 422){
                            // 422 and 400/401 send the fixed strings "noterror" and "cleardata"
                            // instead of a readable message, which lets a receiver tell these
                            // cases apart.
                            channelPlayingListener.onPlayError("noterror");
                        }else if(streamingResponse.code() == 400 || streamingResponse.code()==401){
                            channelPlayingListener.onPlayError("cleardata");
                        }else if(streamingResponse.code() == 503){
                            channelPlayingListener.onPlayError("Error: Internal server error");
                        }else{
                            // Any other code, for example 301, 405 or 502, ends here.
                            channelPlayingListener.onPlayError("Error: Data could not be fetched");
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport failures are mapped by exception type to fixed messages;
                        // anything unlisted becomes "Internal Server Error.".
                        t.printStackTrace();
                        if (t instanceof HttpException) {
                            channelPlayingListener.onPlayError("No Internet Connection.");
                        } else if (t instanceof UnknownHostException) {
                            channelPlayingListener.onPlayError("Couldn't connect to server.");
                        } else if (t instanceof SocketTimeoutException) {
                            channelPlayingListener.onPlayError("Connection timed out.");
                        } else if (t instanceof ConnectException) {
                            channelPlayingListener.onPlayError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            channelPlayingListener.onPlayError("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    @Override
    public void askChannelEpg(String channelId) {

        ChannelApiInterface channelApiInterface = ApiManager.getAdapter().create(ChannelApiInterface.class);
        channelApiInterface.getChannelEpg(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<retrofit2.Response<List<Epg>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Response<List<Epg>> epgResponse) {
                        Gson gson = new Gson();
                        Timber.d("responsebody"+String.valueOf(epgResponse.body()));
                        if (epgResponse.code() == 200) {
                            channelPlayingListener.takeChannelEpg(epgResponse.body());
                        }  else if(epgResponse.code() >= 401 && epgResponse.code() <= 404 || epgResponse.code() == 422) {
                            try {
                                //converting string into object using gson...
                                UserError userError = gson.fromJson(epgResponse.errorBody().string(), UserError.class);
                                channelPlayingListener.onEpgError(userError.getError());
                            }catch (Exception e){
                                e.printStackTrace();
                                channelPlayingListener.onEpgError("Error: Internal server error");
                            }
                        }else if(epgResponse.code() == 503 || epgResponse.code() == 500){
                            channelPlayingListener.onEpgError("Error: Internal server error");
                        }else{
                            channelPlayingListener.onEpgError("Error: Data could not be fetched");
                        }

                    }
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        if (t instanceof HttpException) {
                            channelPlayingListener.onEpgError("No Internet Connection.");
                        } else if (t instanceof UnknownHostException) {
                            channelPlayingListener.onEpgError("Couldn't connect to server.");
                        } else if (t instanceof SocketTimeoutException) {
                            channelPlayingListener.onEpgError("Connection timed out.");
                        } else if (t instanceof ConnectException) {
                            channelPlayingListener.onEpgError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            channelPlayingListener.onEpgError("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
