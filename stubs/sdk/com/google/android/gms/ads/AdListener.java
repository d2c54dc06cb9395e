/*
 * Stand-in for Google Mobile Ads' AdListener. The ad stand-ins load nothing, so they never call it.
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
