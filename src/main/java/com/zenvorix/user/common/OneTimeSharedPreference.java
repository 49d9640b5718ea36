/*
 * Gives lazy, process-wide access to the "oneTimePref" preferences file, and defines the keys
 * stored in it. The first getInstance call creates the singleton, and the first
 * getSharedPreferences call opens the file using RazrApplication's context. Later calls reuse
 * both.
 */
package com.zenvorix.user.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvorix.user.utils.RazrApplication;

public class OneTimeSharedPreference {

    private static String PREF_NAME = "oneTimePref";
    public final static String PREF_SHOWCASE_LEDGER = "showcase_ledger";
    public final static String PREF_SHOWCASE_VIDEO = "showcase_video";
    public final static String PREF_SHOWCASE_DASHBOARD = "showcase_dashboard";
    public final static String PREF_SHOWCASE_ARTIST_PROFILE = "showcase_profile";
    public final static String PREF_SHOWCASE_GO_LIVE = "showcase_go_live";
    public final static String PREF_SHOWCASE_ARTIST_PROFILE_UNLOCK = "showcase_profile_unlock";
    private static OneTimeSharedPreference instance;
    private SharedPreferences sharedPreferences;

    /**
     * getInstance is not synchronized, so two threads that both see null on first use can each
     * create an instance.
     */
    public static OneTimeSharedPreference getInstance() {
        OneTimeSharedPreference one = instance;
        if (one == null) {
            one = instance = new OneTimeSharedPreference();
        }

        return one;
    }

    /**
     * The file is opened only on first use, so this must not be called before
     * RazrApplication.getAppContext returns a context.
     */
    public SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null)
            sharedPreferences = RazrApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        return sharedPreferences;
    }

}
