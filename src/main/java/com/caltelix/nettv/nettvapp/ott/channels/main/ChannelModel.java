/*
 * Fetches banners, featured channels and the channel list from the API, caches each in Realm and
 * passes it to the listener given at construction. The three request methods share one shape: run
 * the call on the IO scheduler, handle the Response on the main thread, and on status 200 replace
 * every stored row of that type in an async transaction before calling the matching take method.
 * Other statuses and network failures reach the listener's onError as a message string, so the
 * caller hears back through either a take method or onError.
 */
package com.caltelix.nettv.nettvapp.ott.channels.main;

import com.google.gson.Gson;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.channels.ChannelApiInterface;
import com.caltelix.nettv.nettvapp.ott.entity.UserError;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelBanners;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelFeatured;
import com.caltelix.nettv.nettvapp.ott.entity.channels.ChannelsData;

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

public class ChannelModel implements ChannelApiInterface.ChannelInteractor {


    /**
     * Receives all results and error messages; set once in the constructor.
     */
    ChannelApiInterface.ChannelListener channelListener;
    /**
     * Obtained on the constructing thread, and Realm posts the async transaction callbacks below
     * back to this instance's thread, which needs a looper, so the model should be built on one
     * such as the main thread.
     */
    Realm realm;


    public ChannelModel(ChannelApiInterface.ChannelListener channelListener) {
        this.channelListener = channelListener;
        realm = Realm.getDefaultInstance();
    }

