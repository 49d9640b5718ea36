package com.zenvorix.user.utils;

import com.google.gson.Gson;

public class MiscUtils {

    private static Gson gson;

    /**
     * One shared Gson for the stored preferences and pushed messages.
     */
    public static synchronized Gson getGsonInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
