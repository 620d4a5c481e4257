/*
 * Lazily builds one shared set of Retrofit services. It creates two OkHttp clients with 30-second
 * connect and read timeouts, one of which adds a Bearer Authorization header to every request.
 * HttpService and PrivacyService use that client, and SslService uses the one without the header.
 * Each base URL comes from the coloringbook.backend system property with its own fallback. The two
 * JSON Retrofits also tag each request with a one-slot array holding its own OkHttp Call.
 */
package com.teldetro.coloringbook.connection;

import com.teldetro.coloringbook.ColoringApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitFactory {

    private HttpService httpService;
    private PrivacyService privacyService;
    private SslService sslService;
    private static RetrofitFactory INSTANCE;

    private RetrofitFactory() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE means the interceptor is installed on both clients but logs nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClientAres = new OkHttpClient.Builder();
        httpClientAres.addInterceptor(logging);
        httpClientAres.connectTimeout(30, TimeUnit.SECONDS);
        httpClientAres.readTimeout(30, TimeUnit.SECONDS);

        httpClientAres.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                // The token is read on every request, so a token saved later applies to the next
                // call; getMeta must return non-null by then.
                Request interceptedRequest = chain.request().newBuilder()
                        .addHeader("Authorization", "Bearer " + ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getApi_token())
                        .build();

                return chain.proceed(interceptedRequest.newBuilder().build());
            }
        });

        final OkHttpClient client = httpClientAres.build();

        OkHttpClient.Builder httpClientNormal = new OkHttpClient.Builder();
        httpClientNormal.addInterceptor(logging);
        httpClientNormal.connectTimeout(30, TimeUnit.SECONDS);
        httpClientNormal.readTimeout(30, TimeUnit.SECONDS);
        final OkHttpClient okHttpClientNormal = httpClientNormal.build();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(System.getProperty("coloringbook.backend", "https://backend.example/"))
                .callFactory(new Call.Factory() {

                    @Override
                    public Call newCall(Request request) {
                        // The array tag must exist before the call is created, so slot 0 starts as
                        // null and is then filled with the call, letting code that reads
                        // request.tag() reach the Call.
                        Request tRequest = request.newBuilder().tag(new Object[]{null}).build();
                        Call call = client.newCall(tRequest);
                        ((Object[]) tRequest.tag())[0] = call;

                        return call;
                    }
                })
                .build();

        Retrofit normalServiceRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientNormal)
                .baseUrl(System.getProperty("coloringbook.backend", "https://www.site.example"))
                .callFactory(new Call.Factory() {

                    @Override
                    public Call newCall(Request request) {
                        Request tRequest = request.newBuilder().tag(new Object[]{null}).build();
                        Call call = okHttpClientNormal.newCall(tRequest);
                        ((Object[]) tRequest.tag())[0] = call;

                        return call;
                    }
                })
                .build();

        // Uses the scalars converter so pages arrive as plain strings. It keeps the authenticated
        // client but has no custom call factory, so its requests get no array tag.
        Retrofit privacyServiceRetrofit = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client)
                .baseUrl(System.getProperty("coloringbook.backend", "https://www.site.example"))
                .build();

        sslService = normalServiceRetrofit.create(SslService.class);
        httpService = retrofit.create(HttpService.class);
        privacyService = privacyServiceRetrofit.create(PrivacyService.class);
    }

    /**
     * Builds every service on the first call and returns the same instance afterwards.
     */
    public static RetrofitFactory getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new RetrofitFactory();
        }
        return INSTANCE;
    }

    public SslService getSslService() {
        return sslService;
    }

    public HttpService getHttpService() {
        return httpService;
    }

    public PrivacyService getPrivacyService() {
        return privacyService;
    }
}
