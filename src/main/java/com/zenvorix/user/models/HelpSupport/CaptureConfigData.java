package com.zenvorix.user.models.HelpSupport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

/**
 * Response of getconfigdata: the help and support subjects, key to label, in server order.
 */
public class CaptureConfigData {

    @SerializedName("data")
    @Expose
    public Data data;

    public static class Data {

        @SerializedName("capture_types")
        @Expose
        public LinkedHashMap<String, String> capture_types;

    }
}
