/*
 * Robolectric tests of the member area, NotificationAct, against a local MockWebServer that
 * answers the notifications request. Before each test the server starts on a free loopback port,
 * AppConfig.baseUrl is pointed at it through a system property and a member code is saved. After
 * the test the property is cleared and the server stopped. Most tests set AppConfig.adShown so no
 * interstitial is due and the screen requests at once, while one leaves it false to follow the
 * ad-then-restart path. Answers arrive on another thread, so waits go through idleUntil rather
 * than a single idle.
 */
package com.fenlero.newscty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.fenlero.newscty.R;

import com.fenlero.newscty.activity.BonusTask;
import com.fenlero.newscty.activity.DashBordActivity;
import com.fenlero.newscty.activity.GroupActivity;
import com.fenlero.newscty.activity.HistoryActivity;
import com.fenlero.newscty.activity.LoginActivity;
import com.fenlero.newscty.activity.NotificationAct;
import com.fenlero.newscty.activity.WalletActivity;
import com.fenlero.newscty.frag.FragmentHistory;
import com.fenlero.newscty.frag.GroupFragment;
import com.fenlero.newscty.helper.AppConfig;
import com.fenlero.newscty.helper.SessionManager;
import com.google.android.gms.ads.AdView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;

public class MemberAreaTest extends AppTestBase {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which getPort then reads back.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // AppConfig.baseUrl returns this property when it is set, so the screen's requests go to
        // this server.
        System.setProperty("newscty.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
        // A saved code makes the member logged in, which the logout test relies on before its
        // first click.
        new SessionManager(RuntimeEnvironment.getApplication()).setCode("ABC123");
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("newscty.baseUrl");
        server.shutdown();
    }

