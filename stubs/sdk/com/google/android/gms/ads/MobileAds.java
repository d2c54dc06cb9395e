/*
 * Stand-in for Google Mobile Ads' MobileAds, which can't be had here: it initialises nothing and
 * never contacts an ad server.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
