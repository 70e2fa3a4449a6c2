/*
 * Loads a Facebook interstitial for an activity and shows it as soon as it has loaded. showAd
 * marks the ad as shown in AppConfig at once, before any load result, so shouldShowAd turns false
 * even when nothing fills. showing stays true until the listener reports a dismissal or an error;
 * either one calls finished, which may relaunch the activity.
 */
package com.fenlero.newscty.helper

import android.app.Activity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

/**
 * Shows a Facebook interstitial over an activity. Once it is dismissed or fails, the activity can
 * be started again so that its content loads.
 */
class AdHelper(private val activity: Activity) {
    private var showing = false

    fun isShowing(): Boolean = showing

    fun showAd(restart: Boolean) {
        AppConfig.adShown = true
        showing = true
        val interstitialAd = InterstitialAd(activity, AppConfig.fbInterstitialId)
        interstitialAd.setAdListener(object : InterstitialAdListener {
            override fun onAdLoaded(ad: Ad) {
                if (interstitialAd.isAdLoaded) {
                    interstitialAd.show()
                }
            }

            override fun onInterstitialDismissed(ad: Ad) {
                finished(restart)
            }

            override fun onError(ad: Ad, adError: AdError) {
                finished(restart)
            }

            override fun onInterstitialDisplayed(ad: Ad) {
            }

            override fun onAdClicked(ad: Ad) {
            }

            override fun onLoggingImpression(ad: Ad) {
            }
        })
        interstitialAd.loadAd()
    }

    private fun finished(restart: Boolean) {
        showing = false
        if (restart) {
            // Reusing activity.intent starts the same screen again with the same extras before
            // this instance finishes.
            activity.startActivity(activity.intent)
            activity.finish()
        }
    }
}
