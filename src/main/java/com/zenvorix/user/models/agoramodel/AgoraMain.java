/*
 * AgoraMain is the token response from Gson: a status code, a message and a Data object with the
 * token and uid.
 */
package com.zenvorix.user.models.agoramodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the Agora access token call.
 */
public class AgoraMain {

    @SerializedName("status_code")
    @Expose
    public int status_code;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public Data data;

    public static class Data {

        @SerializedName("token")
        @Expose
        public String token;
        /**
         * uid is a primitive int, so it is 0 when the response has no uid key.
         */
        @SerializedName("uid")
        @Expose
        public int uid;

    }
}
