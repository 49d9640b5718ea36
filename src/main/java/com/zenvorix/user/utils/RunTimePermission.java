/*
 * Checks external storage read and write permissions for an activity, requests only the missing
 * ones, and returns whether both are already granted.
 */
package com.zenvorix.user.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class RunTimePermission{

    public static boolean askForPermission(Activity activity) {

        List<String> listPermissionsNeeded = new ArrayList<>();

        int readVal = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeVal = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (readVal != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (writeVal != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // Only the ungranted permissions are requested, under request code 777, so the outcome
            // arrives later in the activity's onRequestPermissionsResult; returning false means
            // the caller must wait for that.
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 777);
            return false;
        } else {
            return true;
        }
    }
}
