/*
 * Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only the
 * members this app calls, plus the switch a test uses to make its ads fill.
 */
package com.facebook.ads;

public class AdSettings {
    static boolean fill;

    public static void addTestDevice(String deviceHash) {
    }

    /** For tests: true makes interstitials load an ad. By default none fills, as with no network. */
    public static void setFill(boolean fill) {
        AdSettings.fill = fill;
    }
}
