/*
 * Drives a ThirdChannel in Robolectric and records the events it passes to the app's callbacks. Ad
 * loads and the SDK's config both arrive through posts on the paused main looper, so each test
 * calls idle where it wants them delivered. setUp calls init, which rereads every setting from
 * resources and so undoes the fields that tests blank. The helpers recorder, find and shownDialog
 * are shared with AdReportTest.
 */
package com.zw.fuse.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.callback.RewardTypeCallback;
import com.zw.fuse.callback.SplashCallback;
import com.zw.fuse.utils.ZWResUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThirdChannelTest {
    final List<String> events = new ArrayList<>();
    Activity activity;
    ThirdChannel channel;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        channel = new ThirdChannel();
        channel.init(activity, "app", "key", "secret");
        // Delivers the config that init asked for.
        idle();
    }

    static void idle() {
        // Runs the tasks now due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An app's callback that writes down each event with its arguments. */
    static <T> T recorder(Class<T> type, List<String> events) {
        // A dynamic proxy that logs every call; returning null suits these interfaces, whose
        // methods all return void.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // No-argument methods log their bare name; others add Arrays.toString, so
            // onRewardVerify(7, 3f, name) logs onRewardVerify[7, 3.0, name].
            events.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }));
    }

    /** The view under root that shows this text. */
    static View find(View root, String text) {
        // Depth-first, children in index order, first match wins; contentEquals compares the
        // CharSequence that getText gives.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing matches, so a missing view makes the caller's performClick throw a
        // NullPointerException.
        return null;
    }

    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only while it is showing, so a dismissed ad reads as
        // none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    View splashContainer() {
        // Null once the splash overlay is removed, which the splash tests assert.
        return activity.findViewById(ZWResUtil.getResId("zw_splashContainer", "id"));
    }

    @Test
    public void initReadsTheSettingsAndStartsTheSdk() {
        // A second init resets the config flag, which only idle sets again.
        channel.init(activity, "app", "key", "secret");
        assertFalse(TTMediationAdSdk.configLoadSuccess());
        idle();
        assertTrue(TTMediationAdSdk.configLoadSuccess());
        // The app's string resources for the seven settings, in the order TTAdManagerHolder reads
        // them.
        assertEquals(Arrays.asList("5001121", "887382965", "887382967", "945509744", "945494757", "945494759", "1"),
                Arrays.asList(TTAdManagerHolder.mAppId, TTAdManagerHolder.mAdSplash, TTAdManagerHolder.mAdSplashCode,
                        TTAdManagerHolder.mAdBanner, TTAdManagerHolder.mAdFullVideo, TTAdManagerHolder.mAdReward,
                        TTAdManagerHolder.mOrientation));
    }

    @Test
    public void onCreateBeforeTheConfigPreloadsWhenItArrives() {
        channel.init(activity, "app", "key", "secret");
        // onCreate comes before the config arrives; both ads below then show without another idle,
        // so they were loaded when the config came.
        channel.onCreate(activity);
        assertFalse(TTMediationAdSdk.configLoadSuccess());
        idle();
        channel.interstitialAd(activity, recorder(InterstitialCallback.class, events));
        channel.rewardAd(activity, recorder(RewardTypeCallback.class, events), 2);
        // Platform 100 and the full-screen unit id come back on show; the reward type 2 rides on
        // its event.
        assertEquals(Arrays.asList("onFullVideoAdShow[100, 945494757]", "onRewardedAdShow[2]"), events);
    }

    @Test
    public void splashShowsInItsContainerAndSkipTakesTheOverlayOff() {
        channel.splashAd(activity, recorder(SplashCallback.class, events));
        idle();
        assertEquals(Arrays.asList("onAdShow"), events);
        // Tapping the AD text is the click, and Skip ends the ad and removes the overlay.
        find(splashContainer(), "AD").performClick();
        find(splashContainer(), "Skip").performClick();
        assertEquals(Arrays.asList("onAdShow", "onAdClicked", "onAdSkip"), events);
        assertNull(splashContainer());
    }

    @Test
    public void splashDismissTakesTheOverlayOffAndDestroyStopsIt() {
        channel.splashAd(activity, recorder(SplashCallback.class, events));
        idle();
        // Advancing the main looper's clock by five seconds is expected to end the ad with
        // onAdDismiss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("onAdShow", "onAdDismiss"), events);
        assertNull(splashContainer());

        channel.splashAd(activity, recorder(SplashCallback.class, events));
        idle();
        // After onDestroy the same wait brings no second onAdDismiss.
        channel.onDestroy(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("onAdShow", "onAdDismiss", "onAdShow"), events);
    }

    @Test
    public void splashLoadFailureTakesTheOverlayOff() {
        // An empty unit id fails the load with code 40001; the static is restored by the next
        // setUp's init.
        TTAdManagerHolder.mAdSplash = "";
        channel.splashAd(activity, recorder(SplashCallback.class, events));
        // The overlay is up before the load answers and comes off on failure.
        assertNotNull(splashContainer());
        idle();
        assertEquals(Arrays.asList("onSplashAdLoadFail[40001, no ad unit id]"), events);
        assertNull(splashContainer());
        // With a null unit id no overlay is added at all, even before idle.
        TTAdManagerHolder.mAdSplash = null;
        channel.splashAd(activity, recorder(SplashCallback.class, events));
        assertNull(splashContainer());
    }

    @Test
    public void bannerLandsInItsContainerAndRelaysItsEvents() {
        FrameLayout container = new FrameLayout(activity);
        // Full width (-1 is MATCH_PARENT), 200 px tall.
        activity.addContentView(container, new FrameLayout.LayoutParams(-1, 200));
        channel.bannerAd(activity, recorder(BannerCallback.class, events), container);
        idle();
        // The banner sits as the container's only child until Close removes it.
        assertEquals(1, container.getChildCount());
        find(container, "AD").performClick();
        find(container, "Close").performClick();
        assertEquals(Arrays.asList("onAdShow", "onAdClicked", "onAdOpened", "onAdClosed"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void failedBannerEmptiesItsContainer() {
        FrameLayout container = new FrameLayout(activity);
        // A child from before the request, which the failure must remove too.
        container.addView(new View(activity));
        TTAdManagerHolder.mAdBanner = "";
        channel.bannerAd(activity, recorder(BannerCallback.class, events), container);
        idle();
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("onAdFailedToLoad[40001, no ad unit id]"), events);
    }

    @Test
    public void interstitialLoadsWhenNotReadyThenShowsAndEachCloseLoadsTheNext() {
        InterstitialCallback callback = recorder(InterstitialCallback.class, events);
        channel.interstitialAd(activity, callback);
        // No ad is ready yet, so the first call only starts a load.
        assertNull(shownDialog());
        idle();
        channel.interstitialAd(activity, callback);
        Dialog first = shownDialog();
        find(first.getWindow().getDecorView(), "AD").performClick();
        find(first.getWindow().getDecorView(), "Close").performClick();
        // The close starts the next load, which this idle completes, so the third call shows at
        // once.
        idle();
        assertEquals(Arrays.asList("onFullVideoAdShow[100, 945494757]", "onFullVideoAdClick", "onVideoComplete",
                "onFullVideoAdClosed"), events);
        channel.interstitialAd(activity, callback);
        assertNotNull(shownDialog());
    }

    @Test
    public void failedLoadsReachTheirCallbacks() {
        TTAdManagerHolder.mAdFullVideo = "";
        TTAdManagerHolder.mAdReward = "";
        channel.interstitialAd(activity, recorder(InterstitialCallback.class, events));
        channel.rewardAd(activity, recorder(RewardCallback.class, events));
        idle();
        // Both failures arrive with the code and message of the failed load.
        assertEquals(Arrays.asList("onFullVideoLoadFail[40001, no ad unit id]", "onRewardVideoLoadFail[40001, no ad unit id]"), events);
    }

    @Test
    public void rewardRelaysItsEventsAndTheVerifiedRewardThenLoadsTheNext() throws Exception {
        channel.onCreate(activity);
        idle();
        channel.rewardAd(activity, recorder(RewardCallback.class, events));
        Dialog dialog = shownDialog();
        find(dialog.getWindow().getDecorView(), "AD").performClick();
        // Back closes the full-screen dialog like its Close button.
        dialog.onBackPressed();
        idle();
        assertEquals(Arrays.asList("onRewardedAdShow", "onRewardClick", "onVideoComplete", "onRewardVerify[3.0, 金币]",
                "onRewardedAdClosed"), events);
        // Reads the channel's private listener field to call onRewardVerify directly with amount
        // 1, which arrives as the sixth event, 1.0.
        Field listener = ThirdChannel.class.getDeclaredField("mTTRewardedAdListener");
        listener.setAccessible(true);
        ((TTRewardedAdListener) listener.get(channel)).onRewardVerify(new RewardItem(1, "金币", new HashMap<>()));
        assertEquals("onRewardVerify[1.0, 金币]", events.get(5));
        // The close loaded the next reward ad, so this call shows it at once.
        channel.rewardAd(activity, recorder(RewardCallback.class, events));
        assertNotNull(shownDialog());
    }

    @Test
    public void rewardWithATypeCarriesItOnEveryEvent() {
        channel.onCreate(activity);
        idle();
        channel.rewardAd(activity, recorder(RewardTypeCallback.class, events), 7);
        Dialog dialog = shownDialog();
        find(dialog.getWindow().getDecorView(), "AD").performClick();
        dialog.dismiss();
        idle();
        // The type 7 given to rewardAd comes first on every event.
        assertEquals(Arrays.asList("onRewardedAdShow[7]", "onRewardClick[7]", "onVideoComplete[7]",
                "onRewardVerify[7, 3.0, 金币]", "onRewardedAdClosed[7]"), events);
    }

    @Test
    public void aNullCallbackShowsNothing() {
        channel.onCreate(activity);
        idle();
        // With null callbacks the test expects no dialog and no splash overlay.
        channel.interstitialAd(activity, null);
        channel.rewardAd(activity, (RewardCallback) null);
        channel.rewardAd(activity, null, 1);
        channel.splashAd(activity, null);
        assertNull(shownDialog());
        assertNull(splashContainer());
    }

    @Test
    public void onDestroyUnregistersTheConfigCallback() {
        channel.init(activity, "app", "key", "secret");
        // onCreate and onDestroy both run before the config arrives; the test expects that idle
        // then preloads nothing, so the interstitial call below shows no dialog.
        channel.onCreate(activity);
        channel.onDestroy(activity);
        idle();
        channel.interstitialAd(activity, recorder(InterstitialCallback.class, events));
        assertNull(shownDialog());
    }
}
