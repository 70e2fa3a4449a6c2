/*
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: only the members this app
 * calls, under both the names it calls them by. Callbacks come later on the main looper; a shown ad
 * reports itself closed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void a(AdListener listener) {
        setAdListener(listener);
    }

    public void loadAd(AdRequest request) {
        // The listener is looked up when the answer comes, as the app sets it after loadAd.
        request.answer(new AdListener() {
            @Override
            public void a(int errorCode) {
                listener.a(errorCode);
            }

            @Override
            public void d() {
                loaded = true;
                listener.d();
            }
        });
    }

    public void a(AdRequest request) {
        loadAd(request);
    }

    /** isLoaded(), under its short name. */
    public boolean b() {
        return loaded;
    }

    /** show(), under its short name. */
    public void c() {
        if (loaded) {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(listener::a);
        }
    }
}
