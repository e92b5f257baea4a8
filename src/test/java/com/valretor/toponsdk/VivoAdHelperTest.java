/*
 * Checks the helper on a Robolectric activity: banner placement and visibility, the messages Unity
 * receives for interstitial and reward shows, readiness flags and load retries. The ad classes
 * answer by posting to the main looper, so the tests idle the looper, or run one task, before
 * asserting. Failures are injected through the vivo.failLoads system property, which loads count
 * down.
 */
package com.valretor.toponsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VivoAdHelperTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with a fresh activity,
     * container and helper.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final VivoAdHelper helper = new VivoAdHelper(activity, container);

    @After
    public void clearFailures() {
        // The property lasts for the whole JVM and only loads count it down, so a leftover count
        // would make loads fail in the next test.
        System.clearProperty("vivo.failLoads");
    }

    /** Runs what the main looper holds, the delayed retries included. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
    }

    /** The messages that reached Unity, as gameObject.method(message). */
    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static long errorsLogged(String prefix) {
        // The retry test counts failed loads of each kind by the lines logged with these prefixes.
        return ShadowLog.getLogsForTag("Topon_ViVo_Ads").stream().filter(item -> item.msg.startsWith(prefix)).count();
    }

    private int bannerGravity() {
        return ((FrameLayout.LayoutParams) container.getChildAt(0).getLayoutParams()).gravity;
    }

    @Test
    public void loadedBannerShowsAtTheBottom() {
        helper.loadBanner();
        idle();
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, bannerGravity());
    }

    @Test
    public void interstitialPlaysThroughToClose() {
        helper.loadInterstitial();
        idle();
        assertTrue(helper.isInterstitialReady());
        helper.showInterstitial();
        idle();
        assertEquals(Arrays.asList("UnityAdsObj.interstitialAdShow()", "UnityAdsObj.adsClose()"), unityMessages());
    }

    @Test
    public void rewardVideoGrantsTheReward() {
        helper.loadRewardVideo();
        idle();
        helper.showRewardVideo();
        idle();
        assertEquals(Arrays.asList("UnityAdsObj.onReward()", "UnityAdsObj.adsClose()"), unityMessages());
    }

    @Test
    public void bannerPlacementAndVisibilityRules() {
        helper.showBanner();
        assertEquals(0, container.getChildCount());

        // Position 1 puts the banner at the top, while the default, as the first test shows, is
        // the bottom.
        helper.bannerPosition = 1;
        helper.loadBanner();
        idle();
        View banner = container.getChildAt(0);
        assertEquals(Gravity.TOP | Gravity.CENTER, bannerGravity());

        helper.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        // Showing again reuses the hidden view rather than adding a second one.
        helper.showBanner();
        assertEquals(1, container.getChildCount());
        assertSame(banner, container.getChildAt(0));
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void showingWithoutACachedAdTellsUnity() {
        helper.showInterstitial();
        helper.showRewardVideo();
        helper.loadInterstitial();
        // Loads answer through the looper, which is never idled here, so this show still finds no
        // cached ad and gives the third message.
        helper.showInterstitial();
        assertEquals(Arrays.asList("UnityAdsObj.noInterstitialAds()", "UnityAdsObj.noRewardAds()",
                "UnityAdsObj.noInterstitialAds()"), unityMessages());
    }

    @Test
    public void readinessClearsOnShowAndReturnsAfterTheReload() {
        helper.loadInterstitial();
        helper.loadRewardVideo();
        idle();
        helper.showInterstitial();
        // runOneTask runs only the first posted show callback, so readiness is checked after the
        // show started but before it closed. The later idle runs the rest, and both kinds are
        // ready again without another load call from the test.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(helper.isInterstitialReady());
        idle();
        helper.showRewardVideo();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(helper.isRewardReady());
        idle();
        assertTrue(helper.isInterstitialReady());
        assertTrue(helper.isRewardReady());
    }

    @Test
    public void failedLoadsAreRetriedElevenTimesAtMost() {
        // Both kinds draw on the same count. Each makes one load and eleven retries, 24 loads in
        // all, leaving 76, so every attempt fails.
        System.setProperty("vivo.failLoads", "100");
        helper.loadInterstitial();
        helper.loadRewardVideo();
        // Within two simulated seconds no retry has failed yet, so only the first failure of each
        // kind is logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, errorsLogged("Interstitial Ads Error"));
        assertEquals(1, errorsLogged("Reward Ads Error"));
        idle();
        assertEquals(12, errorsLogged("Interstitial Ads Error"));
        assertEquals(12, errorsLogged("Reward Ads Error"));
        assertFalse(helper.isInterstitialReady());
        assertFalse(helper.isRewardReady());
    }

    @Test
    public void aRetryThatSucceedsMakesTheAdReady() {
        // The interstitial load takes the count from 2 to 1 and the reward load from 1 to 0, so
        // each fails once and its first retry is served.
        System.setProperty("vivo.failLoads", "2");
        helper.loadInterstitial();
        helper.loadRewardVideo();
        idle();
        assertTrue(helper.isInterstitialReady());
        assertTrue(helper.isRewardReady());
    }
}
