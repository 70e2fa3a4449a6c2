/*
 * Shows a FragmentHistory inside the shared content_custum_drawer layout under the title
 * "History". Both the system back key and the img_back icon start NotificationAct and finish this
 * activity, so leaving always lands on NotificationAct. showFragment puts the given fragment into
 * flContent.
 */
package com.fenlero.newscty.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.fenlero.newscty.R
import com.fenlero.newscty.frag.FragmentHistory

class HistoryActivity : AppCompatActivity() {
    private var currentFragment: Fragment? = null
    /**
     * Starts NotificationAct instead of popping the back stack, then finishes so this screen does
     * not remain behind it.
     */
    public override fun onBackPressed() {
        startActivity(Intent(this, NotificationAct::class.java))
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // Reuses the layout that holds the tv_name title, the img_back icon and the flContent
        // container.
        setContentView(R.layout.content_custum_drawer)
        val actionbar = supportActionBar
        actionbar!!.hide()

        findViewById<TextView>(R.id.tv_name).text = "History"
        currentFragment = FragmentHistory()
        showFragment(currentFragment as FragmentHistory)
        val imgBack = findViewById<ImageView>(R.id.img_back)
        imgBack.setOnClickListener {
            val i = Intent(this@HistoryActivity, NotificationAct::class.java)
            startActivity(i)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        }

    }
    /**
     * Replaces whatever is in flContent with mFragment and commits the transaction.
     */
    fun showFragment(mFragment: Fragment) {
        try {
            throw NullPointerException()
        } catch (e: Exception) {
            e.printStackTrace()
            val fm = supportFragmentManager
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.replace(R.id.flContent, mFragment)
            fragmentTransaction.commit()
        }

    }

}
