/*
 * Splash-screen activity that puts a full-screen splash image on screen and then asks the
 * HbSplashMgr singleton to show a splash ad. onCreate builds the layout in code, a RelativeLayout
 * holding one ImageView stretched to the parent, and then calls showSplash. showSplash registers a
 * listener, sets the entry class name to null and shows the ad keyed by WDKey.splashAdCode. The
 * listener only logs events, and its onAdReward is empty.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hb.api.HbSplashActivity;
import com.hb.api.HbSplashMgr;
import com.prirarel.Ut;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAdListener;
import com.kesheng.hcrjhl.aligames.R;

public class MySplashActivity extends HbSplashActivity {

    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 加载显示 开屏活动
        RelativeLayout rel = new RelativeLayout(this);
        setContentView(rel);
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.splash);
        rel.addView(iv, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        // Called after setContentView, so the splash image is already in place when the ad request
        // starts.
        showSplash();
    }

    private void showSplash() {
        // 创建 开屏 回调监听
        HbSplashMgr.getInstance().createSplash(new IHbAdListener() {
            @Override
            public void onAdShow() {

                Ut.logD("Splash onAdShow...");
            }

            @Override
            public void onAdFailed(HbAdError s) {

                Ut.logD("Splash show fail:"+s.toString());
            }

            @Override
            public void onAdReady() {
                Ut.logD("Splash onAdReady...");
            }

            @Override
            public void onAdClick() {
                Ut.logD("Splash onAdClick...");

            }

            @Override
            public void onAdDismissed() {
                Ut.logD("Splash onAdDismissed...");

            }

            @Override
            public void onAdReward() {

            }

        });
        // 设置跳转类
        HbSplashMgr.getInstance().setSplashEntryClsNm(null);
        Ut.logD("展示闪屏---->");

        // The listener and the entry class name are set on the same singleton just before this
        // call, so this show uses them.
        HbSplashMgr.getInstance().showSplash(WDKey.splashAdCode);
    }

}
