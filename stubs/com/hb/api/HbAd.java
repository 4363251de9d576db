// Stand-in for the ad mediation SDK's ad (com.hb.api), the host of the UC adapters: reward videos go
// to UcRewardVideo and full-screen videos to UcVideo; the types with no UC adapter get PlaceholderAd.
package com.hb.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;
import com.prirarel.adapter.uc.UcRewardVideo;
import com.prirarel.adapter.uc.UcVideo;

public class HbAd {

    private final Activity activity;
    private final IHbAdListener listener;
    private final IHbAd ad;

    public HbAd(Activity activity, IHbAdListener listener, HbAdType type) {
        this.activity = activity;
        this.listener = listener;
        if (type == HbAdType.REWARDVIDEO) {
            ad = new UcRewardVideo();
        } else if (type == HbAdType.FULLVIDEO) {
            ad = new UcVideo();
        } else {
            ad = new PlaceholderAd(type);
        }
    }

    private ViewGroup group() {
        return activity.findViewById(android.R.id.content);
    }

    public void loadAd(String adCode) {
        ad.load(activity, group(), adCode, null, listener);
    }

    public void showAd(String adCode) {
        ad.show(activity, group(), adCode, null, listener);
    }

    public boolean isReady() {
        return ad.isReady();
    }

    public void setVisibility(boolean visible) {
        ad.setVisibility(visible);
    }

    public void onResume() {
        ad.onResume(activity);
    }

    public void onPause() {
        ad.onPause(activity);
    }

    public void onStop() {
        ad.onStop(activity);
    }

    public void onDestroy() {
        ad.onDestroy(activity);
    }

    public void onStart() {
        ad.onStart(activity);
    }

    public void onRestart() {
        ad.onRestart(activity);
    }
}
