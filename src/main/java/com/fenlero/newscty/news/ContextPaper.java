/*
 * Shows the articles of one RSS feed that was chosen on another screen. onCreate reads the feed's
 * title and URL from the shared AppConfig fields, requests a banner sized to the screen width, and
 * then starts LoadFeedTask. The task shows a spinner that cannot be cancelled, parses the feed on
 * a worker thread into entries, then passes the list to NewsListAdapter and dismisses the spinner.
 * AppConfig.selectedTitle and selectedFeedUrl must be set before this activity starts. The spinner
 * is kept in an activity field so that onDestroy can also dismiss it.
 */
package com.fenlero.newscty.news;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.fenlero.newscty.R;

import com.google.android.gms.ads.AdSize;
import com.fenlero.newscty.helper.AppConfig;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

public class ContextPaper extends FragmentActivity {

    protected ListView listView;
    protected List<FeedEntry> entries;
    protected FeedParser feedParser = new FeedParser();
    protected String currentTitle = "";
    private KProgressHUD progressHud;
    private TextView titleView;
    private ImageView backImage;
    private LinearLayout adLayout;

    /**
     * Configures the process-wide ImageLoader singleton, and it runs on every onCreate of this
     * activity. Disk cache files are named by an MD5 hash of the image URI, and the cache is
     * capped at 50 MiB. LIFO order loads the most recently requested image first.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();

        ImageLoader.getInstance().init(config.build());
    }

    /**
     * Converts the screen width from pixels to density-independent pixels for the adaptive banner.
     * For example, 1080 px at density 3.0 gives 360 dp, and the int cast drops any fraction.
     */
    private AdSize buildAdSize() {

        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        return  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        initImageLoader(this);
        entries = new ArrayList<FeedEntry>();
        adLayout = (LinearLayout) findViewById(R.id.ad_fb);
        listView = (ListView) findViewById(R.id.listview);
        backImage = (ImageView) findViewById(R.id.img_back);
        titleView = (TextView) findViewById(R.id.tv_name);

        // Line breaks in the shared title are replaced by spaces before display, so "Top\nNews"
        // shows as "Top News".
        if(AppConfig.selectedTitle.contains("\n")) {
            String newStr = AppConfig.selectedTitle.replace("\n", " ");
            titleView.setText(newStr);
        } else {
            titleView.setText(AppConfig.selectedTitle);
        }

        // The shared loaded flag is cleared before this screen's banner is requested.
        AppConfig.bannerAdLoaded = false;
        AppConfig.loadBannerAd(this, adLayout, buildAdSize());

        LoadFeedTask task = new LoadFeedTask(this);
        task.execute();

        registerForContextMenu(listView);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The task can still be running when the activity is destroyed, so its spinner is
        // dismissed here as well as in onPostExecute.
        if(progressHud != null) {
            if(progressHud.isShowing()) {
                progressHud.dismiss();
            }
        }
    }

    /**
     * A non-static inner class, so it can write the activity's entries and progressHud fields
     * directly.
     */
    public class LoadFeedTask extends AsyncTask<Void, Void, Void> {

        Context context;

        LoadFeedTask(Context con) {
            this.context = con;
            // The spinner is created in the constructor so it exists before execute() calls
            // onPreExecute.
            progressHud = KProgressHUD.create(con);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            progressHud.setCancellable(false);
            progressHud.setWindowColor(getResources().getColor(R.color.background));
            progressHud.setAnimationSpeed(2);
            progressHud.setDimAmount(0.5f);
            progressHud.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a worker thread and replaces the empty list created in onCreate with the
            // parser's result for the shared feed URL.
            entries = feedParser.parse(AppConfig.selectedFeedUrl);
            Log.d("rss", entries.size()+"");
            // The first link is logged only when at least one entry was parsed, so an empty feed
            // never indexes out of range.
            if (!entries.isEmpty()) {
                Log.d("rss", "" + entries.get(0).getLink());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Runs on the main thread after parsing finishes; an empty list gives an empty
            // ListView.
            NewsListAdapter adapter = new NewsListAdapter(context, entries);
            listView.setAdapter(adapter);

            if(progressHud != null) {
                if (progressHud.isShowing()) {
                    progressHud.dismiss();
                }
            }
        }

    }
}
