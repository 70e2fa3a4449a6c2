/*
 * Robolectric tests of the news grid, NewsTitel, and the feed screen, ContextPaper. A grid tap
 * stores the chosen category's title, feed URL and position in AppConfig and opens ContextPaper,
 * after whichever ad path applies or at once when offline. The feed tests point
 * AppConfig.selectedFeedUrl at a local MockWebServer serving an RSS channel. They then check that
 * the screen fetches it, lists each item's title and description and closes its loading dialog.
 */
package com.fenlero.newscty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.fenlero.newscty.R;

import com.facebook.ads.AdSettings;
import com.fenlero.newscty.activity.DashBordActivity;
import com.fenlero.newscty.helper.AppConfig;
import com.fenlero.newscty.news.ContextPaper;
import com.fenlero.newscty.news.NewsTitel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;

public class NewsTest extends AppTestBase {

    /**
     * Creates, starts and resumes a fresh grid screen.
     */
    private static NewsTitel grid() {
        return Robolectric.setupActivity(NewsTitel.class);
    }

    private static void tap(NewsTitel activity, int position) {
        GridView grid = activity.findViewById(R.id.list);
        // Clicks the laid-out cell at position and passes position as its id as well.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void gridShowsTheSixCategories() {
        NewsTitel activity = grid();
        assertFalse(activity.getSupportActionBar().isShowing());
        GridView grid = activity.findViewById(R.id.list);
        // Six categories; cell 5, the last, is labelled Recipes, and a banner sits in ad_fb.
        assertEquals(6, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(5, null, grid);
        assertEquals("Recipes", ((TextView) row.findViewById(R.id.txt)).getText().toString());
        assertTrue(((LinearLayout) activity.findViewById(R.id.ad_fb)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void tapOpensFeedWhenNoAdFills() {
        NewsTitel activity = grid();
        tap(activity, 2);
        // With no fill a dialog is up after the tap; after idle, cell 2 has stored Top News, its
        // markets feed and position 2.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertStarted(activity, ContextPaper.class);
        assertEquals("Top News", AppConfig.selectedTitle);
        assertEquals("https://www.business-standard.com/rss/markets-106.rss", AppConfig.selectedFeedUrl);
        assertEquals(2, AppConfig.selectedPosition);
    }

    @Test
    public void tapOpensFeedWhenFacebookAdIsDismissed() {
        // Facebook fills here; once its interstitial path ends, cell 4 has stored Business and
        // position 4.
        AdSettings.setFill(true);
        NewsTitel activity = grid();
        tap(activity, 4);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertStarted(activity, ContextPaper.class);
        assertEquals("Business", AppConfig.selectedTitle);
        assertEquals(4, AppConfig.selectedPosition);
    }

    @Test
    public void tapOpensFeedWhenAdmobFallbackIsClosed() {
        // Only AdMob fills, since Facebook stays unfilled from noAdsFill; cell 0 opens the feed as
        // Ajab Gajab.
        AdRequest.setFill(true);
        NewsTitel activity = grid();
        tap(activity, 0);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertStarted(activity, ContextPaper.class);
        assertEquals("Ajab Gajab", AppConfig.selectedTitle);
    }

    @Test
    public void tapOfflineOpensFeedAtOnce() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network the feed starts straight from the tap with no idle; cell 1 maps to City
        // news and the finance feed.
        shadowOf(manager).setActiveNetworkInfo(null);
        NewsTitel activity = grid();
        tap(activity, 1);
        assertStarted(activity, ContextPaper.class);
        assertEquals("City news", AppConfig.selectedTitle);
        assertEquals("https://www.business-standard.com/rss/finance-103.rss", AppConfig.selectedFeedUrl);
    }

    @Test
    public void backOpensDashboard() {
        NewsTitel activity = grid();
        // Back goes to the dashboard by explicit intent and finishes the grid.
        activity.onBackPressed();
        assertStarted(activity, DashBordActivity.class);
        assertTrue(activity.isFinishing());
    }

    /** Serves an RSS channel holding items and opens the feed screen on it. */
    private static ContextPaper feedScreen(MockWebServer server, String items) throws Exception {
        // The channel carries its own title and link outside any item, which FeedParser skips, so
        // only the given items become rows.
        server.enqueue(new MockResponse().setBody("<?xml version=\"1.0\"?><rss version=\"2.0\"><channel>"
                + "<title>City</title><link>http://example.org/</link>" + items + "</channel></rss>"));
        // The queued answer is served to the first request once the server starts; port 0 picks a
        // free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The feed screen reads its URL from AppConfig, so it must be set before setup.
        AppConfig.selectedFeedUrl = "http://127.0.0.1:" + server.getPort() + "/feed.rss";
        return Robolectric.setupActivity(ContextPaper.class);
    }

    @Test
    public void feedScreenListsTheServedItems() throws Exception {
        MockWebServer server = new MockWebServer();
        // The newline in the title is shown as a space, so "City\nnews" reads "City news".
        AppConfig.selectedTitle = "City\nnews";
        ContextPaper activity = feedScreen(server,
                "<item><title>Rain today</title><description>Bring an umbrella</description><link>http://example.org/1</link></item>"
                + "<item><title>Roads open</title><description>Traffic is back</description><link>http://example.org/2</link></item>");
        assertEquals("City news", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        ListView list = activity.findViewById(R.id.listview);
        // The list fills only after the download finishes, so the test waits for the adapter.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals("/feed.rss", server.takeRequest().getPath());
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the second item: its title goes to app_name and its description to app_size.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Roads open", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        assertEquals("Traffic is back", ((TextView) row.findViewById(R.id.app_size)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.img_back).performClick();
        // img_back finishes the feed screen.
        assertTrue(activity.isFinishing());
        server.shutdown();
    }

    @Test
    public void feedScreenShowsAnEmptyListForAFeedWithNoItems() throws Exception {
        MockWebServer server = new MockWebServer();
        AppConfig.selectedTitle = "City";
        ContextPaper activity = feedScreen(server, "");
        ListView list = activity.findViewById(R.id.listview);
        idleUntil(() -> list.getAdapter() != null);
        // A channel with no items still sets an adapter, with zero rows, and closes the dialog.
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.shutdown();
    }
}
