/*
 * Runs the MaxTV login requests and turns each reply into a value that the screen can observe
 * through LiveData. Each public method builds a service from ApiManager's v3.1 Retrofit adapter,
 * sends the request on the io scheduler and handles the reply on the Android main thread. The
 * reply becomes an entity whose response code is the HTTP status as a string, or "SelfErrorCode"
 * when the request itself failed. The two user-login methods clear stored login data on any reply
 * and, on status 200, store the returned user with the Realm opened when the shared instance was
 * created. The LiveData is returned at once and gets its value later.
 */
package com.caltelix.nettv.nettvapp.ott.login.maxtv;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.caltelix.nettv.nettvapp.common.ApiManager;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.maxlogin.MaxBoxIdValidate;
import com.caltelix.nettv.nettvapp.ott.entity.maxlogin.MaxOTPVerify;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumberResponse;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmCreateOrUpdate;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmDelete;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Single shared instance that holds one Realm for the login methods and the service built by the
 * most recent request.
 */
public class MaxTVDataModel {

    /**
     * Opened once in the private constructor and used inside onNext of maxUser and maxUserOld,
     * which run on the main thread. A Realm instance belongs to the thread that opened it, so the
     * first getInstance call has to happen on the main thread.
     */
    private Realm realm;
    /**
     * Replaced by a freshly created service at the start of every request method, so it only ever
     * holds the last one.
     */
    private MaxTVAPIInterface maxTVAPIInterface;
    private static MaxTVDataModel maxTVDataModel;

    private MaxTVDataModel() {
        realm = Realm.getDefaultInstance();
    }

    /**
     * Creates the instance lazily and without locking. The first call opens the Realm, and later
     * calls return the same object.
     */
    public static MaxTVDataModel getInstance() {
        if (maxTVDataModel == null) {
            maxTVDataModel = new MaxTVDataModel();
        }
        return maxTVDataModel;
    }

