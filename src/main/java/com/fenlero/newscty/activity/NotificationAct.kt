/*
 * Shows a notification list fetched from the backend through Retrofit and Gson, along with an
 * AdMob banner, a Facebook interstitial with an AdMob interstitial fallback, navigation icons and
 * a logout dialog. Everything is wired in onCreate, which runs only when the network is available
 * and either hands off to AdHelper or calls loadNotifications. The notifications list backs the
 * ListView adapter and is refilled from the response callback. The task icon shows a progress
 * indicator and then an interstitial, and every ad path ends in BonusTask. SessionManager is
 * cleared on explicit logout and on an error response.
 */
package com.fenlero.newscty.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Toast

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
import com.fenlero.newscty.adapter.NotificationAdapter
import com.fenlero.newscty.api.ApiInterface
import com.fenlero.newscty.helper.AdHelper
import com.fenlero.newscty.helper.AppConfig
import com.fenlero.newscty.helper.SessionManager
import com.fenlero.newscty.model.NotiResponce
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.kaopiz.kprogresshud.KProgressHUD

class NotificationAct : AppCompatActivity() {

    /**
     * Assigned at the end of onCreate; Retrofit delivers callbacks on the main thread after
     * onCreate returns, so it is already set when loadNotifications fills it.
     */
    private var listNews: ListView? = null
    private var session: SessionManager? = null
    /**
     * Backing list for NotificationAdapter; cleared before each refill so repeated loads do not
     * stack entries.
     */
    private val notifications: ArrayList<NotiResponce> = ArrayList()
    private var adHelper: AdHelper? = null
    /**
     * Both interstitials are created in onCreate before any click listener can reach them.
     */
    lateinit var FBmInterstitialAd: InterstitialAd
    lateinit var AdmobInterstitialAd: com.google.android.gms.ads.InterstitialAd

