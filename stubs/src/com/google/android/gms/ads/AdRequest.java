/*
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: only the members this app
 * calls, plus the switch a test uses to make its ads fill.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    static final int ERROR_CODE_NO_FILL = 3;
    private static boolean fill;

    /** For tests: true makes banners and interstitials load. By default none fills, as with no network. */
    public static void setFill(boolean fill) {
        AdRequest.fill = fill;
    }

    /** Answers the listener later on the main looper: loaded when ads fill, else no fill. */
    void answer(AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
