// Stand-in for UC's NGA ad SDK (cn.alletia.nga): gives the one SDK instance.
package cn.alletia.nga;

public class NGASDKFactory {

    private static final NGASDK sdk = new NGASDK();

    public static NGASDK getNGASDK() {
        return sdk;
    }
}
