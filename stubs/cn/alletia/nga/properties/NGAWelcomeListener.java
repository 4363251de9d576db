// Stand-in for UC's NGA ad SDK (cn.alletia.nga.properties): a welcome (splash) ad's callbacks.
package cn.alletia.nga.properties;

public interface NGAWelcomeListener extends NGAdListener {

    void onTimeTickAd(long millisUntilFinished);
}
