/*
 * Declares the Retrofit endpoints and the presenter, interactor, listener and view contracts for
 * two Ncell flows: listing subscription packages and purchasing one. In each flow the presenter
 * and interactor declare the same request method with the same arguments. The listener and view
 * declare the same error and success callbacks, so a result can be passed from one to the other
 * unchanged. Both endpoints take the Authorization header value as a parameter and send a fixed
 * X-Requested-With header.
 */
package com.caltelix.nettv.nettvapp.ott.payment.ncellpackagepayment;

import com.caltelix.nettv.nettvapp.ott.entity.payment.NcellPackageData;
import com.caltelix.nettv.nettvapp.ott.entity.payment.NcellPackagePurchaseData;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface NcellPackageApiInterface {

  interface NcellPackagePresenter {
    void getNcellPackageData(String authorization);
  }

  interface NcellPackageInteractor {
    void getNcellPackageData(String authorization);
  }

  interface NcellPackageListener {
    void onErrorGettingNcellPackageData(String errorMessage);
    void onFinishedGettingNcellPackageData(NcellPackageData ncellPackageData);
  }

  interface NcellPackageView {
    void onErrorGettingNcellPackageData(String errorMessage);
    void onFinishedGettingNcellPackageData(NcellPackageData ncellPackageData);
  }

  /**
   * Returns an Observable of the full Retrofit Response, so the caller can read the HTTP status as
   * well as the parsed NcellPackageData body.
   */
  @GET("ncell/subscription")
  @Headers({"X-Requested-With:XMLHttpRequest"})
  Observable<Response<NcellPackageData>> getNcellPackageData(
      @Header("Authorization") String authorization
  );


  interface NcellPackagePurchasePresenter {
    void getNcellPackagePurchaseData(String authorization, int subscription_id);
  }

  interface NcellPackagePurchaseInteractor {
    void getNcellPackagePurchaseData(String authorization, int subscription_id);
  }

  interface NcellPackagePurchaseListener {
    void onErrorGettingNcellPackagePurchaseData(String errorMessage);
    void onFinishedGettingNcellPackagePurchaseData(NcellPackagePurchaseData ncellPackagePurchaseData);
  }

  interface NcellPackagePurchaseView {
    void onErrorGettingNcellPackagePurchaseData(String errorMessage);
    void onFinishedGettingNcellPackagePurchaseData(NcellPackagePurchaseData ncellPackagePurchaseData);
  }

  /**
   * The subscription id is sent as the subscriptionId query parameter, e.g. 5 gives
   * ncell/purchase?subscriptionId=5.
   */
  @GET("ncell/purchase")
  @Headers({"X-Requested-With:XMLHttpRequest"})
  Observable<Response<NcellPackagePurchaseData>> getNcellPackagePurchaseData(
      @Header("Authorization") String authorization, @Query("subscriptionId") int subscription_id
  );
}
