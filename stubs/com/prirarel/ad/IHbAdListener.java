// Stand-in for the ad mediation SDK's ad listener (com.prirarel.ad).
package com.prirarel.ad;

public interface IHbAdListener {

    void onAdShow();

    void onAdFailed(HbAdError error);

    void onAdReady();

    void onAdClick();

    void onAdDismissed();

    void onAdReward();
}
