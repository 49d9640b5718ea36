package com.zenvorix.user.retrofit;

import com.zenvorix.user.interceptor.PostHeaderInterceptor;

/**
 * Client for the account, wallet and purchase calls; PostHeaderInterceptor adds the app's ArtistId
 * header to each.
 */
public class PostApiClient {

    private static API api;
    private static String apiBaseUrl;

    public static synchronized API get() {
        String baseUrl = ApiClient.baseUrl();
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            api = ApiClient.create(baseUrl, new PostHeaderInterceptor());
            apiBaseUrl = baseUrl;
        }
        return api;
    }
}
