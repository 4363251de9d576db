// Stand-in for UC's NGA ad SDK (cn.alletia.nga.properties): a video ad request.
package cn.alletia.nga.properties;

import android.app.Activity;

public class NGAVideoProperties extends NGAProperties<NGAVideoListener> {

    public NGAVideoProperties(Activity activity, String appId, String adCode) {
        super(activity, appId, adCode);
    }
}
