package com.fenlero.newscty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.ads.AdSettings;
import com.fenlero.newscty.helper.AppConfig;
import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric with no ads filling, as the stand-ins answer by default.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static {
        // Retrofit delivers callbacks on the main looper only on "Dalvik"; pretend so while it loads.
        String vm = System.getProperty("java.vm.name");
        try {
            System.setProperty("java.vm.name", "Dalvik");
            // Initialising the class now fixes its platform choice while the name reads Dalvik.
            Class.forName("retrofit2.Platform", true, AppTestBase.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        } finally {
            // Restored in finally, so the real name returns even when loading fails.
            System.setProperty("java.vm.name", vm);
        }
    }

    @Before
    public void noAdsFill() {
        // Each test starts with no fill on either network and an ad due; tests opt in to fills.
        AdSettings.setFill(false);
        AdRequest.setFill(false);
        AppConfig.adShown = false;
    }

    /** Runs the main looper until done holds, for answers that come from other threads. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, before failing.
        for (int i = 0; i < 500; i++) {
            // Idles before checking, so callbacks already posted run first.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that the activity started target next (any intent, for null) and returns the intent. */
    protected static Intent assertStarted(Activity activity, Class<? extends Activity> target) {
        // getNextStartedActivity removes the intent it returns, so each call checks the following
        // start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        if (target != null) {
            assertEquals(target.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }
}
