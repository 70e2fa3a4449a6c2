/*
 * The host's part of a start under Robolectric, which stands in for an Android device: launches the
 * manifest's launcher activity, taps the views named in the system property taps (id=text types into
 * a field, back presses back), launching each activity the app starts, then saves a screenshot of
 * the screen as target/screenshot.png and prints its texts. The README's start command runs it; the
 * test command does not.
 */
package com.fenlero.newscty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.equals("back")) {
                activity.onBackPressed();
            } else if (!tap.isEmpty()) {
                String[] idAndText = tap.split("=", 2);
                int id = context.getResources().getIdentifier(idAndText[0], "id", context.getPackageName());
                View view = activity.findViewById(id);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (view == null && dialog != null && dialog.isShowing()) {
                    view = dialog.findViewById(id);
                }
                if (idAndText.length == 2) {
                    ((TextView) view).setText(idAndText[1]);
                } else {
                    view.performClick();
                }
            }
            activity = settle(activity);
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("On screen: " + activity.getClass().getName() + "; screenshot: target/screenshot.png");
        printTexts(screen);
    }

    /** Launches an activity and each one it starts in turn, until the last one has settled. */
    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> target = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return settle(Robolectric.buildActivity(target, intent).setup().get());
    }

    private static Activity settle(Activity activity) throws Exception {
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? activity : launch(next);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
