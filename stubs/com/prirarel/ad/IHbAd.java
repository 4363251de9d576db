// Stand-in for the ad mediation SDK's adapter interface (com.prirarel.ad): the members the UC
// adapters implement.
package com.prirarel.ad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import org.json.JSONObject;

public interface IHbAd {

    boolean isReady();

    void load(Activity activity, ViewGroup group, String adCode, JSONObject config, IHbAdListener listener);

    void show(Activity activity, ViewGroup group, String adCode, JSONObject config, IHbAdListener listener);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onNewIntent(Activity activity, Intent intent);

    void onRestart(Activity activity);

    void setVisibility(boolean visible);
}
