/*
 * KickoutModel is parsed by Gson into private fields and exposed only through getters. The nested
 * Data carries the kickout flag.
 */
package com.zenvorix.user.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the kick-out check made before joining a live event.
 */
public class KickoutModel {

    /**
     * Gson leaves a missing key at its Java default. A missing error or kickout reads as false,
     * and a missing status_code reads as 0.
     */
    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status_code")
    @Expose
    private int statusCode;
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * getData returns null when the response has no data object, so check for null before calling
     * isKickout.
     */
    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("kickout")
        @Expose
        private boolean kickout;

        public boolean isKickout() {
            return kickout;
        }
    }
}
