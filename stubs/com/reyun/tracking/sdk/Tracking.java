// Stand-in for Reyun tracking (com.reyun.tracking.sdk): logs what it records; one device id a process.
package com.reyun.tracking.sdk;

import android.util.Log;

import java.util.UUID;

public class Tracking {

    public static final String TAG = "Tracking";

    private static final String deviceId = UUID.randomUUID().toString();

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setEvent(String eventName) {
        Log.d(TAG, "event " + eventName);
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.d(TAG, "register " + accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        Log.d(TAG, "login " + accountId);
    }
}
