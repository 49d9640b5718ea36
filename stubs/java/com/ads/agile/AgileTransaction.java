// Stand-in for the private Agile analytics library (com.ads.agile; not in any registry).
package com.ads.agile;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public class AgileTransaction {
    public AgileTransaction(Context context, FragmentActivity activity) {
    }

    public AgileTransaction(Context context, FragmentActivity activity, String eventName) {
    }
}
