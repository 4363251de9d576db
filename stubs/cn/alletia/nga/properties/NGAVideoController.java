// Stand-in for UC's NGA ad SDK (cn.alletia.nga.properties): plays a loaded placeholder video,
// answering later on the main looper: shown, completed, closed.
package cn.alletia.nga.properties;

import android.os.Handler;
import android.os.Looper;

public class NGAVideoController implements NGAdController {

    private NGAVideoListener listener;

    public NGAVideoController(NGAVideoListener listener) {
        this.listener = listener;
    }

    public void showAd() {
        final NGAVideoListener current = listener;
        if (current == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            current.onShowAd();
            current.onCompletedAd();
            current.onCloseAd();
        });
    }

    public void destroyAd() {
        listener = null;
    }
}
