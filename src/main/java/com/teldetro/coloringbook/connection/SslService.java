/*
 * Declares the registration, subscription receipt and init endpoints, built by RetrofitFactory on
 * the client that adds no Authorization header.
 */
package com.teldetro.coloringbook.connection;

import com.teldetro.coloringbook.model.Init;
import com.teldetro.coloringbook.model.InitResponse;
import com.teldetro.coloringbook.model.Receipt;
import com.teldetro.coloringbook.model.ReceiptValidation;
import com.teldetro.coloringbook.model.Register;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SslService {

    @POST("api/register")
    Call<Object> register(@Body Register register);

    /**
     * The caller passes the Authorization header here, because this client does not add one.
     */
    @POST("api/subscriptions")
    Call<ReceiptValidation> sendSubscriptionReceipt(@Body Receipt receipt, @Header("Authorization") String Token);

    @POST("api/init")
    Call<InitResponse> init(@Body Init data);

}
