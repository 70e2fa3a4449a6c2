/*
 * Lays out a titled member screen with the action bar hidden; subclasses change only the title by
 * overriding screenTitle, as BonusTask does with "Bonus Task".
 */
package com.fenlero.newscty.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.fenlero.newscty.R

/**
 * A plain member-area screen under its title; back and img_back return to NotificationAct.
 */
open class WalletActivity : AppCompatActivity() {
    protected open val screenTitle = "Wallet"

    /**
     * Starts NotificationAct by explicit intent instead of relying on the back stack, then
     * finishes this screen.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, NotificationAct::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        setContentView(R.layout.content_custum_drawer)
        // The !! throws if the theme gives the activity no action bar.
        supportActionBar!!.hide()

        findViewById<TextView>(R.id.tv_name).text = screenTitle
        findViewById<ImageView>(R.id.img_back).setOnClickListener { onBackPressed() }
    }
}
