/*
 * Handles the AdMob interstitial. It reaches the tapped grid position, the spinner and the
 * activity through the InterstitialListener it wraps. It publishes that position's title, feed URL
 * and index to AppConfig and opens ContextPaper both when the ad is closed and when it fails to
 * load, so the feed opens in either case.
 */
package com.fenlero.newscty.news;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.fenlero.newscty.helper.AppConfig;

// Listener for the AdMob interstitial loaded when the Facebook interstitial fails.
class FallbackAdListener extends AdListener {
    final InterstitialListener listener;

    FallbackAdListener(InterstitialListener interstitialListener) {
        this.listener = interstitialListener;
    }

    /**
     * Publishes the tapped category to AppConfig and then opens ContextPaper.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AppConfig.selectedTitle = this.listener.itemClickListener.newsTitel.titles[this.listener.position];
        AppConfig.selectedFeedUrl = this.listener.itemClickListener.newsTitel.urls[this.listener.position];
        AppConfig.selectedPosition = this.listener.position;
        Intent intent = new Intent(this.listener.itemClickListener.newsTitel, ContextPaper.class);
        this.listener.itemClickListener.newsTitel.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // Navigates exactly as onAdClosed does, so a failed fallback still opens the feed with no
        // ad at all.
        super.onAdFailedToLoad(i);
        AppConfig.selectedTitle = this.listener.itemClickListener.newsTitel.titles[this.listener.position];
        AppConfig.selectedFeedUrl = this.listener.itemClickListener.newsTitel.urls[this.listener.position];
        AppConfig.selectedPosition = this.listener.position;
        Intent intent = new Intent(this.listener.itemClickListener.newsTitel, ContextPaper.class);
        this.listener.itemClickListener.newsTitel.startActivity(intent);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The spinner shown on the tap is dismissed before the ad covers the screen.
        if (this.listener.progressHud.isShowing()) {
            this.listener.progressHud.dismiss();
        }
        if (this.listener.itemClickListener.newsTitel.admobInterstitialAd.isLoaded()) {
            this.listener.itemClickListener.newsTitel.admobInterstitialAd.show();
        }
    }
}
