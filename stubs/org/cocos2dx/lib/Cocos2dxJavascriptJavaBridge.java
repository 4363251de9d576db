// Stand-in for the Cocos2d-x engine's JS bridge (org.cocos2dx.lib): the JS engine is not rebuilt
// here, so the script it would run is logged instead.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
