package com.fenlero.newscty.helper

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * App-wide settings and state: the ad unit ids, the ad flags and the news category that the grid
 * selected for the feed screen.
 */
class AppConfig {
    /**
     * JvmField and JvmStatic let Java code use these as plain static fields and methods of
     * AppConfig.
     */
    companion object {
        const val admobInterstitialId = "ca-app-pub-3940256099942544/1033173712"
        const val fbInterstitialId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID"

        /** Set once AdHelper has shown an interstitial; the dashboard resets it on each visit. */
        @JvmField
        var adShown = false
        @JvmField
        var adFlag = false
        /**
         * Set by the banner listener once any banner fills; nothing here sets it back to false.
         */
        @JvmField
        var bannerAdLoaded = false

        /**
         * Written by the news grid on a tap and read by the feed screen, as process-wide state.
         */
        @JvmField
        var selectedTitle = ""
        @JvmField
        var selectedFeedUrl = ""
        @JvmField
        var selectedPosition = 0

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // False when there is no active network, since activeNetworkInfo is then null.
            return manager.activeNetworkInfo?.isConnected == true
        }

        /** Puts a banner of the given size in the layout and asks for an ad. */
        @JvmStatic
        fun loadBannerAd(activity: Activity, layout: LinearLayout, adSize: AdSize) {
            // A new AdView on each call, so each call adds one more banner to the layout.
            val adView = AdView(activity)
            adView.setAdSize(adSize)
            adView.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    bannerAdLoaded = true
                }
            })
            // Added before loadAd, so the banner view is in the layout even when no ad fills.
            layout.addView(adView)
            adView.loadAd(AdRequest.Builder().build())
        }

        /** An interstitial is due once per dashboard visit. */
        @JvmStatic
        fun shouldShowAd(): Boolean = !adShown

        /** The notification server: the system property newscty.baseUrl, else the stand-in's default. */
        @JvmStatic
        fun baseUrl(): String = System.getProperty("newscty.baseUrl") ?: "http://localhost:8080/"
    }
}
