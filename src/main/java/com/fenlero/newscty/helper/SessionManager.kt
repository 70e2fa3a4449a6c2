package com.fenlero.newscty.helper

import android.content.Context

/**
 * The logged-in member's session, kept in SharedPreferences.
 */
class SessionManager(context: Context) {
    /**
     * logout clears this whole file, not just the code.
     */
    private val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    fun setCode(code: String) {
        prefs.edit().putString(KEY_CODE, code).apply()
    }

    /**
     * Null until a code is set and again after logout.
     */
    fun getCode(): String? = prefs.getString(KEY_CODE, null)

    /** Whether a member is logged in, that is, a code is saved. */
    fun getAddres(): Boolean = getCode() != null

    fun logout() {
        prefs.edit().clear().apply()
    }

    private companion object {
        const val KEY_CODE = "code"
    }
}
