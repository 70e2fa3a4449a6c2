/*
 * Closes the given dialog whenever the view it is attached to is clicked.
 */
package com.fenlero.newscty.activity

import android.app.AlertDialog
import android.view.View

internal class DismissDialogClickListener constructor(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
