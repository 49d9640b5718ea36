/*
 * Holds one integer flag read from the JSON key is_social, boxed so a missing key leaves it null.
 */
package com.zenvorix.user.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Flags {

    @SerializedName("is_social")
    @Expose
    private Integer isSocial;

    public Integer getIsSocial() {
        return isSocial;
    }

    public void setIsSocial(Integer isSocial) {
        this.isSocial = isSocial;
    }

}
