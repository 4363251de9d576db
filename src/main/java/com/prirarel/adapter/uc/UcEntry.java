/*
 * Starts the NGA SDK for the UC adapters. adInit puts the app id from getAppId under "appId" in
 * the config map and forwards the SDK's success or failure to the caller's listener. Once one init
 * has succeeded, later calls answer success at once without calling the SDK again.
 */
package com.prirarel.adapter.uc;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import cn.alletia.nga.NGASDK;
import cn.alletia.nga.NGASDKFactory;

/**
 * Initialises UC's NGA SDK once for all UC adapters and gives them the app id.
 */
public class UcEntry {

    public interface IHbInitListener {
        void failed(String msg);

        void success();
    }

    private static boolean inited = false;

    public static void adInit(Activity activity, final IHbInitListener listener) {
        if (inited) {
            listener.success();
            return;
        }
        Map<String, Object> config = new HashMap<>();
        config.put("appId", getAppId());
        NGASDKFactory.getNGASDK().init(activity, config, new NGASDK.InitCallback() {
            @Override
            public void success() {
                inited = true;
                listener.success();
            }

            @Override
            public void fail(Throwable throwable) {
                // inited stays false here, so the next adInit asks the SDK to init again.
                listener.failed("UC init fail: " + throwable.getMessage());
            }
        });
    }

    public static String getAppId() {
        return UcConfig.encodedConfigA;
    }
}
