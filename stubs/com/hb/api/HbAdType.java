// Stand-in for the ad mediation SDK's ad types (com.hb.api).
package com.hb.api;

public enum HbAdType {
    REWARDVIDEO, FULLVIDEO, BANNER, FEED, INTERSTIAL
}
