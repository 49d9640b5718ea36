package com.zenvorix.user.models.HelpSupport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of a help and support query; its message is shown to the user.
 */
public class HelpSupport {

    @SerializedName("message")
    @Expose
    public String message;

}
