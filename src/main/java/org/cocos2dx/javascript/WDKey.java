package org.cocos2dx.javascript;

/**
 * Build switches and ad slot codes shared by the game's native side. The slot codes are
 * placeholders: the real ones are issued by the ad platform for the published pack.
 */
public class WDKey {

    /**
     * The tests read the platform's log by this tag, so a change here also changes what they
     * match.
     */
    public static final String TAG = "WDNativePlatform";

    // true: the release pack, which shows ads; false: a debug pack, which answers JS at once
    public static boolean isRealsePack = true;
    // 热云统计开关
    public static boolean reYunEnabled = true;

    /**
     * These codes reach the SDK unchanged: the tests compare the "load video" log against
     * videoCode.
     */
    public static final String splashAdCode = "splash_ad_code";
    public static final String videoCode = "video_ad_code";
    public static final String bannerCode = "banner_ad_code";
    public static final String fullScreenCode = "full_screen_ad_code";
    public static final String nativeExpressCode = "native_express_ad_code";
    public static final String interstitalCode = "interstitial_ad_code";
}
