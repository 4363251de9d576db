// Stand-in for the channel's ControlCenter SDK (com.nma.util): logs that its hooks ran.
package com.nma.util;

import android.content.Context;
import android.util.Log;

public class ControlCenter {

    public static final String TAG = "ControlCenter";

    public static void initDex(Context context) {
        Log.d(TAG, "initDex");
    }

    public static void init(Context context) {
        Log.d(TAG, "init");
    }
}
