/*
 * Replacement for the KProgressHUD library, which no registry serves: a dialog with a spinner,
 * with only the members this app calls, under the short names it calls them by.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

public class KProgressHUD {
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.kprogresshud_hud);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** The spinner is the only style there is. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    /** setCancellable. */
    public KProgressHUD a(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /** setWindowColor: the colour behind the spinner. */
    public KProgressHUD b(int color) {
        dialog.findViewById(j.background).setBackgroundColor(color);
        return this;
    }

    /** setAnimationSpeed: the platform spinner keeps its own speed. */
    public KProgressHUD a(int scale) {
        return this;
    }

    /** setDimAmount: how far the screen behind darkens. */
    public KProgressHUD a(float dimAmount) {
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    /** show. */
    public KProgressHUD c() {
        dialog.show();
        return this;
    }

    /** isShowing. */
    public boolean b() {
        return dialog.isShowing();
    }

    /** dismiss. */
    public void a() {
        dialog.dismiss();
    }
}
