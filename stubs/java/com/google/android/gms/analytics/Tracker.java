// Stand-in for Google Analytics (play-services-analytics; 8.4.0 clashes with firebase measurement classes): hits are not sent anywhere; each is written to the log under tag "GAv4".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private String screenName;

    Tracker() {}

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        Log.i("GAv4", hit.toString());
    }
}
