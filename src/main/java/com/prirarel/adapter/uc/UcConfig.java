/*
 * Static adapter settings: an SDK version string, two Android permission names, and three values
 * produced by Ut.deCode when the class is first initialized.
 */
package com.prirarel.adapter.uc;

import com.prirarel.Ut;

public class UcConfig {

    public static final String sdkVersion = "2.6.43";
    public static final String[] permissions = new String[]{
            "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    public static String encodedConfigA = Ut.deCode("");
    public static final String encodedConfigB = Ut.deCode("");
    public static final String encodedConfigC = Ut.deCode("");
}
