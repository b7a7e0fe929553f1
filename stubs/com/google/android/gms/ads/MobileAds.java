// Stand-in for Play services ads' MobileAds (Google's Maven only): initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing, unlike the real initialise.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
