// Stand-in for UC's NGA ad SDK (cn.alletia.nga.properties): a welcome (splash) ad request, shown
// in the given container.
package cn.alletia.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAWelcomeProperties extends NGAProperties<NGAWelcomeListener> {

    private final ViewGroup container;

    public NGAWelcomeProperties(Activity activity, String appId, String adCode, ViewGroup container) {
        super(activity, appId, adCode);
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
