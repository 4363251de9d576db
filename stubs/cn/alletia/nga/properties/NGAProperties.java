// Stand-in for UC's NGA ad SDK (cn.alletia.nga.properties): what an ad request carries.
package cn.alletia.nga.properties;

import android.app.Activity;

public abstract class NGAProperties<L extends NGAdListener> {

    private final Activity activity;
    private final String adCode;
    private L listener;

    protected NGAProperties(Activity activity, String appId, String adCode) {
        this.activity = activity;
        this.adCode = adCode;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public L getListener() {
        return listener;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAdCode() {
        return adCode;
    }
}
