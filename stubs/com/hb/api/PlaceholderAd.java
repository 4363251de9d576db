// Part of the ad mediation SDK stand-in (com.hb.api): the plain placeholder ad served for the
// types that have no UC adapter. A banner or feed is one solid view on the activity; an
// interstitial is shown and dismissed at once. Callbacks come later, on the main looper.
package com.hb.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;

import org.json.JSONObject;

class PlaceholderAd implements IHbAd {

    private final HbAdType type;
    private boolean ready;
    private View view;

    PlaceholderAd(HbAdType type) {
        this.type = type;
    }

    private static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void load(Activity activity, ViewGroup group, String adCode, JSONObject config, final IHbAdListener listener) {
        ready = true;
        later(listener::onAdReady);
    }

    @Override
    public void show(Activity activity, ViewGroup group, String adCode, JSONObject config, final IHbAdListener listener) {
        if (type == HbAdType.INTERSTIAL) {
            if (!ready) {
                later(() -> listener.onAdFailed(new HbAdError("The interstitial ad is not ready")));
                return;
            }
            ready = false;
            later(() -> {
                listener.onAdShow();
                listener.onAdDismissed();
            });
            return;
        }
        if (!ready) {
            load(activity, group, adCode, config, listener);
        }
        if (view == null) {
            boolean banner = type == HbAdType.BANNER;
            view = new View(activity);
            view.setBackgroundColor(banner ? Color.rgb(0xF5, 0x9E, 0x0B) : Color.rgb(0x16, 0xA3, 0x4A));
            group.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    banner ? 150 : 400, banner ? Gravity.BOTTOM : Gravity.CENTER));
        }
        view.setVisibility(View.VISIBLE);
        later(listener::onAdShow);
    }

    @Override
    public void setVisibility(boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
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
}
