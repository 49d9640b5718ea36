// Stand-in for the private Agile analytics library (com.ads.agile; not in any registry): nothing is sent; set() collects
// properties and trackEvent() writes the event with them to the log under tag "AgileLog".
package com.ads.agile;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public class AgileLog {
    private static final Map<String, String> PROPERTIES = new LinkedHashMap<>();

    public AgileLog(Context context, FragmentActivity activity, AgileTransaction transaction) {
    }

    public static synchronized void set(String key, String value) {
        PROPERTIES.put(key, value);
    }

    public void trackEvent(String eventName) {
        synchronized (AgileLog.class) {
            Log.i("AgileLog", eventName + " " + PROPERTIES);
            PROPERTIES.clear();
        }
    }
}