    private void answer(String json) {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    private static ListView listOf(Activity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.list_news);
        // The adapter is set only once the answer has been handled on the main looper, so the test
        // waits for it.
        idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static String row(ListView list, int position) {
        // Builds a fresh row with no convertView; the cast expects the returned row itself to be
        // the TextView.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void listsTheServersNotifications() throws Exception {
        AppConfig.adShown = true;
        // Three strings give three rows, so row 0 is "Welcome" and row 2 is "New group".
        answer("{\"ex\":null,\"notificationlists\":[\"Welcome\",\"Bonus ready\",\"New group\"]}");
        NotificationAct activity = Robolectric.setupActivity(NotificationAct.class);

        ListView list = listOf(activity);
        // takeRequest returns the recorded request, showing that the path is notifications under
        // the base URL.
        assertEquals("/notifications", server.takeRequest().getPath());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Welcome", row(list, 0));
        assertEquals("New group", row(list, 2));
        // The dialog shown while loading must be closed, and a banner must be placed in li_ads.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((LinearLayout) activity.findViewById(R.id.li_ads)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void dueAdIsShownFirstThenTheScreenStartsAgainAndLists() throws Exception {
        // adShown stays false from noAdsFill, so the ad is due: it is marked shown, no request is
        // made, and with no fill the screen restarts itself and finishes.
        answer("{\"ex\":null,\"notificationlists\":[\"Welcome\"]}");
        NotificationAct activity = Robolectric.setupActivity(NotificationAct.class);
        idle();
        assertTrue(AppConfig.adShown);
        assertEquals(0, server.getRequestCount());
        assertTrue(activity.isFinishing());

        Intent again = assertStarted(activity, NotificationAct.class);
        // The restarted screen is built from the very intent it started; the ad is no longer due,
        // so it requests and lists.
        NotificationAct restarted = Robolectric.buildActivity(NotificationAct.class, again).setup().get();
        assertEquals("Welcome", row(listOf(restarted), 0));
    }

    @Test
    public void offlineShowsToast() {
        AppConfig.adShown = true;
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes isNetworkAvailable false, so only a toast appears and the
        // server sees no request.
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.setupActivity(NotificationAct.class);
        assertEquals("no internet conncetion", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void errorCode01EndsTheSession() throws Exception {
        AppConfig.adShown = true;
        // Error code 01 must show a toast, clear the saved code and send the member to login,
        // finishing this screen.
        answer("{\"ex\":\"01\"}");
        NotificationAct activity = Robolectric.setupActivity(NotificationAct.class);
        idleUntil(activity::isFinishing);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(new SessionManager(activity).getAddres());
        assertClearsTop(assertStarted(activity, LoginActivity.class));
    }

    private static void assertClearsTop(Intent intent) {
        // Exact equality requires these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void serverErrorLeavesTheListEmpty() throws Exception {
        AppConfig.adShown = true;
        // A 500 answer leaves no adapter and keeps the screen open once the loading dialog hides.
        server.enqueue(new MockResponse().setResponseCode(500));
        NotificationAct activity = Robolectric.setupActivity(NotificationAct.class);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(((ListView) activity.findViewById(R.id.list_news)).getAdapter());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unreachableServerHidesTheHudWithoutToast() throws Exception {
        AppConfig.adShown = true;
        // Shutting the server down first makes the request fail to connect; the dialog still hides
        // and no toast is shown.
        server.shutdown();
        Robolectric.setupActivity(NotificationAct.class);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        AppConfig.adShown = true;
        NotificationAct activity = Robolectric.setupActivity(NotificationAct.class);
        // Each assertStarted takes the next started intent, so the checks must follow the click
        // order.
        activity.findViewById(R.id.wallet).performClick();
        assertStarted(activity, WalletActivity.class);
        activity.findViewById(R.id.group).performClick();
        assertStarted(activity, GroupActivity.class);
        activity.findViewById(R.id.history).performClick();
        assertStarted(activity, HistoryActivity.class);
        activity.findViewById(R.id.img_back).performClick();
        assertStarted(activity, DashBordActivity.class);
        activity.onBackPressed();
        assertStarted(activity, DashBordActivity.class);

        activity.findViewById(R.id.task).performClick();
        // Task starts its screen only after the looper runs, and unlike the other buttons it also
        // finishes the member area.
        idle();
        assertStarted(activity, BonusTask.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void memberScreensShowTheirTitleAndReturnToMemberArea() {
        // Group and History must show their titles and put their fragment in flContent; back and
        // img_back each return to NotificationAct and finish.
        GroupActivity group = Robolectric.setupActivity(GroupActivity.class);
        assertScreen(group, "Group History");
        assertTrue(group.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof GroupFragment);
        group.onBackPressed();
        assertStarted(group, NotificationAct.class);
        assertTrue(group.isFinishing());

        HistoryActivity history = Robolectric.setupActivity(HistoryActivity.class);
        assertScreen(history, "History");
        assertTrue(history.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof FragmentHistory);
        history.findViewById(R.id.img_back).performClick();
        assertStarted(history, NotificationAct.class);
        assertTrue(history.isFinishing());

        // WalletActivity and its subclass BonusTask differ only in the title they show.
        assertScreen(Robolectric.setupActivity(WalletActivity.class), "Wallet");
        BonusTask task = Robolectric.setupActivity(BonusTask.class);
        assertScreen(task, "Bonus Task");
        task.findViewById(R.id.img_back).performClick();
        assertStarted(task, NotificationAct.class);
        assertTrue(task.isFinishing());
    }

    private static void assertScreen(AppCompatActivity activity, String title) {
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // The action bar must also be hidden.
        assertFalse(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void logoutAsksThenEndsTheSession() {
        AppConfig.adShown = true;
        NotificationAct activity = Robolectric.setupActivity(NotificationAct.class);
        activity.findViewById(R.id.img_logout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // btnno closes the dialog and keeps the code; btnyes then clears the code and opens login
        // on a cleared task.
        dialog.findViewById(R.id.btnno).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(new SessionManager(activity).getAddres());

        activity.findViewById(R.id.img_logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnyes).performClick();
        assertFalse(new SessionManager(activity).getAddres());
        assertClearsTop(assertStarted(activity, LoginActivity.class));
        assertTrue(activity.isFinishing());
    }
}