    /**
     * Anchored adaptive banner size computed from the li_ads container width in dp, falling back
     * to the full screen width.
     */
    private val admobAdSize: AdSize
        get() {
            var adWidthPixels: Float
            val density: Float
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()

            display.getMetrics(outMetrics)
            density = outMetrics.density
            val adLayout = findViewById<LinearLayout>(R.id.li_ads)

            val widthPixels = adLayout.width.toFloat()
            adWidthPixels = widthPixels

            // If the ad hasn't been laid out, default to the full screen width
            if (widthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // Pixels to dp, truncated. For example, width 0, a 1080 px screen and density 2.75
            // give 392.7, so 392.
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_news)
        // Registers the device id held in a string resource with Facebook AdSettings so that
        // device gets test ads.
        AdSettings.addTestDevice(resources.getString(R.string.test_device))
        AdmobInterstitialAd = com.google.android.gms.ads.InterstitialAd(this)
        AdmobInterstitialAd.setAdUnitId(AppConfig.admobInterstitialId)
        AdSettings.addTestDevice(resources.getString(R.string.test_device))
        FBmInterstitialAd = InterstitialAd(this, AppConfig.fbInterstitialId)
        adHelper = AdHelper(this)
        session = SessionManager(this)

        // Offline, only a toast appears: there is no fetch and no banner, though the navigation
        // listeners below are still set.
        if (AppConfig.isNetworkAvailable(this)) {
            // If AdHelper is already showing, neither an ad nor the list load starts; on the ad
            // branch this activity never calls loadNotifications itself.
            if (!adHelper!!.isShowing()) {
                if (AppConfig.shouldShowAd()) {
                    adHelper!!.showAd(true)
                } else {
                    loadNotifications()
                }
            }
            AppConfig.adFlag = false
            val adLayout = findViewById<LinearLayout>(R.id.li_ads)

            // Read during onCreate, before layout, when li_ads usually still has width 0, so the
            // screen-width fallback in admobAdSize applies.
            AppConfig.loadBannerAd(this, adLayout, admobAdSize)
        } else {
            Toast.makeText(this, "no internet conncetion", Toast.LENGTH_SHORT).show()
        }

        val wallet = findViewById<ImageView>(R.id.wallet)
        wallet.setOnClickListener {
            val i = Intent(this@NotificationAct, WalletActivity::class.java)
            startActivity(i)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        val task = findViewById<ImageView>(R.id.task)
        task.setOnClickListener {
            // The progress indicator stays up until an ad loads or the AdMob fallback fails.
            val hud = KProgressHUD.create(this@NotificationAct)
            // The indicator cannot be cancelled by the user; only the ad callbacks below dismiss
            // it.
            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            hud.setCancellable(false)
            hud.setWindowColor(resources.getColor(R.color.background))
            hud.setAnimationSpeed(2)
            hud.setDimAmount(0.5f)
            hud.show()
            // The listener is attached on each tap before loadAd, replacing any earlier one.
            FBmInterstitialAd.setAdListener(object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {

                }

                // After the Facebook ad is closed, BonusTask opens and this activity finishes.
                override fun onInterstitialDismissed(ad: Ad) {
                    val i = Intent(this@NotificationAct, BonusTask::class.java)
                    startActivity(i)
                    finish()
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }


                // A Facebook failure moves to the AdMob interstitial, and the indicator stays up
                // until AdMob reports a result.
                override fun onError(ad: Ad, adError: AdError) {
                    AdmobInterstitialAd.loadAd(AdRequest.Builder().build())
                    AdmobInterstitialAd.setAdListener(object : AdListener() {

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            if (hud.isShowing()) {
                                hud.dismiss()
                            }
                            // The ad is shown only if AdMob confirms it is loaded.
                            if (AdmobInterstitialAd.isLoaded()) {
                                AdmobInterstitialAd.show()
                            }

                        }


                        // Even when neither network delivers an ad, the tap still leads to
                        // BonusTask.
                        override fun onAdFailedToLoad(errorCode: Int) {
                            super.onAdFailedToLoad(errorCode)
                            if (hud.isShowing()) {
                                hud.dismiss()
                            }
                            val i = Intent(this@NotificationAct, BonusTask::class.java)
                            startActivity(i)
                            finish()
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }

                        // Closing the AdMob ad leads to BonusTask the same way as closing the
                        // Facebook ad.
                        override fun onAdClosed() {
                            super.onAdClosed()
                            val i = Intent(this@NotificationAct, BonusTask::class.java)
                            startActivity(i)
                            finish()
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

                        }
                    })
                }

                // Dismisses the indicator before showing the ad so it does not sit above the
                // interstitial.
                override fun onAdLoaded(ad: Ad) {
                    if (hud.isShowing()) {
                        hud.dismiss()
                    }
                    if (FBmInterstitialAd.isAdLoaded()) {
                        FBmInterstitialAd.show()
                    }

                }

                override fun onAdClicked(ad: Ad) {

                }

                override fun onLoggingImpression(ad: Ad) {

                }
            })
            // The load starts only after the listener is set, so no callback is missed.
            FBmInterstitialAd.loadAd()
        }


        val group = findViewById<ImageView>(R.id.group)
        group.setOnClickListener {
            val i = Intent(this@NotificationAct, GroupActivity::class.java)
            startActivity(i)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }


        val history = findViewById<ImageView>(R.id.history)
        history.setOnClickListener {
            val i = Intent(this@NotificationAct, HistoryActivity::class.java)
            startActivity(i)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        }

        val img_logout = findViewById<ImageView>(R.id.img_logout)
        // Asks for confirmation in a custom layout; the dialog is not cancelable, so one of its
        // two buttons must be pressed.
        img_logout.setOnClickListener {//show dialog

            val inflater = layoutInflater

            val dialoglayout = inflater.inflate(R.layout.logout_dialog, null)
            val btnyes = dialoglayout.findViewById<Button>(R.id.btnyes)
            val btnno = dialoglayout.findViewById<Button>(R.id.btnno)

            val builder = AlertDialog.Builder(this@NotificationAct)
            builder.setView(dialoglayout)
            builder.setCancelable(false)
            val dialog = builder.create()
            val dialogWindow = dialog.getWindow()!!

            // A transparent window lets the custom layout's own background show.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()

            btnno.setOnClickListener(DismissDialogClickListener(dialog))

            btnyes.setOnClickListener {
                // Clears the session, then opens LoginActivity with CLEAR_TOP and NEW_TASK, and
                // finishes this activity.
                session!!.logout()
                val i = Intent(this@NotificationAct, LoginActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)
                finish()
            }
        }
        val img_back = findViewById<ImageView>(R.id.img_back)
        img_back.setOnClickListener {
            // Opens the dashboard without finishing this activity.
            val startMain = Intent(this, DashBordActivity::class.java)

            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            startActivity(startMain)

        }

