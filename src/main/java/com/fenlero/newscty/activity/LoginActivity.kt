/*
 * Takes a member code from the login form, saves it through SessionManager and opens
 * NotificationAct with a fade; an empty or blank entry only shows a toast.
 */
package com.fenlero.newscty.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.fenlero.newscty.R
import com.fenlero.newscty.helper.SessionManager

/**
 * Logs a member in with their code and opens the member area.
 */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        setContentView(R.layout.activity_login)

        val etCode = findViewById<EditText>(R.id.et_code)
        findViewById<Button>(R.id.btn_login).setOnClickListener {
            // Trimming makes an entry of only spaces count as empty, so "  " is refused just like
            // "".
            val code = etCode.text.toString().trim()
            if (code.isEmpty()) {
                Toast.makeText(this, "Please enter your code", Toast.LENGTH_SHORT).show()
            } else {
                SessionManager(this).setCode(code)
                startActivity(Intent(this, NotificationAct::class.java))
                // Finishing drops the login screen, so back from the member area does not land on
                // it again.
                finish()
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }
    }
}
