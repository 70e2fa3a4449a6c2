/*
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: the callbacks under the
 * short names this app calls them by.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load; hands on to onAdFailedToLoad. */
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad loaded. */
    public void d() {
    }
}
