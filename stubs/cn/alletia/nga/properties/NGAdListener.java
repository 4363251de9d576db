// Stand-in for UC's NGA ad SDK (cn.alletia.nga.properties): the callbacks every ad has.
package cn.alletia.nga.properties;

public interface NGAdListener {

    void onRequestAd();

    void onShowAd();

    void onClickAd();

    void onCloseAd();

    void onErrorAd(int code, String msg);

    <T extends NGAdController> void onReadyAd(T bean);
}
