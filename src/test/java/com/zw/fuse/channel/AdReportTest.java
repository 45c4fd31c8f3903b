/*
 * Checks that ad clicks and reward events end up as form reports at a local ad server. setUp
 * points ZWServerHelper at that server, so each report keeps its URL's path but reaches the test.
 * The test then triggers banner, splash, interstitial and reward ads and compares the reports that
 * arrive.
 */
package com.zw.fuse.channel;

import static com.zw.fuse.channel.ThirdChannelTest.find;
import static com.zw.fuse.channel.ThirdChannelTest.idle;
import static com.zw.fuse.channel.ThirdChannelTest.recorder;
import static com.zw.fuse.channel.ThirdChannelTest.shownDialog;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.callback.SplashCallback;
import com.zw.fuse.utils.ZWResUtil;
import com.zw.fuse.utils.ZWServerHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class AdReportTest {
    final List<String> events = new ArrayList<>();
    AdServer server;
    Activity activity;
    ThirdChannel channel;

    @Before
    public void setUp() throws Exception {
        server = new AdServer(0);
        ZWServerHelper.mServerAddress = server.address();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        channel = new ThirdChannel();
        channel.init(activity, "app-7", "key", "secret");
        // onCreate before idle lets the config arriving on the main looper preload the ads, so the
        // interstitial and reward below show at once.
        channel.onCreate(activity);
        idle();
    }

    @After
    public void tearDown() {
        // The address is static, so it is cleared for the other tests.
        ZWServerHelper.mServerAddress = null;
        server.stop();
    }

    /** The reports, in the order that they are sent, once this many have arrived. */
    List<String> reports(int count) throws InterruptedException {
        // Polls every 50 ms, at most 100 times (about 5 seconds); if fewer than count arrive, the
        // shorter list fails the assertion.
        for (int i = 0; i < 100 && server.reports.size() < count; i++) {
            Thread.sleep(50);
        }
        List<String> reports = new ArrayList<>();
        for (Map<String, String> report : server.reports) {
            reports.add(report.toString());
        }
        // Reports come from separate threads in no fixed order, so they are sorted as strings:
        // clickAd sorts before read, the three clicks sort by unit id, and read sorts before
        // readtry since a comma sorts before t.
        Collections.sort(reports);
        return reports;
    }

    @Test
    public void clicksShowsAndRewardsReachTheAdServer() throws Exception {
        FrameLayout banner = new FrameLayout(activity);
        activity.addContentView(banner, new FrameLayout.LayoutParams(-1, 200));
        channel.bannerAd(activity, recorder(BannerCallback.class, events), banner);
        channel.splashAd(activity, recorder(SplashCallback.class, events));
        idle();
        find(banner, "AD").performClick();
        find(activity.findViewById(ZWResUtil.getResId("zw_splashContainer", "id")), "AD").performClick();
        channel.interstitialAd(activity, recorder(InterstitialCallback.class, events));
        find(shownDialog().getWindow().getDecorView(), "AD").performClick();
        shownDialog().dismiss();
        channel.rewardAd(activity, recorder(RewardCallback.class, events));
        shownDialog().dismiss();
        idle();
        // Each report carries the app id from init, platform 100 and the unit id from the app's
        // resources; the reward reports have an empty adType.
        assertEquals(List.of(
                "{path=/single/v1/clickAd, appId=app-7, adNetworkPlatformId=100, adNetworkRitId=887382965, adType=splash}",
                "{path=/single/v1/clickAd, appId=app-7, adNetworkPlatformId=100, adNetworkRitId=945494757, adType=interstitial}",
                "{path=/single/v1/clickAd, appId=app-7, adNetworkPlatformId=100, adNetworkRitId=945509744, adType=banner}",
                "{path=/single/v1/read, appId=app-7, adNetworkPlatformId=100, adNetworkRitId=945494759, adType=}",
                "{path=/single/v1/readtry, appId=app-7, adNetworkPlatformId=100, adNetworkRitId=945494759, adType=}"),
                reports(5));
    }
}
