// Stand-in for the ad mediation SDK's utilities (com.prirarel.Ut). deCode is no decoder: it
// returns its argument unchanged.
package com.prirarel;

import android.content.Context;
import android.util.Log;

import com.hb.api.HbAdEntry;

public class Ut {

    public static final String TAG = "HbAd";

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }

    public static String deCode(String value) {
        return value;
    }

    // The id of a resource of the application that HbAdEntry was given; 0 if it has none.
    public static int getResourceId(String name, String type) {
        Context context = HbAdEntry.getContext();
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
