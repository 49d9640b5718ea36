package com.zenvorix.user.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of customermetaids: the customer's liked, purchased and reminder ids.
 */
public class UserStats {

    @SerializedName("status_code")
    @Expose
    public int status_code;
    @SerializedName("data")
    @Expose
    public MetaIds data;

}
