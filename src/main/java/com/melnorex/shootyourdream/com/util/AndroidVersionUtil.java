/*
 * Reports whether the device runs Honeycomb (API level 11) or newer.
 */
package com.melnorex.shootyourdream.com.util;

import android.os.Build;

public class AndroidVersionUtil {

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
