/*
 * Stores and reads the segment id and the Firebase instance id in the default SharedPreferences,
 * using keys and defaults taken from string resources. It also keeps a separate in-memory fcm_id
 * that is never persisted.
 */
package com.zenvorix.user.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenvorix.user.R;

public class ParameterFirebase {

    /**
     * This value lives only in memory. It is null until setFcm_id runs, and setFirebaseInstanceId
     * does not write it.
     */
    public static String fcm_id ;

    public static int getSegmentID(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String keySegmentId = context.getString(R.string.pref_segment);
        String segmentDefaultId = context.getString(R.string.pref_segment_default);
        // The default comes from a string resource parsed as an int, so a non-numeric resource
        // throws NumberFormatException even when a value is stored. If the default were "2" and
        // nothing were stored, the method would return 2, and after setSegmentID(ctx, 3) it would
        // return 3.
        int segmentId = Integer.parseInt(segmentDefaultId);
        segmentId = sharedPreferences.getInt(keySegmentId, segmentId);
        return segmentId;
    }

    public static void setSegmentID(Context context, int segmentId) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String key = context.getString(R.string.pref_segment);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, segmentId);
        // commit writes synchronously, so the next getSegmentID sees the value. Its boolean result
        // is ignored.
        editor.commit();
    }

    public static String getFcm_id() {
        return fcm_id;
    }

    public static void setFcm_id(String fcm_id) {
        ParameterFirebase.fcm_id = fcm_id;
    }


    public static String getFirebaseInstanceId(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String keyFirebaseInstanceId = context.getString(R.string.pref_firebase_instance_id_key);
        String FirebaseInstanceIdDefaultKey = context.getString(R.string.pref_firebase_instance_id_default_key);
        // When nothing has been stored yet, this returns the default string resource.
        String fcm_id = sharedPreferences.getString(keyFirebaseInstanceId, FirebaseInstanceIdDefaultKey);
        return fcm_id;
    }

    public static void setFirebaseInstanceId(Context context, String fcm_id) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String keyFirebaseInstanceId = context.getString(R.string.pref_firebase_instance_id_key);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(keyFirebaseInstanceId, fcm_id);
        // This is a synchronous write, so getFirebaseInstanceId returns the new value immediately
        // afterwards.
        editor.commit();
    }

}
