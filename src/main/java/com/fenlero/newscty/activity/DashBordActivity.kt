/*
 * Dashboard screen with an anchored adaptive banner, two icons that show an interstitial ad before
 * opening the next screen, and share, rate and exit actions. Both ad-gated icons use the same
 * Facebook and AdMob interstitials created in onCreate. Each tap installs a new Facebook listener
 * and starts a load; AdMob is loaded only when Facebook reports an error. The next screen opens
 * when the shown ad is dismissed or when AdMob also fails to load, and the dashboard then finishes
 * itself. The back key opens a confirmation dialog instead of leaving directly.
 */
package com.fenlero.newscty.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.fenlero.newscty.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSettings
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.fenlero.newscty.helper.AppConfig
import com.fenlero.newscty.helper.SessionManager
import com.fenlero.newscty.news.NewsTitel
import com.kaopiz.kprogresshud.KProgressHUD

class DashBordActivity : AppCompatActivity() {

    /**
     * Created in onCreate before any click listener is set, because the share handler dereferences
     * it with !!.
     */
    private var prefs: SessionManager? = null

    /**
     * Fallback interstitial. It is created and given its unit id in onCreate but loaded only from
     * a Facebook onError callback, which also replaces its listener.
     */
    lateinit var AdmobInterstitialAd: com.google.android.gms.ads.InterstitialAd
    /**
     * Primary interstitial shared by both ad-gated icons. Each tap replaces its listener, so the
     * callbacks that run, and the screen that opens, belong to the most recent tap.
     */
    lateinit var FBmInterstitialAd: InterstitialAd

    /**
     * Computes the banner size from the ad container's width converted to density-independent
     * pixels. The value is recomputed on every read.
     */
    private  val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            var adWidthPixels = findViewById<LinearLayout>(R.id.li_ads).width.toFloat()

            // Before the first layout pass the container measures 0, which is the case when
            // onCreate reads this. The full screen width is then used instead.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            // Example: 1080 px at density 2.75 gives 392.7, which toInt truncates to 392 dp.
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    /**
     * Shows an exit dialog instead of the default back behaviour. Because it is not cancelable,
     * back presses and outside touches cannot close it; only its two buttons can.
     */
    override fun onBackPressed() {

        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.exit_dialog, null)

        val btnYes = dialogView.findViewById<Button>(R.id.btn_exit)
        val btnNo = dialogView.findViewById<Button>(R.id.btn_stay)

        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        builder.setCancelable(false)

        val dialog = builder.create()
        // Makes the dialog window transparent so only the inflated exit_dialog layout is drawn.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.show()

        btnNo.setOnClickListener(DismissClickListener(dialog))


