/*
 * Fetches the privacy policy and terms pages as raw strings, chosen by language code, through the
 * scalars converter set up in RetrofitFactory.
 */
package com.teldetro.coloringbook.connection;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PrivacyService {

    @GET("pages/privacyPolicies")
    Call<String> privacyPolicy(@Query("code") String lang);

    @GET("pages/termsOfServices")
    Call<String> termsAndConditions(@Query("code") String lang);

}
