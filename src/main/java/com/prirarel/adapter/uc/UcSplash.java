/*
 * Adapts the NGA SDK's welcome (splash) ad to IHbAd, where one show call both initializes the SDK
 * and loads the ad into the given container. show stores the listener, runs UcEntry.adInit, and on
 * success creates NGAWelcomeProperties bound to the container and to the shared welcomeListener.
 * That listener reads the listener field at callback time and passes each SDK event on, so no
 * controller or readiness state is kept.
 */
package com.prirarel.adapter.uc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import cn.alletia.nga.NGASDKFactory;
import cn.alletia.nga.properties.NGAWelcomeListener;
import cn.alletia.nga.properties.NGAWelcomeProperties;
import cn.alletia.nga.properties.NGAdController;

import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;

import org.json.JSONObject;

public class UcSplash implements IHbAd {
    IHbAdListener listener;
    NGAWelcomeProperties splashProperties;

    @Override
    public boolean isReady() {
        // Always true: readiness is not tracked, because show does its own loading.
        return true;
    }

    /**
     * 如果广告类型是单广告和混合广告，则请先调用此接口，在广告准备好后，
     * 媒体收到onAdReady之后调用show接口。
     *
     * @param activity 这个adview的宿主activity对象
     * @param group    这个adview的容纳viewgroup
     * @param adCode
     * @param config   广告扩展配置项，通过该对象控制广告行为
     * @param listener
     */
    @Override
    public void load(Activity activity, ViewGroup group, String adCode, JSONObject config, IHbAdListener listener) {
    }

    /**
     * 加载开屏时调用这个接口，激励视频请用load + show
     *
     * @param activity 这个adview的宿主activity对象
     * @param container 这个adview的容纳viewgroup
     * @param adCode
     * @param config   广告扩展配置项，通过该对象控制广告行为
     * @param listener
     */
    @Override
    public void show(final Activity activity, final ViewGroup container, final String adCode, final JSONObject config, final IHbAdListener listener) {
        // Set before initialization so that welcomeListener, which reads this field, reports to
        // the listener of the latest show call.
        this.listener=listener;
        UcEntry.adInit(activity, new UcEntry.IHbInitListener() {
            @Override
            public void failed(String msg) {
                listener.onAdFailed(new HbAdError(msg));
            }

            @Override
            public void success() {
                // The container goes to the SDK with the app id and ad code; the properties object
                // is then kept in splashProperties.
                splashProperties = new NGAWelcomeProperties(activity, UcEntry.getAppId(), adCode, container);
                splashProperties.setListener(welcomeListener);
                NGASDKFactory.getNGASDK().loadAd(splashProperties);
            }
        });
    }

    /**
     * Created once per instance and reused by every show; it holds no state of its own.
     */
    NGAWelcomeListener welcomeListener = new NGAWelcomeListener() {

        @Override
        public void onRequestAd() {
        }

        @Override
        public void onShowAd() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        // Countdown ticks are not passed on to the listener.
        @Override
        public void onTimeTickAd(long millisUntilFinished) {
        }

        @Override
        public void onErrorAd(int code, String msg) {
            if (listener != null) {
                // Unlike the two video adapters, the SDK's own error code is passed through
                // unchanged.
                listener.onAdFailed(new HbAdError(code, msg));
            }
        }

        @Override
        public void onClickAd() {
            if (listener != null) {
                listener.onAdClick();
            }
        }

        @Override
        public void onCloseAd() {
            if (listener != null) {
                listener.onAdDismissed();
            }
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T bean) {
            // Only the event is passed on; the controller in bean is not stored.
            if (listener != null) {
                listener.onAdReady();
            }
        }
    };

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    /**
     * Nothing is released here, since no controller is kept.
     */
    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }


    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void setVisibility(boolean visible) {

    }
}
