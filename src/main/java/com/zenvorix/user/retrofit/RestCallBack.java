package com.zenvorix.user.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Any 2xx response with a body goes to onResponseSuccess, even one whose JSON has error set: the
 * callers read error, status_code and error_messages themselves. Everything else goes to
 * onResponseFailure with a message fit to show the user.
 */
public abstract class RestCallBack<T> implements Callback<T> {

    private static final String GENERIC_ERROR = "Oops! Something went wrong. Please try again";

    public abstract void onResponseSuccess(Response<T> response);

    public abstract void onResponseFailure(int code, String message);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful() && response.body() != null) {
            onResponseSuccess(response);
        } else {
            onResponseFailure(response.code(), errorMessage(response));
        }
    }

    /**
     * The interceptors already turn network errors into responses (65535, 65534, 503); this maps
     * whatever still arrives here, such as a body that fails to parse, the same way. A call that
     * its caller cancelled reports nothing.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        if (t instanceof UnknownHostException) {
            onResponseFailure(65535, "Please check your internet connection");
        } else if (t instanceof SocketTimeoutException) {
            onResponseFailure(65534, "Request Timeout. Please try again");
        } else {
            onResponseFailure(503, GENERIC_ERROR);
        }
    }

    /**
     * First of error_messages, else message, from a JSON error body; else the HTTP message, which
     * for the interceptors' synthetic responses is their readable text.
     */
    private static String errorMessage(Response<?> response) {
        try {
            if (response.errorBody() != null) {
                JsonObject json = new Gson().fromJson(response.errorBody().string(), JsonObject.class);
                if (json != null) {
                    JsonElement messages = json.get("error_messages");
                    if (messages != null && messages.isJsonArray()) {
                        JsonArray array = messages.getAsJsonArray();
                        if (array.size() > 0 && array.get(0).isJsonPrimitive()
                                && !array.get(0).getAsString().isEmpty()) {
                            return array.get(0).getAsString();
                        }
                    }
                    JsonElement message = json.get("message");
                    if (message != null && message.isJsonPrimitive() && !message.getAsString().isEmpty()) {
                        return message.getAsString();
                    }
                }
            }
        } catch (Exception ignored) {
            // Not a JSON body; fall back to the HTTP message.
        }
        // A 2xx without a body has only "OK" or similar as its message.
        String message = response.message();
        return message == null || message.isEmpty() || response.isSuccessful() ? GENERIC_ERROR : message;
    }
}
