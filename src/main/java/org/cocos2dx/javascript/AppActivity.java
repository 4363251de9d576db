package org.cocos2dx.javascript;

import android.os.Bundle;
import android.provider.Settings;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: hands the device id and itself to WDNativePlatform, which loads the ads.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings.Secure.getString gives null when ANDROID_ID is not set, and that null is passed
        // on as it is.
        WDNativePlatform.getInstance().setUserId(
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        WDNativePlatform.getInstance().initApp(this, this);
    }
}
