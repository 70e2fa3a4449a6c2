/*
 * Responds to a tap on a category cell. With a network connection, it shows a spinner and loads
 * the Facebook interstitial, and InterstitialListener then handles navigation. Without a
 * connection, it sets the title and feed URL in AppConfig and opens ContextPaper immediately.
 */
package com.fenlero.newscty.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.fenlero.newscty.R;

import com.fenlero.newscty.helper.AppConfig;
import com.kaopiz.kprogresshud.KProgressHUD;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final NewsTitel newsTitel;

    ItemClickListener(NewsTitel newsTitel) {
        this.newsTitel = newsTitel;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (AppConfig.isNetworkAvailable(this.newsTitel.getApplicationContext())) {
            KProgressHUD progressHud = KProgressHUD.create(this.newsTitel);
            progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            progressHud.setCancellable(false);
            progressHud.setWindowColor(this.newsTitel.getResources().getColor(R.color.background));
            progressHud.setAnimationSpeed(2);
            progressHud.setDimAmount(0.5f);
            // The spinner is not shown while the activity is finishing, but it is still handed to
            // the ad listener below.
            if (!this.newsTitel.isFinishing()) {
                progressHud.show();
            }
            // Each tap installs a new listener that carries its own position. Setting it before
            // loadAd lets the load callbacks reach it.
            this.newsTitel.interstitialAd.setAdListener(new InterstitialListener(this, position, progressHud));
            this.newsTitel.interstitialAd.loadAd();
            return;
        }
        // Open the feed directly without an ad
        AppConfig.selectedTitle = this.newsTitel.titles[position];
        AppConfig.selectedFeedUrl = this.newsTitel.urls[position];
        Intent intent = new Intent(this.newsTitel, ContextPaper.class);
        this.newsTitel.startActivity(intent);
    }
}
