// Stand-in for the ad mediation SDK's splash activity (com.hb.api): tells HbSplashMgr which
// activity is the splash on screen.
package com.hb.api;

import android.app.Activity;
import android.os.Bundle;

public class HbSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HbSplashMgr.getInstance().setSplashActivity(this);
    }
}
