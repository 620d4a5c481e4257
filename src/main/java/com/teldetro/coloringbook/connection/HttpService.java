/*
 * Declares the backend endpoints as a Retrofit interface. RetrofitFactory builds it on the client
 * that adds the Bearer token, so relative paths resolve against the backend base URL, and bodies
 * and results convert through Gson. Each method only returns an unexecuted Call that the caller
 * must execute or enqueue.
 */
package com.teldetro.coloringbook.connection;

import android.support.v4.util.ArrayMap;

import com.google.gson.JsonObject;
import com.teldetro.coloringbook.model.CategoryResponse;
import com.teldetro.coloringbook.model.DeepLink;
import com.teldetro.coloringbook.model.GoogleDeepLink;
import com.teldetro.coloringbook.model.HomeResponse;
import com.teldetro.coloringbook.model.NewMessage;
import com.teldetro.coloringbook.model.Rate;
import com.teldetro.coloringbook.model.RequestForm;
import com.teldetro.coloringbook.model.SupportDetail;
import com.teldetro.coloringbook.model.SupportResponse;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.model.TemplateDetailResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HttpService {

    /**
     * Uses PUT even though it returns data; the language code goes in the query string and the
     * result is a flat string-to-string map.
     */
    @PUT("api/statickeys")
    Call<Map<String, String>> getStaticKeys(@Query("code") String code);

    /**
     * offset and limit page through the results, while all and sort pass through as query strings;
     * a null String value is left out of the URL by Retrofit.
     */
    @GET("api/newsscreen")
    Call<HomeResponse> sliders(@Query("all") String all,
                               @Query("offset") int offset,
                               @Query("limit") int limit,
                               @Query("sort") String sort);

    @GET("api/template_groups")
    Call<CategoryResponse> getCategories(@Query("all") String all,
                                         @Query("sort") String sort,
                                         @Query("include") String include);

    /**
     * Passing a null id leaves template_group_id out of the query.
     */
    @GET("api/templates")
    Call<TemplateDetailResponse> getTemplates(@Query("template_group_id") Integer id,
                                              @Query("sort") String sort);

    /**
     * Same path as getTemplates, but filtered by the news flag and paged with offset and limit
     * instead of grouped.
     */
    @GET("api/templates")
    Call<TemplateDetailResponse> newTemplates(@Query("news") String news,
                                              @Query("offset") int offset,
                                              @Query("limit") int limit);

    @PUT("api/devices/savepushtoken")
    Call<Object> sendPushToken(@Body Map<String, String> pushToken);

    @PUT("api/devices/saverate")
    Call<Object> sendRate(@Body Rate rate);

    @PUT("api/devices/saveadjusttoken")
    Call<Object> sendAdjustId(@Body Map<String, String> adjustId);

    /**
     * getGift and declineGift send the same deeplink query to different endpoints.
     */
    @GET("api/devices/makepremium")
    Call<DeepLink> getGift(@Query("deeplink") String link);

    @GET("api/devices/hidepremiumgift")
    Call<Map<String, String>> declineGift(@Query("deeplink") String link);

    @GET("api/supports/my")
    Call<SupportResponse> supportRequests();

    @POST("api/supports/addmessage")
    Call<Map<String, SupportDetail>> sendMessage(@Body NewMessage message);

    @GET("api/supports/show/{id}")
    Call<Map<String, SupportDetail>> getMessages(@Path("id") int id);

    @POST("api/supports")
    Call<Object> sendRequestForm(@Body RequestForm formData);

    @GET("api/devices/VyhEUQwGada3usfCD8TX9kTYEpdA4WlPAlcn3TmYe32sJe3LQhVf8ZIcdmf1Kar1URt0V")
    Call<Object> deleteDevice();

    @POST("api/getdeeplink")
    Call<DeepLink> deepLink(@Body Map<String, String> data);

    @POST("api/rateUsFeedback")
    Call<Object> rateFeedback(@Body JsonObject data);

    @POST
    Call<GoogleDeepLink> googleDeepLink(@Url String url, @QueryMap Map<String, String> data, @Header("X-Forwarded-For") String ip, @Header("User-Agent") String agent);

    @POST("api/devices/declinegiftpayment")
    Call<Map<String, String>> requestGift(@Body Map<String, String> data);

    /**
     * Uses the support library's ArrayMap for both the request body and the result.
     */
    @POST("api/makefree")
    Call<ArrayMap<String, Template>> getMakeFree(@Body ArrayMap<String, String> data);

}
