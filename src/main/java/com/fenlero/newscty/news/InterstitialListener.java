/*
 * Drives the Facebook interstitial that follows a category tap, keeping the tapped position and
 * the spinner passed from ItemClickListener. When the ad loads, it hides the spinner and shows the
 * ad. When the ad is dismissed, it publishes that position's title, URL and index to AppConfig and
 * opens ContextPaper. On error it hands off to the AdMob interstitial, with a FallbackAdListener
 * that reads these same fields.
 */
package com.fenlero.newscty.news;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.fenlero.newscty.helper.AppConfig;
import com.kaopiz.kprogresshud.KProgressHUD;

class InterstitialListener implements InterstitialAdListener {
    final ItemClickListener itemClickListener;
    final KProgressHUD progressHud;
    final int position;

    InterstitialListener(ItemClickListener itemClickListener, int position, KProgressHUD progressHud) {
        this.itemClickListener = itemClickListener;
        this.position = position;
        this.progressHud = progressHud;
    }

    public void onAdClicked(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
        if (this.progressHud.isShowing()) {
            this.progressHud.dismiss();
        }
        // show() is called only when the SDK reports a loaded ad.
        if (this.itemClickListener.newsTitel.interstitialAd.isAdLoaded()) {
            this.itemClickListener.newsTitel.interstitialAd.show();
        }
    }

    public void onError(Ad ad, AdError adError) {
        // Fall back to the AdMob interstitial
        this.itemClickListener.newsTitel.admobInterstitialAd.loadAd(new AdRequest.Builder().build());
        this.itemClickListener.newsTitel.admobInterstitialAd.setAdListener(new FallbackAdListener(this));
    }

    public void onInterstitialDismissed(Ad ad) {
        // position indexes the activity's parallel titles and urls arrays, so both arrays must
        // have an entry at that index.
        AppConfig.selectedTitle = this.itemClickListener.newsTitel.titles[this.position];
        AppConfig.selectedFeedUrl = this.itemClickListener.newsTitel.urls[this.position];
        AppConfig.selectedPosition = this.position;
        Intent intent = new Intent(this.itemClickListener.newsTitel, ContextPaper.class);
        this.itemClickListener.newsTitel.startActivity(intent);
        Log.e("dismiss: ", "interstitial");
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