    /**
     * Token and phone are passed to getBanners as given; the result reaches the listener
     * asynchronously, so this method returns before any callback.
     */
    @Override
    public void askBanners(String token, String phone) {

        // A fresh service proxy per call, so nothing from an earlier request is reused.
        ChannelApiInterface apiService =
                ApiManager.getAdapter().create(ChannelApiInterface.class);

        // Requests run on the IO scheduler and results are observed on the main thread, and
        // disposal also happens on IO.
        apiService.getBanners(token, phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<ChannelBanners>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Non-2xx statuses arrive here too, since the stream emits Response objects;
                    // the code picks one of four branches.
                    @Override
                    public void onNext(final Response<ChannelBanners> responseBodyResponse) {

                        Gson gson = new Gson();

                        Timber.d("responsebody" + String.valueOf(responseBodyResponse.body()));



                        if (responseBodyResponse.code() == 200) {

                            // The transaction runs on a background Realm passed in as its
                            // parameter, not the field; the response is final so the callbacks can
                            // read its body.
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Deleting first means the cache holds only the banners from
                                    // this response, not a merge with earlier ones.
                                    realm.delete(ChannelBanners.class);
                                    realm.insertOrUpdate(responseBodyResponse.body());
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    channelListener.takeBanners(responseBodyResponse.body());
                                }
                            }, new Realm.Transaction.OnError() {
                                // The listener gets the fresh banners whether or not caching
                                // worked, so a failed write only loses the cached copy.
                                @Override
                                public void onError(Throwable error) {
                       /* Transaction failed and was automatically canceled.*/
                                    channelListener.takeBanners(responseBodyResponse.body());

                                }
                            });



                        } else if (responseBodyResponse.code() >= 401 && responseBodyResponse.code() <= 404 || responseBodyResponse.code() == 422 ) {

                            // Reached when the status is 401 to 404 or exactly 422, since && binds
                            // tighter than ||; for example 403 and 422 come here, while 405 falls
                            // to the final else.
                            try {

                                // The server's error JSON is read as a UserError and its message
                                // passed on; a null error body or bad JSON throws and is caught
                                // below, giving the generic message.
                                UserError userRegisterError = gson.fromJson(responseBodyResponse.errorBody().string(), UserError.class);

                                channelListener.onError(userRegisterError.getError());

                            } catch (Exception e) {
                                e.printStackTrace();
                                channelListener.onError("Error: Internal server error");
                            }

                        } else if (responseBodyResponse.code() == 503 || responseBodyResponse.code() == 500) {
                            // Only 500 and 503 get this message; other 5xx codes such as 502 get
                            // the final branch's text.
                            channelListener.onError("Error: Internal server error");

                        } else {
                            channelListener.onError("Error: Data could not be fetched");
                        }


                    }

                    // Transport-level failures land here; the instanceof order decides the
                    // message, and anything unmatched gets the generic server error text.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (e instanceof HttpException) {
                            channelListener.onError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            channelListener.onError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            channelListener.onError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            channelListener.onError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            channelListener.onError("Internal Server Error.");
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void askChannelFeatured(String authToken) {

        ChannelApiInterface apiService =
                ApiManager.getAdapter().create(ChannelApiInterface.class);

        apiService.getChannelFeatured(authToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<ChannelFeatured>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<ChannelFeatured> channelFeaturedResponse) {
                        Gson gson = new Gson();

                        Timber.d("responsebody" + String.valueOf(channelFeaturedResponse.body()));



                        if (channelFeaturedResponse.code() == 200) {

                            // Held in a final local so both transaction callbacks hand over the
                            // same object that was written.
                            final ChannelFeatured channelFeatured = channelFeaturedResponse.body();

                            // Same cache-then-notify flow as the banners: every stored
                            // ChannelFeatured row is deleted before the new one is inserted, and
                            // the listener is called whether the write succeeds or fails.
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.delete(ChannelFeatured.class);
                                    realm.insertOrUpdate(channelFeatured);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    channelListener.takeChannelFeatured(channelFeatured);
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                       /* Transaction failed and was automatically canceled.*/
                                    channelListener.takeChannelFeatured(channelFeatured);

                                }
                            });



                        } else if (channelFeaturedResponse.code() >= 401 && channelFeaturedResponse.code() <= 404 || channelFeaturedResponse.code() == 422 ) {

                            // Same status handling as for banners: 401 to 404 or 422 parse a
                            // UserError, 500 and 503 give the server error text, and anything else
                            // gives the fetch error text.
                            try {

                                UserError userRegisterError = gson.fromJson(channelFeaturedResponse.errorBody().string(), UserError.class);

                                channelListener.onError(userRegisterError.getError());

                            } catch (Exception e) {
                                e.printStackTrace();
                                channelListener.onError("Error: Internal server error");
                            }

                        } else if (channelFeaturedResponse.code() == 503 || channelFeaturedResponse.code() == 500) {
                            channelListener.onError("Error: Internal server error");

                        } else {
                            channelListener.onError("Error: Data could not be fetched");
                        }

                    }

                    // Maps the failure to one of five fixed messages, identical to the other two
                    // requests.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (e instanceof HttpException) {
                            channelListener.onError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            channelListener.onError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            channelListener.onError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            channelListener.onError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            channelListener.onError("Internal Server Error.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Like the other requests this returns at once; the list reaches takeChannelList only after
     * the cache write finishes or fails.
     */
    @Override
    public void askChannelList(String apiKey, String authToken) {

        ChannelApiInterface apiService =
                ApiManager.getAdapter().create(ChannelApiInterface.class);

        apiService.getChannelData(apiKey, authToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<List<ChannelsData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<List<ChannelsData>> listResponse) {
                        Gson gson = new Gson();

                        Timber.d("responsebody" + String.valueOf(listResponse.body()));



                        // Only an exact 200 counts as success; a 201 or 204 falls to the final
                        // else.
                        if (listResponse.code() == 200) {

                            final List<ChannelsData> channelsDataList = listResponse.body();

                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Every stored channel is deleted before the new list is
                                    // inserted, so channels missing from the response disappear
                                    // from the cache that ChannelListFragment reads.
                                    realm.delete(ChannelsData.class);
                                    realm.insertOrUpdate(channelsDataList);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    channelListener.takeChannelList(channelsDataList);
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                       /* Transaction failed and was automatically canceled.*/
                                    error.printStackTrace();
                                    // Unlike the other two requests, the failed write is also
                                    // printed here; the listener still gets the list.
                                    channelListener.takeChannelList(channelsDataList);

                                }
                            });



                        } else if (listResponse.code() >= 401 && listResponse.code() <= 404 || listResponse.code() == 422 ) {

                            try {

                                UserError userRegisterError = gson.fromJson(listResponse.errorBody().string(), UserError.class);

                                channelListener.onError(userRegisterError.getError());

                            } catch (Exception e) {
                                e.printStackTrace();
                                channelListener.onError("Error: Internal server error");
                            }

                        } else if (listResponse.code() == 503 || listResponse.code() == 500) {
                            channelListener.onError("Error: Internal server error");

                        } else {
                            channelListener.onError("Error: Data could not be fetched");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (e instanceof HttpException) {
                            channelListener.onError("No Internet Connection.");
                        } else if (e instanceof UnknownHostException) {
                            channelListener.onError("Couldn't connect to server.");
                        } else if (e instanceof SocketTimeoutException) {
                            channelListener.onError("Connection timed out.");
                        } else if (e instanceof ConnectException) {
                            channelListener.onError("Couldn't connect to server. Please check your network connection.");
                        } else {
                            channelListener.onError("Internal Server Error.");
                        }

                    }

                    // Nothing to do here, since the single Response is handled fully in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
