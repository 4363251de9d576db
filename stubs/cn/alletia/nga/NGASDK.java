// Stand-in for UC's NGA ad SDK (cn.alletia.nga), an ad service not rebuilt here. It serves plain
// placeholder ads and answers later, on the main looper: a video is requested and ready, and once
// shown it completes and closes; a welcome ad shows one solid view in its container, ticks each
// second, then closes and removes the view.
package cn.alletia.nga;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import cn.alletia.nga.properties.NGAVideoController;
import cn.alletia.nga.properties.NGAVideoListener;
import cn.alletia.nga.properties.NGAVideoProperties;
import cn.alletia.nga.properties.NGAWelcomeListener;
import cn.alletia.nga.properties.NGAWelcomeProperties;
import cn.alletia.nga.properties.NGAdController;

public class NGASDK {

    public static final String TAG = "NGASDK";
    private static final int WELCOME_SECONDS = 3;

    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    public void init(Context context, Map<String, Object> config, InitCallback callback) {
        Log.d(TAG, "init appId=" + config.get("appId"));
        callback.success();
    }

    public void loadAd(NGAVideoProperties properties) {
        Log.d(TAG, "load video " + properties.getAdCode());
        final NGAVideoListener listener = properties.getListener();
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRequestAd();
            listener.onReadyAd(new NGAVideoController(listener));
        });
    }

    public void loadAd(NGAWelcomeProperties properties) {
        Log.d(TAG, "load welcome " + properties.getAdCode());
        final NGAWelcomeListener listener = properties.getListener();
        final ViewGroup container = properties.getContainer();
        final View view = new View(properties.getActivity());
        view.setBackgroundColor(Color.rgb(0x7C, 0x3A, 0xED));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            listener.onRequestAd();
            listener.onReadyAd(new NGAdController() {
            });
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onShowAd();
        });
        for (int i = 0; i < WELCOME_SECONDS; i++) {
            final long left = (WELCOME_SECONDS - i) * 1000L;
            handler.postDelayed(() -> listener.onTimeTickAd(left), i * 1000L);
        }
        handler.postDelayed(() -> {
            container.removeView(view);
            listener.onCloseAd();
        }, WELCOME_SECONDS * 1000L);
    }
}