    /**
     * Checks a box id with GET validate/box/maxtv and returns LiveData that later receives a
     * MaxBoxIdValidate with resposeCode filled in.
     */
    public LiveData<MaxBoxIdValidate> getBoxIdResponse(String boxID) {

        Retrofit adapter = ApiManager.getAdapter_V3_1();
        MutableLiveData<MaxBoxIdValidate> maxBoxIdValidateMutableLiveData = new MutableLiveData<>();
        maxTVAPIInterface = adapter.create(MaxTVAPIInterface.class);
        // Subscribing starts the request. onSubscribe keeps no Disposable, so this class cannot
        // cancel the request.
        maxTVAPIInterface.getBoxId(boxID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<Response<MaxBoxIdValidate>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<MaxBoxIdValidate> maxBoxValidateResponse) {
                Gson gson = new Gson();
                Timber.d("responsebody" + String.valueOf(maxBoxValidateResponse.body()));
                // Empty entity used by the 500 branch and the catch-all branch. These fill in only
                // a code and an error text.
                MaxBoxIdValidate data = new MaxBoxIdValidate();

                // Only exactly 200 reads the success body. Another 2xx status, such as 201, falls
                // to the last branch and is posted as an empty entity carrying just its code.
                if (maxBoxValidateResponse.code() == 200) {
                    data = maxBoxValidateResponse.body();
                    data.setResposeCode(String.valueOf(maxBoxValidateResponse.code()));
                    maxBoxIdValidateMutableLiveData.setValue(data);

                } else if ((maxBoxValidateResponse.code() >= 401 && maxBoxValidateResponse.code() <= 404) ||
                        maxBoxValidateResponse.code() == 422) {
                    try {

                        // The error body is read as the same entity type. Gson gives null for an
                        // empty body, so a new object replaces it and the status can still be
                        // attached.
                        data = gson.fromJson(maxBoxValidateResponse.errorBody().string(),
                                MaxBoxIdValidate.class);
                        if (data == null) {
                            data = new MaxBoxIdValidate();
                        }
                        data.setResposeCode(String.valueOf(maxBoxValidateResponse.code()));
                        data.setError(data.getError());

                        maxBoxIdValidateMutableLiveData.setValue(data);

                    } catch (IOException | JsonSyntaxException e) {
                        // If the error body cannot be read or parsed, nothing is set on the
                        // LiveData for this reply, so observers get no value for a 401 to 404 or
                        // 422 in that case.
                        e.printStackTrace();
                    }
                }else if(maxBoxValidateResponse.code() == 499){
                    // A 499 is parsed the same way as the 4xx codes, but it also carries the
                    // provider from the error body, and a failed read or parse still posts a
                    // value.
                    try {

                        data = gson.fromJson(maxBoxValidateResponse.errorBody().string(),
                                MaxBoxIdValidate.class);
                        if (data == null) {
                            data = new MaxBoxIdValidate();
                        }
                        data.setResposeCode(String.valueOf(maxBoxValidateResponse.code()));
                        data.setError(data.getError());
                        data.setProvider(data.getProvider());

                        maxBoxIdValidateMutableLiveData.setValue(data);

                    } catch (IOException | JsonSyntaxException e) {
                        // For example, a 499 whose body is not valid JSON leaves data as the empty
                        // entity from before the try, because fromJson threw before assigning. The
                        // posted value then carries code "499" and whatever error the empty entity
                        // holds.
                        e.printStackTrace();
                        // Unreadable error body: still report the status code
                        data.setResposeCode(String.valueOf(maxBoxValidateResponse.code()));
                        data.setError(data.getError());
                        maxBoxIdValidateMutableLiveData.setValue(data);
                    }
                }

                else if (maxBoxValidateResponse.code() == 500) {
                    // A 500 ignores the body and posts a fixed message.
                    data.setResposeCode("500");
                    data.setError("Error: Internal server error");
                    maxBoxIdValidateMutableLiveData.setValue(data);

                } else {
                    // Any other status, for example 400 or 503, posts the empty entity with only
                    // its code set.
                    data.setResposeCode(String.valueOf(maxBoxValidateResponse.code()));
                    data.setError(data.getError());
                    maxBoxIdValidateMutableLiveData.setValue(data);
                }
            }


            @Override
            public void onError(Throwable e) {

                // Transport and conversion failures have no HTTP status, so "SelfErrorCode" marks
                // them for observers, and the message is chosen by exception type.
                MaxBoxIdValidate maxBoxIdValidate = new MaxBoxIdValidate();
                maxBoxIdValidate.setResposeCode("SelfErrorCode");

                if (e instanceof HttpException) {
                    maxBoxIdValidate.setError("No Internet Connection.");

                } else if (e instanceof UnknownHostException) {
                    maxBoxIdValidate.setError("Couldn't connect to server.");

                } else if (e instanceof SocketTimeoutException) {
                    maxBoxIdValidate.setError("Connection timed out.");

                } else if (e instanceof ConnectException) {
                    maxBoxIdValidate.setError("Couldn't connect to server. Please check your network connection.");

                } else {

                    // Anything not matched above, such as a failure converting the success body,
                    // gets this generic text.
                    maxBoxIdValidate.setError("Internal Server Error.");
                }
                maxBoxIdValidateMutableLiveData.setValue(maxBoxIdValidate);
            }

            @Override
            public void onComplete() {

            }
        });
        // Returned before the request completes; the value arrives later on the main thread.
        return maxBoxIdValidateMutableLiveData;
    }

    /**
     * Asks the server to send a one-time code to mobileNumber with POST otp/maxtv. The reply's
     * responseCode carries the HTTP status.
     */
    public LiveData<NcellPhoneNumberResponse> maxTVOTP(String mobileNumber, String otptype) {

        Retrofit adapter = ApiManager.getAdapter_V3_1();
        MutableLiveData<NcellPhoneNumberResponse> maxTVOTPResponce = new
                MutableLiveData<>();
        maxTVAPIInterface = adapter.create(MaxTVAPIInterface.class);
        maxTVAPIInterface.maxTVOTP(mobileNumber, otptype).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<Response<NcellPhoneNumberResponse>>() {



            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<NcellPhoneNumberResponse> ncellPhoneNumberResponseResponse) {
                Gson gson = new Gson();
                Timber.d("responsebody" + String.valueOf(ncellPhoneNumberResponseResponse.body()));
                // Unlike getBoxId, every branch here falls through to the single setValue at the
                // end.
                NcellPhoneNumberResponse data1 = new NcellPhoneNumberResponse();

                if (ncellPhoneNumberResponseResponse.code() == 200) {
                    data1 = ncellPhoneNumberResponseResponse.body();
                    data1.setResponseCode(String.valueOf(ncellPhoneNumberResponseResponse.code
                            ()));

                } else if (ncellPhoneNumberResponseResponse.code() >= 401 && ncellPhoneNumberResponseResponse.code() <= 404) {
                    try {

                        data1 = gson.fromJson(ncellPhoneNumberResponseResponse.errorBody().string(),
                                NcellPhoneNumberResponse.class);
                        if (data1 == null) {
                            data1 = new NcellPhoneNumberResponse();
                        }
                        data1.setResponseCode(String.valueOf(ncellPhoneNumberResponseResponse.code()));
                        data1.setError(data1.getError());

                    } catch (IOException | JsonSyntaxException e) {
                        // After a read or parse failure, data1 is still the empty entity, so it is
                        // posted with no response code at all.
                        e.printStackTrace();
                    }
                } else if (ncellPhoneNumberResponseResponse.code() == 422) {
                    // A 422 is handled exactly like 401 to 404.
                    try {

                        data1 = gson.fromJson(ncellPhoneNumberResponseResponse.errorBody().string(),
                                NcellPhoneNumberResponse.class);
                        if (data1 == null) {
                            data1 = new NcellPhoneNumberResponse();
                        }
                        data1.setResponseCode(String.valueOf(ncellPhoneNumberResponseResponse.code()));
                        data1.setError(data1.getError());

                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                } else if (ncellPhoneNumberResponseResponse.code() == 500) {
                    data1.setResponseCode("500");
                    data1.setError("Error: Internal server error");

                } else {
                    data1.setResponseCode(String.valueOf(ncellPhoneNumberResponseResponse.code()));
                    data1.setError(data1.getError());

                }

                maxTVOTPResponce.setValue(data1);
            }


            @Override
            public void onError(Throwable e) {

                NcellPhoneNumberResponse ncell = new NcellPhoneNumberResponse();
                ncell.setResponseCode("SelfErrorCode");

                if (e instanceof HttpException) {
                    ncell.setError("No Internet Connection.");

                } else if (e instanceof UnknownHostException) {
                    ncell.setError("Couldn't connect to server.");

                } else if (e instanceof SocketTimeoutException) {
                    ncell.setError("Connection timed out.");

                } else if (e instanceof ConnectException) {
                    ncell.setError("Couldn't connect to server. Please check your network connection.");

                } else {

                    ncell.setError("Internal Server Error.");
                }
                maxTVOTPResponce.setValue(ncell);


            }

            @Override
            public void onComplete() {

            }
        });

        return maxTVOTPResponce;
    }

    /**
     * Checks the code the user received for mobileNumber with POST otp/maxtv/verify. The code
     * arrives as an int and is sent as its decimal text.
     */
    public LiveData<MaxOTPVerify> verifyMaxOTP(String mobileNumber, int code, String otptype) {

        Retrofit adapter = ApiManager.getAdapter_V3_1();
        MutableLiveData<MaxOTPVerify> maxOTPResponce = new
                MutableLiveData<>();

        maxTVAPIInterface = adapter.create(MaxTVAPIInterface.class);
        maxTVAPIInterface.verifyMaxOTP(mobileNumber, code, otptype).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<Response<MaxOTPVerify>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<MaxOTPVerify> maxOTPVerifyResponse) {
                Gson gson = new Gson();
                Timber.d("responsebody" + String.valueOf(maxOTPVerifyResponse.body()));
                // Default entity for the 500 and catch-all branches. It is also what gets posted,
                // without a response code, if an error body cannot be read.
                MaxOTPVerify maxOTPVerify = new MaxOTPVerify();

                if (maxOTPVerifyResponse.code() == 200) {
                    maxOTPVerify = maxOTPVerifyResponse.body();
                    maxOTPVerify.setResponseCode(String.valueOf(maxOTPVerifyResponse.code
                            ()));

                } else if ((maxOTPVerifyResponse.code() >= 401 && maxOTPVerifyResponse.code() <= 404) ||
                        maxOTPVerifyResponse.code() == 422) {
                    try {

                        maxOTPVerify = gson.fromJson(maxOTPVerifyResponse.errorBody().string(),
                                MaxOTPVerify.class);
                        if (maxOTPVerify == null) {
                            maxOTPVerify = new MaxOTPVerify();
                        }
                        maxOTPVerify.setResponseCode(String.valueOf(maxOTPVerifyResponse.code()));
                        maxOTPVerify.setError(maxOTPVerify.getError());

                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                } else if (maxOTPVerifyResponse.code() == 500) {
                    maxOTPVerify.setResponseCode("500");
                    maxOTPVerify.setError("Error: Internal server error");
                } else {
                    maxOTPVerify.setResponseCode(String.valueOf(maxOTPVerifyResponse.code()));
                    maxOTPVerify.setError(maxOTPVerify.getError());
                }
                // One setValue covers every branch, including a failed error-body parse.
                maxOTPResponce.setValue(maxOTPVerify);
            }


            @Override
            public void onError(Throwable e) {

                MaxOTPVerify maxOTP = new MaxOTPVerify();
                maxOTP.setResponseCode("SelfErrorCode");

                if (e instanceof HttpException) {
                    maxOTP.setError("No Internet Connection.");

                } else if (e instanceof UnknownHostException) {
                    maxOTP.setError("Couldn't connect to server.");

                } else if (e instanceof SocketTimeoutException) {
                    maxOTP.setError("Connection timed out.");

                } else if (e instanceof ConnectException) {
                    maxOTP.setError("Couldn't connect to server. Please check your network connection.");

                } else {

                    maxOTP.setError("Internal Server Error.");
                }
                maxOTPResponce.setValue(maxOTP);
            }

            @Override
            public void onComplete() {

            }
        });
        return maxOTPResponce;

    }


    /**
     * Sets the account password using the verification code with POST otp/maxtv/password/set, and
     * on status 200 records the returned user as the logged-in MaxTV user.
     */
    public LiveData<User> maxUser(String password, String code, String firebaseToken) {

        Retrofit adapter = ApiManager.getAdapter_V3_1();
        MutableLiveData<User> userMAXData = new
                MutableLiveData<>();
        maxTVAPIInterface = adapter.create(MaxTVAPIInterface.class);

        maxTVAPIInterface.userResponse(password, code, firebaseToken).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<Response<User>>() {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(Response<User> userResponse) {
                // Stored login data is cleared on every reply before the status is checked, so
                // even a 401 or 500 leaves no previous user stored. Failures that reach onError
                // clear nothing.
                RealmDelete.clearDataLogout(realm);
                Gson gson = new Gson();
                Timber.d("responsebody" + String.valueOf(userResponse.body()));
                User user = new User();

                // On 200 the user is marked logged in and given the MaxTV login type before
                // RealmCreateOrUpdate.addUserInfo receives it, and the response code is set only
                // after that call.
                if (userResponse.code() == 200) {
                    user = userResponse.body();
                    user.setLoggedin(true);
                    user.setUserType(LinkConfig.LOGIN_MAXTV);
                    RealmCreateOrUpdate.addUserInfo(user, realm);
                    user.setResponseCode(String.valueOf(userResponse.code()));

                } else if ((userResponse.code() >= 401 && userResponse.code() <= 404) ||
                        userResponse.code() == 422) {
                    try {

                        user = gson.fromJson(userResponse.errorBody().string(),
                                User.class);
                        if (user == null) {
                            user = new User();
                        }
                        user.setResponseCode(String.valueOf(userResponse.code()));
                        user.setError(user.getError());

                    } catch (IOException | JsonSyntaxException e) {
                        // As in maxTVOTP, user stays the empty entity and is posted without a
                        // response code.
                        e.printStackTrace();
                    }
                } else if (userResponse.code() == 500) {
                    user.setResponseCode("500");
                    user.setError("Error: Internal server error");
                } else {
                    user.setResponseCode(String.valueOf(userResponse.code()));
                    user.setError(user.getError());
                }
                userMAXData.setValue(user);
            }


            @Override
            public void onError(Throwable t) {
                User user = new User();
                user.setResponseCode("SelfErrorCode");

                if (t instanceof HttpException) {
                    user.setError("No Internet Connection.");

                } else if (t instanceof UnknownHostException) {
                    user.setError("Couldn't connect to server.");

                } else if (t instanceof SocketTimeoutException) {
                    user.setError("Connection timed out.");

                } else if (t instanceof ConnectException) {
                    user.setError("Couldn't connect to server. Please check your network connection.");

                } else {

                    user.setError("Internal Server Error.");
                }
                userMAXData.setValue(user);

            }

            @Override
            public void onComplete() {

            }
        });

        return userMAXData;
    }

    /**
     * Logs in with a box id and password via POST login/maxtv. Reply handling matches maxUser,
     * including clearing stored login data on every reply and storing the user only on 200.
     */
    public LiveData<User> maxUserOld(String password, String boxId, String firebase_token) {

        Retrofit adapter = ApiManager.getAdapter_V3_1();
        MutableLiveData<User> userMAXDataOld = new
                MutableLiveData<>();
        maxTVAPIInterface = adapter.create(MaxTVAPIInterface.class);



        maxTVAPIInterface.userMaxtvLogin(password, boxId, firebase_token).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<Response<User>>() {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(Response<User> userResponse) {
                // Clears stored login data before the status is known, as maxUser does.
                RealmDelete.clearDataLogout(realm);
                Gson gson = new Gson();
                Timber.d("responsebody" + String.valueOf(userResponse.body()));
                User user = new User();

                if (userResponse.code() == 200) {
                    user = userResponse.body();
                    user.setLoggedin(true);
                    user.setUserType(LinkConfig.LOGIN_MAXTV);
                    RealmCreateOrUpdate.addUserInfo(user, realm);
                    user.setResponseCode(String.valueOf(userResponse.code()));

                } else if ((userResponse.code() >= 401 && userResponse.code() <= 404) || userResponse.code()== 422) {
                    try {

                        user = gson.fromJson(userResponse.errorBody().string(),
                                User.class);
                        if (user == null) {
                            user = new User();
                        }
                        user.setResponseCode(String.valueOf(userResponse.code()));
                        user.setError(user.getError());

                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                } else if (userResponse.code() == 500) {
                    user.setResponseCode("500");
                    user.setError("Error: Internal server error");
                } else {
                    user.setResponseCode(String.valueOf(userResponse.code()));
                    user.setError(user.getError());
                }
                // Exactly one value is set per reply, whichever branch ran.
                userMAXDataOld.setValue(user);
            }


            @Override
            public void onError(Throwable t) {
                User user = new User();
                user.setResponseCode("SelfErrorCode");

                if (t instanceof HttpException) {
                    user.setError("No Internet Connection.");
                } else if (t instanceof UnknownHostException) {
                    user.setError("Couldn't connect to server.");
                } else if (t instanceof SocketTimeoutException) {
                    user.setError("Connection timed out.");
                } else if (t instanceof ConnectException) {
                    user.setError("Couldn't connect to server. Please check your network connection.");
                } else {
                    user.setError("Internal Server Error.");
                }
                userMAXDataOld.setValue(user);

            }

            @Override
            public void onComplete() {

            }
        });

        return userMAXDataOld;
    }


}
