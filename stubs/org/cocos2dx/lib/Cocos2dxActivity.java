// Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib), which is not rebuilt here:
// only the member the game calls. The GL thread's queue is played by the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