        listNews = findViewById<ListView>(R.id.list_news)
    }

    /**
     * Replaces the default back behaviour: super is not called, so this activity stays on the
     * stack and the dashboard starts on top of it.
     */
    override fun onBackPressed() {
        val startMain = Intent(this, DashBordActivity::class.java)

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        startActivity(startMain)
    }

    /**
     * Shows a blocking indicator, enqueues the notifications request, and dismisses the indicator
     * in both onResponse and onFailure.
     */
    private fun loadNotifications() {
        val loading = KProgressHUD.create(this)
        loading.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        loading.setCancellable(false)
        loading.setWindowColor(resources.getColor(R.color.background))
        loading.setAnimationSpeed(2)
        loading.setDimAmount(0.5f)
        loading.show()
        val requestInterface = createApiService()

        val call = requestInterface.getNotifications()

        call.enqueue(object : Callback<NotiResponce> {
            override fun onResponse(
                call: Call<NotiResponce>,
                response: Response<NotiResponce>
            ) {
                loading.dismiss()
                // A non-2xx answer has no body and leaves the list as it is.
                val resource = response.body() ?: return
                // A null ex marks a normal result; any other value goes to the branch below.
                if (resource.ex == null) {
                    try {
                        // Only status 200 refills the list; other 2xx codes leave it unchanged.
                        if (response.code() == 200) {
                            notifications.clear()
                            // One entry is added for each item in notificationlists, and each
                            // entry holds the whole response list; the adapter is rebuilt and
                            // rebound on every pass. An empty list leaves the view with no adapter
                            // set here.
                            for (i in 0 until resource.notificationlists!!.size) {

                                val noti = NotiResponce()
                                noti.notificationlists = resource.notificationlists!!
                                notifications.add(noti)
                                val adapter = NotificationAdapter(
                                    this@NotificationAct,
                                    R.layout.row_notification,
                                    notifications
                                )
                                listNews!!.adapter = adapter


                            }
                        }
                    } catch (e: Exception) {
                    }

                } else {
                    // Only ex equal to "01", ignoring case, logs the user out and returns to
                    // LoginActivity; any other ex value is ignored.
                    if (resource.ex!!.equals("01", ignoreCase = true)) {
                        Toast.makeText(this@NotificationAct, "Something went wrong", Toast.LENGTH_SHORT).show()
                        session!!.logout()
                        val i = Intent(this@NotificationAct, LoginActivity::class.java)
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(i)
                        finish()
                    }

                }
            }

            // On transport failure the indicator is dismissed and the call cancelled; a toast
            // appears only when the throwable's text matches that SocketException string exactly,
            // and other failures stay silent.
            override fun onFailure(call: Call<NotiResponce>, t: Throwable) {
                loading.dismiss()
                call.cancel()
                if (t.toString().equals("java.net.SocketException: Network is unreachable", ignoreCase = true)) {
                    Toast.makeText(this@NotificationAct, "Network is Unrechable", Toast.LENGTH_LONG).show()
                }
            }
        })

    }

    /**
     * Builds a new Retrofit instance on every call, using the base URL from AppConfig and a Gson
     * converter.
     */
    fun createApiService(): ApiInterface {

        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(AppConfig.baseUrl())
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        val retrofit = retrofitBuilder.build()
        return retrofit.create(ApiInterface::class.java)
    }


}
