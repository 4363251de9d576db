// Stand-in for UC's NGA ad SDK (cn.alletia.nga.properties): a video's callbacks.
package cn.alletia.nga.properties;

public interface NGAVideoListener extends NGAdListener {

    void onCompletedAd();
}
