package com.zenvorix.user.retrofit;

import com.zenvorix.user.interceptor.PostHeaderInterceptorNew;

/**
 * Client for the multi-broadcaster live calls. postSendGift sets its own ArtistId header, so this
 * uses PostHeaderInterceptorNew, which adds none.
 */
public class PostApi {

    private static API api;
    private static String apiBaseUrl;

    public static synchronized API get() {
        String baseUrl = ApiClient.baseUrl();
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            api = ApiClient.create(baseUrl, new PostHeaderInterceptorNew());
            apiBaseUrl = baseUrl;
        }
        return api;
    }
}
