// Stand-in for the ad mediation SDK's entry (com.hb.api): keeps the application's context.
package com.hb.api;

import android.content.Context;

import com.prirarel.Ut;

public class HbAdEntry {

    private static Context context;

    public static void attachBaseContext(Context base) {
        context = base;
        Ut.logD("HbAdEntry attachBaseContext");
    }

    public static void onApplicationCreate() {
        Ut.logD("HbAdEntry onApplicationCreate");
    }

    public static Context getContext() {
        return context;
    }
}
