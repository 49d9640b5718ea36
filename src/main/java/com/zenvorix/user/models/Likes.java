package com.zenvorix.user.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the like, share, view and device-token calls; only status_code is read.
 */
public class Likes {

    @SerializedName("status_code")
    @Expose
    public int status_code;

}
