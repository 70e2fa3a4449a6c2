/*
 * Robolectric tests of the launcher dashboard and the login screen, run with every ad network
 * unfilled unless a test turns fill on. They click the dashboard's icons and follow where each one
 * leads: the ad paths end in LoginActivity or NewsTitel with the dashboard finished, while share
 * and rate send intents out. Login is checked through the code that SessionManager saves, which
 * the share text then reads, so the login helper must run before a dashboard whose share should
 * carry a code.
 */
package com.fenlero.newscty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.fenlero.newscty.R;

import com.facebook.ads.AdSettings;
import com.fenlero.newscty.activity.DashBordActivity;
import com.fenlero.newscty.activity.LoginActivity;
import com.fenlero.newscty.activity.NotificationAct;
import com.fenlero.newscty.helper.AppConfig;
import com.fenlero.newscty.helper.SessionManager;
import com.fenlero.newscty.news.NewsTitel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DashboardTest extends AppTestBase {

    /**
     * Each call creates, starts and resumes a fresh dashboard, so a later call sees any state
     * saved in between.
     */
    private DashBordActivity dashboard() {
        return Robolectric.setupActivity(DashBordActivity.class);
    }

    @Test
    public void launcherFromManifestOpensFullScreenDashboardWithBanner() throws Exception {
        // Setting the flag first lets the final assertion show that opening the dashboard clears
        // it.
        AppConfig.adShown = true;
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent from the manifest proves the dashboard is the app's entry
        // point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(DashBordActivity.class.getName(), launch.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(DashBordActivity.class, launch).setup().get();
        assertFalse(((AppCompatActivity) activity).getSupportActionBar().isShowing());
        // FLAG_FULLSCREEN must be set on the window attributes as well as the action bar being
        // hidden.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        for (int id : new int[] {R.id.img_more, R.id.img_edit, R.id.img_share, R.id.img_rate}) {
            assertTrue(activity.findViewById(id).hasOnClickListeners());
        }
        LinearLayout ads = activity.findViewById(R.id.li_ads);
        assertEquals(320, ((AdView) ads.getChildAt(0)).getAdSize().getWidth()); // the screen's width in dp
        assertFalse(AppConfig.adShown);

        // With AdMob fill on and the flag cleared, only the new dashboard's banner can set
        // bannerAdLoaded, once the looper runs its listener.
        AdRequest.setFill(true);
        AppConfig.bannerAdLoaded = false;
        dashboard();
        idle();
        assertTrue(AppConfig.bannerAdLoaded);
    }

    @Test
    public void backAsksBeforeExit() {
        DashBordActivity activity = dashboard();
        activity.onBackPressed();
        // First round: btn_stay closes the dialog and keeps the dashboard; second round: btn_exit
        // closes it and finishes the dashboard.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_stay).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreOpensLoginWhenNoAdFills() {
        DashBordActivity activity = dashboard();
        activity.findViewById(R.id.img_more).performClick();
        // With no ad filling, a dialog is up right after the click, and running the looper is
        // enough for login to start and the dashboard to finish.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertStarted(activity, LoginActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreOpensLoginWhenFacebookAdIsDismissed() {
        // Only Facebook fills here; the path that ends in a dismissed interstitial must also close
        // the dialog and open login.
        AdSettings.setFill(true);
        DashBordActivity activity = dashboard();
        activity.findViewById(R.id.img_more).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertStarted(activity, LoginActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editOpensNewsWhenAdmobFallbackIsClosed() {
        // Facebook stays unfilled from noAdsFill while AdMob fills, so the AdMob path must lead to
        // NewsTitel.
        AdRequest.setFill(true);
        DashBordActivity activity = dashboard();
        activity.findViewById(R.id.img_edit).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertStarted(activity, NewsTitel.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareCarriesTheCodeOfTheLoggedInMember() {
        DashBordActivity activity = dashboard();
        activity.findViewById(R.id.img_share).performClick();
        // Passing null accepts whatever was started; the action, type and text are checked
        // instead.
        Intent share = assertStarted(activity, null);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // With no saved code the text begins straight at ". I Just Love", so the referral part is
        // empty.
        assertEquals(". I Just Love this App:Newscty Try it Now : https://play.google.com/store/apps/details?id=app.fenlero.newscty",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Logging in saves ABC123, which the next dashboard's share puts after "Here is my referal
        // code : ".
        login("ABC123");
        activity = dashboard();
        activity.findViewById(R.id.img_share).performClick();
        assertTrue(assertStarted(activity, null).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Here is my referal code : ABC123. I Just Love this App:"));
    }

    @Test
    public void rateOpensStoreListing() {
        DashBordActivity activity = dashboard();
        activity.findViewById(R.id.img_rate).performClick();
        Intent rate = assertStarted(activity, null);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the store listing through the market scheme with the app's package.
        assertEquals("market://details?id=app.fenlero.newscty", rate.getDataString());
    }

    @Test
    public void loginRefusesAnEmptyCode() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // Clicking with the field untouched sends an empty code.
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter your code", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After the refusal nothing may be started and no code saved.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(new SessionManager(activity).getAddres());
    }

    @Test
    public void loginWithCodeOpensMemberArea() {
        LoginActivity activity = login("ABC123");
        assertStarted(activity, NotificationAct.class);
        assertTrue(activity.isFinishing());
        assertEquals("ABC123", new SessionManager(activity).getCode());
    }

    /**
     * Types code and clicks login on a fresh login screen; the started intent is left for the
     * caller to check.
     */
    private static LoginActivity login(String code) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        ((Button) activity.findViewById(R.id.btn_login)).performClick();
        return activity;
    }
}
