/*
 * Home screen of news categories: a grid of six cells built from the parallel arrays titles, icons
 * and urls, which share one index. onCreate binds the grid, creates the Facebook and AdMob
 * interstitials, requests a banner sized to the screen width, and attaches ItemClickListener. The
 * listeners reach back into this activity's fields to show ads and to read a title and URL by
 * position. Back opens DashBordActivity with a fade and finishes this screen.
 */
package com.fenlero.newscty.news;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.fenlero.newscty.R;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.fenlero.newscty.activity.DashBordActivity;
import com.fenlero.newscty.helper.AppConfig;

public class NewsTitel extends AppCompatActivity {

    GridView gridView;
    com.google.android.gms.ads.InterstitialAd admobInterstitialAd;
    InterstitialAd interstitialAd;
    private LinearLayout adLayout;

    /**
     * Entry i must line up with icons[i] and urls[i], so adding a category means extending all
     * three arrays.
     */
    String[] titles = {"Ajab Gajab", "City news", "Top News", "National News", "Business", "Recipes"};
    Integer[] icons = {R.drawable.logo, R.drawable.logo, R.drawable.logo, R.drawable.logo, R.drawable.logo,
            R.drawable.logo};
    String[] urls = {
            "https://timesofindia.indiatimes.com/rssfeeds/3942660.cms",
            "https://www.business-standard.com/rss/finance-103.rss",
            "https://www.business-standard.com/rss/markets-106.rss",
            "https://www.hindustantimes.com/rss/books/rssfeed.xml",
            "https://www.business-standard.com/rss/beyond-business-104.rss",
            "https://timesofindia.indiatimes.com/rssfeeds/3942660.cms",
    };

    /**
     * Uses the same width calculation as the feed screen: pixel width divided by density, so 720
     * px at 2.0 gives 360 dp.
     */
    private AdSize buildAdSize() {

        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        return  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onBackPressed() {
        // Starts the dashboard explicitly and then finishes this screen; the fade pair applies to
        // that transition.
        Intent intent = new Intent(this, DashBordActivity.class);
        startActivity(intent);
        this.finish();
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_titel2);

        // Requires a theme that supplies an action bar, because the result is used without a null
        // check.
        getSupportActionBar().hide();
        IconListAdapter adapter=new IconListAdapter(NewsTitel.this, titles, icons, urls);
        gridView = (GridView)findViewById(R.id.list);
        gridView.setAdapter(adapter);

        adLayout = (LinearLayout) findViewById(R.id.ad_fb);
        AdSettings.addTestDevice(getResources().getString(R.string.test_device));
        // The AdMob interstitial is created here but is loaded only from
        // InterstitialListener.onError.
        admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitialAd.setAdUnitId(AppConfig.admobInterstitialId);

        AdSettings.addTestDevice(getResources().getString(R.string.test_device));
        // Created once per activity; each tap replaces its listener and loads it again.
        interstitialAd = new InterstitialAd(this, AppConfig.fbInterstitialId);

        AppConfig.bannerAdLoaded = false;
        AppConfig.loadBannerAd(this, adLayout, buildAdSize());

        // Set last, after both interstitials exist, because a tap uses them right away.
        gridView.setOnItemClickListener(new ItemClickListener(this));

    }

}
