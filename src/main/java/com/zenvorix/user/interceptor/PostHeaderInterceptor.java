/*
 * Adds the ApiKey, ArtistId and Platform headers to each outgoing request, sends it down the
 * OkHttp chain and reshapes what comes back. A successful HTTP reply that carries an
 * X-API-ErrorCode header is turned into a response with that code and the X-API-ErrorMessage text.
 * Exceptions thrown while proceeding are caught and replaced by local responses from
 * getNoInternetResponse, so callers get a Response rather than an exception.
 */
package com.zenvorix.user.interceptor;

import android.text.TextUtils;

import com.zenvorix.user.utils.LogUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PostHeaderInterceptor implements Interceptor {

    /**
     * Builds a local response with an empty JSON body, and the status code selects the message:
     * 65534 gives the timeout text, and an unlisted code gets an empty message. Protocol and
     * request are set because OkHttp's builder rejects a response without them.
     */
    private Response getNoInternetResponse(Request originalRequest, int statusCode) {

        String message;
        switch (statusCode) {
            case 500:
            case 503:
                message = "Oops! Something went wrong. Please try again";
                break;

            case 65535:
                message = "Please check your internet connection";
                break;

            case 65534:
                message = "Request Timeout. Please try again";
                break;

            default:
                message = "";
                break;
        }

        return new Response.Builder()
                .request(originalRequest)
                .protocol(Protocol.HTTP_1_0)
                .code(statusCode)
                .message(message)
                .body(ResponseBody.create(MediaType.parse("application/json"), ""))
                .build();
    }

    /**
     * Returns this same instance.
     */
    public PostHeaderInterceptor getInstance() {
        return this;
    }


    @Override
    public Response intercept(Chain chain) {
        // server_header can be empty

        String artistId = "YOUR_ARTIST_ID";

        // This is null when the URL has no query, and isEmpty treats null and empty alike. Both
        // branches add the same headers.
        String serverHeader = chain.request().url().query();
        Request originalRequest;
        if (TextUtils.isEmpty(serverHeader)) {
            originalRequest = chain.request()
                    .newBuilder()
                    .addHeader("ApiKey", "YOUR_API_KEY")
                    .addHeader("ArtistId", artistId)
                    .addHeader("Platform", "android")
                    .build();
        } else {
            originalRequest = chain.request()
                    .newBuilder()
                    .addHeader("ApiKey", "YOUR_API_KEY")
                    .addHeader("ArtistId", artistId)
                    .addHeader("Platform", "android")
                    .build();
        }

        try {
            Response response = chain.proceed(originalRequest);
            // only intercept successful requests
            if (response.isSuccessful()) {
                int artistCropXCoordinates;
                try {
                    // A missing header counts as 200 and leaves the response as it is. A header
                    // value of "401" becomes code 401, and non-numeric text is logged and mapped
                    // to 63000.
                    if (response.headers().get("X-API-ErrorCode") == null) {
                        artistCropXCoordinates = 200;
                    } else {
                        artistCropXCoordinates = Integer.parseInt(response.headers().get("X-API-ErrorCode"));
                    }

                } catch (NumberFormatException e) {
                    LogUtils.logError(e);

                    artistCropXCoordinates = 63000;
                }
                String artistCropYCoordinates = response.headers().get("X-API-ErrorMessage");
                if (artistCropXCoordinates != 200) {
                    // Keeps the body but swaps the code and message, using "failure" when there is
                    // no message header. A code such as 401 makes isSuccessful false for later
                    // readers.
                    response = response.newBuilder().code(artistCropXCoordinates).body(response.body())
                            .message(artistCropYCoordinates == null ? "failure" : artistCropYCoordinates).build();
                }
            }
            return response;
        } catch (UnknownHostException e) {
            // The specific catches come first, so an unresolved host maps to 65535, a timeout to
            // 65534 and anything else to 503.
            return getNoInternetResponse(originalRequest, 65535);
        } catch (SocketTimeoutException e) {
            return getNoInternetResponse(originalRequest, 65534);
        } catch (Exception e) {
            return getNoInternetResponse(originalRequest, 503);
        }
    }
}