        btnYes.setOnClickListener {
            dialog.dismiss()
            // finishAffinity finishes this activity and the activities below it in the task that
            // share its affinity, so the app closes rather than returning to an earlier screen.
            finishAffinity()
        }
    }

    /**
     * Listener that only dismisses the dialog it was built with. It is used by the stay button.
     */
    internal inner class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {

        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fullscreen is requested before setContentView so the layout is drawn without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)


        setContentView(R.layout.activity_dash_bord)
        // The !! throws if the theme supplies no action bar.
        supportActionBar!!.hide()

        prefs = SessionManager(this)

        AdSettings.addTestDevice(resources.getString(R.string.test_device))

        AdmobInterstitialAd = com.google.android.gms.ads.InterstitialAd(this)
        AdmobInterstitialAd.setAdUnitId(AppConfig.admobInterstitialId)

        AdSettings.addTestDevice(resources.getString(R.string.test_device))

        FBmInterstitialAd = InterstitialAd(this, AppConfig.fbInterstitialId)
        // Resets the shared AppConfig flag each time the dashboard is created.
        AppConfig.adShown = false

        // The adSize getter runs here, before layout, so the banner width comes from the
        // screen-width fallback.
        AppConfig.loadBannerAd(this,
                findViewById<LinearLayout>(R.id.li_ads)!!, this.adSize)


        val imgMore = findViewById<ImageView>(R.id.img_more)
        imgMore.setOnClickListener {
            // Blocking spinner shown while an ad loads. It is dismissed when either ad loads or
            // when AdMob fails, and it stays up during the Facebook-to-AdMob fallback.
            val pDialog = KProgressHUD.create(this@DashBordActivity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false)
                    .setWindowColor(resources.getColor(R.color.background))
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show()

            FBmInterstitialAd.setAdListener(object : InterstitialAdListener {
                // The user closed the Facebook ad, so the app moves to LoginActivity and drops the
                // dashboard from the back stack.
                override fun onInterstitialDismissed(ad: Ad) {
                    val i = Intent(this@DashBordActivity, LoginActivity::class.java)
                    startActivity(i)
                    finish()
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    Log.e("dismiss: ", "interstitial")
                }

                override fun onInterstitialDisplayed(ad: Ad) {
                }

                // Facebook failed, so AdMob is tried next. The spinner from this tap is handled
                // only by the AdMob callbacks below.
                override fun onError(ad: Ad, adError: AdError) {
                    AdmobInterstitialAd.loadAd(AdRequest.Builder().build())
                    AdmobInterstitialAd.setAdListener(object : AdListener() {
                        override fun onAdClosed() {
                            super.onAdClosed()
                            val i = Intent(this@DashBordActivity, LoginActivity::class.java)
                            startActivity(i)
                            finish()
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

                        }

                        // Both networks failed. The spinner is hidden and the app navigates
                        // anyway, so the user still reaches LoginActivity without an ad.
                        override fun onAdFailedToLoad(i: Int) {
                            super.onAdFailedToLoad(i)
                            if (pDialog.isShowing()) {
                                pDialog.dismiss()
                            }
                            val i = Intent(this@DashBordActivity, LoginActivity::class.java)
                            startActivity(i)
                            finish()
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            if (pDialog.isShowing()) {
                                pDialog.dismiss()
                            }
                            // The ad is shown only if it reports as loaded. Navigation then waits
                            // for onAdClosed.
                            if (AdmobInterstitialAd.isLoaded()) {
                                AdmobInterstitialAd.show()
                            }
                        }
                    })
                }

                // The Facebook ad is ready: the spinner is hidden and the ad is shown. Navigation
                // waits for onInterstitialDismissed.
                override fun onAdLoaded(ad: Ad) {
                    if (pDialog.isShowing()) {
                        pDialog.dismiss()
                    }
                    if (FBmInterstitialAd.isAdLoaded) {
                        FBmInterstitialAd.show()
                    }
                }

                override fun onAdClicked(ad: Ad) {
                }

                override fun onLoggingImpression(ad: Ad) {
                }
            })

            // use this to load
            FBmInterstitialAd.loadAd()

        }

        val imgEdit = findViewById<ImageView>(R.id.img_edit)
        // Same ad flow as the img_more handler, except that every path ends at NewsTitel instead
        // of LoginActivity.
        imgEdit.setOnClickListener {
            val pDialog = KProgressHUD.create(this@DashBordActivity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false)
                    .setWindowColor(resources.getColor(R.color.background))
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show()

            FBmInterstitialAd.setAdListener(object : InterstitialAdListener {
                override fun onInterstitialDismissed(ad: Ad) {
                    val i = Intent(this@DashBordActivity, NewsTitel::class.java)
                    startActivity(i)
                    finish()
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    Log.e("dismiss: ", "interstitial")
                }

                override fun onInterstitialDisplayed(ad: Ad) {
                }

                // Falls back to AdMob, with the same spinner handling as the img_more handler.
                override fun onError(ad: Ad, adError: AdError) {
                    AdmobInterstitialAd.loadAd(AdRequest.Builder().build())
                    AdmobInterstitialAd.setAdListener(object : AdListener() {
                        override fun onAdClosed() {
                            super.onAdClosed()
                            val i = Intent(this@DashBordActivity, NewsTitel::class.java)
                            startActivity(i)
                            finish()
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

                        }

                        // Both ads failed, so the spinner is hidden and NewsTitel opens without an
                        // ad.
                        override fun onAdFailedToLoad(i: Int) {
                            super.onAdFailedToLoad(i)
                            if (pDialog.isShowing()) {
                                pDialog.dismiss()
                            }
                            val i = Intent(this@DashBordActivity, NewsTitel::class.java)
                            startActivity(i)
                            finish()
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            if (pDialog.isShowing()) {
                                pDialog.dismiss()
                            }
                            if (AdmobInterstitialAd.isLoaded()) {
                                AdmobInterstitialAd.show()
                            }
                        }
                    })
                }

                override fun onAdLoaded(ad: Ad) {
                    if (pDialog.isShowing()) {
                        pDialog.dismiss()
                    }
                    if (FBmInterstitialAd.isAdLoaded) {
                        FBmInterstitialAd.show()
                    }
                }

                override fun onAdClicked(ad: Ad) {
                }

                override fun onLoggingImpression(ad: Ad) {
                }
            })

            // use this to load
            FBmInterstitialAd.loadAd()


        }

        val imgShare = findViewById<ImageView>(R.id.img_share)
        imgShare.setOnClickListener {
            // The referral prefix is added only when getAddres() returns true. Example: with code
            // ABC12 the text starts "Here is my referal code : ABC12. I Just Love this App:",
            // followed by the app name and the store link built from packageName.
            var refral = ""
            if (prefs!!.getAddres()) {
                refral = "Here is my referal code : " + prefs!!.getCode()
            }
            // A plain ACTION_SEND intent is started directly without a chooser, so the system
            // resolves which app receives the text.
            val i = Intent(android.content.Intent.ACTION_SEND)
            i.putExtra(android.content.Intent.EXTRA_TEXT,
                    refral + ". I Just Love this App:" + getString(R.string.app_name) + " Try it Now : https://play.google.com/store/apps/details?id=" + packageName)
            i.type = "text/plain"
            startActivity(i)
        }

        val imgRate = findViewById<ImageView>(R.id.img_rate)
        imgRate.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))) }

    }
}
