/*
 * Adapts the NGA SDK's video ad to IHbAd with the same load-then-show flow and callback handling
 * as UcRewardVideo, including onAdReward after a completed view. load initializes through
 * UcEntry.adInit and then requests the ad. The SDK listener sets ready and videoController, which
 * show checks before playing. onDestroy releases the controller.
 */
package com.prirarel.adapter.uc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import cn.alletia.nga.NGASDKFactory;
import cn.alletia.nga.properties.NGAVideoController;
import cn.alletia.nga.properties.NGAVideoListener;
import cn.alletia.nga.properties.NGAVideoProperties;
import cn.alletia.nga.properties.NGAdController;

import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;

import org.json.JSONObject;

public class UcVideo implements IHbAd {
    /**
     * Overwritten by load and again by show; the SDK callbacks always read this field, never the
     * parameter captured by load.
     */
    IHbAdListener listener;
    NGAVideoController videoController;
    /**
     * Set only by a non-null onReadyAd; cleared by show, close and error.
     */
    boolean ready;
    @Override
    public boolean isReady() {
        return ready;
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
    public void load(final Activity activity, ViewGroup group, final String adCode, final JSONObject config, final IHbAdListener listener) {
        this.listener = listener;
        // The ad request is built inside success, so nothing is loaded if adInit fails; that path
        // reports onAdFailed with the init message.
        UcEntry.adInit(activity, new UcEntry.IHbInitListener() {
            @Override
            public void failed(String msg) {
                listener.onAdFailed(new HbAdError(msg));
            }

            @Override
            public void success() {
                NGAVideoProperties videoProperties = new NGAVideoProperties(activity, UcEntry.getAppId(), adCode);
                videoProperties.setListener(new NGAVideoListener() {
                    // New per load, so completion from an earlier load never leaks into this one.
                    boolean completed;

                    @Override
                    public void onRequestAd() {
                    }

                    @Override
                    public void onShowAd() {
                        // Clearing ready makes showing twice from one load fail as "not ready".
                        UcVideo.this.ready = false;
                        if (UcVideo.this.listener != null) {
                            UcVideo.this.listener.onAdShow();
                        }
                    }

                    @Override
                    public void onClickAd() {
                        if (UcVideo.this.listener != null) {
                            UcVideo.this.listener.onAdClick();
                        }
                    }

                    @Override
                    public void onCloseAd() {
                        UcVideo.this.ready = false;
                        if (UcVideo.this.listener != null) {
                            UcVideo.this.listener.onAdDismissed();
                        }
                        // Reward follows dismissal and only after onCompletedAd; closing before
                        // the end yields onAdDismissed alone.
                        if (completed && UcVideo.this.listener != null) {
                            UcVideo.this.listener.onAdReward();
                        }
                    }

                    @Override
                    public void onCompletedAd() {
                        completed = true;
                    }

                    @Override
                    public void onErrorAd(int code, String msg) {
                        UcVideo.this.ready = false;
                        if (UcVideo.this.listener != null) {
                            // Any SDK error maps to code 110. For example, code 7 with message "no
                            // fill" becomes "video fail.error code: 7error msg: no fill".
                            UcVideo.this.listener.onAdFailed(new HbAdError(110, "video fail." + "error code: " + code + "error msg: " + msg));
                        }
                    }

                    @Override
                    public <T extends NGAdController> void onReadyAd(T bean) {
                        // A null bean wipes any earlier controller and leaves ready unchanged;
                        // another controller type throws ClassCastException at the cast.
                        videoController = (NGAVideoController) bean;
                        if (videoController != null) {
                            UcVideo.this.ready = true;
                            if (UcVideo.this.listener != null) {
                                UcVideo.this.listener.onAdReady();
                            }
                        }
                    }
                });
                NGASDKFactory.getNGASDK().loadAd(videoProperties);
            }
        });
    }

    /**
     * 加载开屏时调用这个接口，激励视频请用load + show
     *
     * @param activity 这个adview的宿主activity对象
     * @param group    这个adview的容纳viewgroup
     * @param adCode
     * @param config   广告扩展配置项，通过该对象控制广告行为
     * @param listener
     */
    @Override
    public void show(Activity activity, ViewGroup group, String adCode, JSONObject config, IHbAdListener listener) {
        // From here on, playback events reach this listener.
        this.listener = listener;
        // The controller is checked before ready, so a destroyed or never-loaded ad gives code 110
        // even if ready is still true.
        if (videoController != null) {
            if (isReady()) {
                videoController.showAd();
            } else {
                if (listener != null) {
                    listener.onAdFailed(new HbAdError("The video is not ready"));
                }
            }
        } else {
            if (listener != null) {
                listener.onAdFailed(new HbAdError(110, "The video has not been loaded."));
            }
        }
    }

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

    @Override
    public void onDestroy(Activity activity) {
        // Nulling the controller after destroyAd makes a later show fail as "not been loaded"
        // rather than calling into a released ad.
        if (videoController != null) {
            videoController.destroyAd();
            videoController = null;
        }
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
