package com.zenvorix.user.retrofit;

import com.zenvorix.user.R;
import com.zenvorix.user.interceptor.PostHeaderInterceptorNew;
import com.zenvorix.user.utils.RazrApplication;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client for the content GETs. These pass their artist in the query, so it uses
 * PostHeaderInterceptorNew, which adds no ArtistId header.
 */
public class ApiClient {

    private static API api;
    private static String apiBaseUrl;

    public static synchronized API get() {
        String baseUrl = baseUrl();
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            api = create(baseUrl, new PostHeaderInterceptorNew());
            apiBaseUrl = baseUrl;
        }
        return api;
    }

    /**
     * R.string.base_url, unless the system property zenvorix.base_url is set.
     */
    static String baseUrl() {
        String baseUrl = System.getProperty("zenvorix.base_url");
        return baseUrl != null ? baseUrl : RazrApplication.getAppContext().getString(R.string.base_url);
    }

    static API create(String baseUrl, Interceptor interceptor) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(API.class);
    }
}
