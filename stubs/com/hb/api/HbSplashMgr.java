// Stand-in for the ad mediation SDK's splash manager (com.hb.api): runs a UcSplash in the splash's
// content view, passes its callbacks to the app's listener and, once the ad closes or fails, opens
// the entry activity and finishes the splash.
package com.hb.api;

import android.app.Activity;
import android.content.Intent;

import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAdListener;
import com.prirarel.adapter.uc.UcSplash;

public class HbSplashMgr {

    private static final String DEFAULT_ENTRY = "org.cocos2dx.javascript.AppActivity";
    private static HbSplashMgr instance;

    private Activity splash;
    private IHbAdListener listener;
    private String entryClsNm = DEFAULT_ENTRY;

    public static HbSplashMgr getInstance() {
        if (instance == null) {
            instance = new HbSplashMgr();
        }
        return instance;
    }

    void setSplashActivity(Activity activity) {
        splash = activity;
    }

    public void createSplash(IHbAdListener listener) {
        this.listener = listener;
    }

    public void setSplashEntryClsNm(String clsNm) {
        entryClsNm = clsNm != null ? clsNm : DEFAULT_ENTRY;
    }

    public void showSplash(String adCode) {
        final Activity activity = splash;
        final IHbAdListener app = listener;
        new UcSplash().show(activity, activity.findViewById(android.R.id.content), adCode, null, new IHbAdListener() {
            @Override
            public void onAdShow() {
                app.onAdShow();
            }

            @Override
            public void onAdFailed(HbAdError error) {
                app.onAdFailed(error);
                enter(activity);
            }

            @Override
            public void onAdReady() {
                app.onAdReady();
            }

            @Override
            public void onAdClick() {
                app.onAdClick();
            }

            @Override
            public void onAdDismissed() {
                app.onAdDismissed();
                enter(activity);
            }

            @Override
            public void onAdReward() {
                app.onAdReward();
            }
        });
    }

    private void enter(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, entryClsNm));
        activity.finish();
    }
}
