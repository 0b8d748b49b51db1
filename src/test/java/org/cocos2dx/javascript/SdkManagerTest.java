/*
 * Robolectric tests that build AppActivity through its full start-up before each test, then call
 * SdkManager's static methods the way the game's script does. They assert on PlatformManager's
 * public static fields and on the logs, toasts and dialogs that Robolectric captures. Each test
 * starts with whatever onCreate's preloads left behind, so a show call uses up a slot that
 * onCreate filled. Static fields outlive a test in the same JVM, which is why startGame empties
 * them before it builds the activity.
 */
package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sfplay.lib_commons.Platform;
import com.sfplay.sdk_manager.PlatformManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Drives SdkManager as the game's script does, on the app that Robolectric starts from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
    /**
     * Kept so that a test can drive pause and resume on the same activity instance.
     */
    private ActivityController<AppActivity> controller;
    private AppActivity game;

    @Before
    public void startGame() {
        // The stand-in and SdkManager keep static state from test to test.
        PlatformManager.shown.clear();
        // These are cleared before setup(), not after, because onCreate's preloads fill them
        // again; clearing afterwards would remove the slots that the show tests use.
        PlatformManager.videoSlots.clear();
        PlatformManager.insertSlots.clear();
        // Restored to its starting value, since SdkManager can change this static field during an
        // earlier test.
        SdkManager.loadFirst = true;
        // setup() takes the activity through create, start and resume, so AppActivity.onCreate and
        // onResume have both run by the time a test begins.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        game = controller.get();
    }

    /**
     * Returns the messages logged under one tag, in the order they were logged; Robolectric resets
     * its log between tests, so only this test's lines appear.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void appStartsTheAdSdksAndHandsOnItsLifecycle() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SfApplication);
        assertSame(RuntimeEnvironment.getApplication(), SdkManager.context);
        assertEquals(Platform._233, PlatformManager.sfAdConfig.currentPlatform);
        assertSame(game, SdkManager.appActivity);
        // PlatformManager.init calls onSucceed only when sfAdConfig has a non-empty app key, so
        // seeing both success lines proves that SdkManager set the key before each start call.
        assertEquals(asList("---------init DanJiSDK success----- ", "------------init SDK success------------ "),
                logs("---"));
        controller.pause();
        assertTrue(PlatformManager.paused);
        controller.resume();
        assertFalse(PlatformManager.paused);
        // UmengSDKManager.init logs the key, channel and device type. The first "resume" comes
        // from setup() in startGame, and the "pause" and second "resume" come from the two
        // controller calls above.
        assertEquals(asList("init YOUR_UMENG_APP_KEY android_233 1", "resume " + game, "pause " + game,
                "resume " + game), logs("UmengSDKManager"));
    }

    @Test
    public void rewardedVideoAnswersTrueAndLoadsTheNext() {
        // The first argument names the script callback. After the reward, "onReward(true)" is
        // passed to evalString.
        SdkManager.showVideoAd("onReward", "stub");
        assertEquals(asList("video 999000000 horizontal"), PlatformManager.shown);
        assertEquals(asList("onReward(true)"), logs("evalString"));
        // showRewarded removed slot "1" when it showed the ad, so finding the slot again means
        // SdkManager loaded the next video after the reward.
        assertEquals("999000000 horizontal", PlatformManager.videoSlots.get("1"));
    }

    @Test
    public void fullScreenAdShowsTheLastPreloadedSlotAndAnswersNothing() {
        // The full-screen preload writes into the same videoSlots map under key "1", replacing the
        // video entry. That is why showAllAd removes and shows the vertical 999000001 ad.
        SdkManager.preLoadAllAd();
        SdkManager.showAllAd();
        assertEquals(asList("full-screen 999000001 vertical"), PlatformManager.shown);
        // Unlike the rewarded video, this path sends no callback to the script, even though
        // PlatformManager still calls onVideoAdReward.
        assertTrue(logs("evalString").isEmpty());
        // The reward preloads the video, which takes slot "1" back.
        assertEquals("999000000 horizontal", PlatformManager.videoSlots.get("1"));
    }

    @Test
    public void videoWithoutNetworkOrAdToastsAndAnswersNoReward() {
        ConnectivityManager connectivity = game.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the first call ends at the network check: it shows the network
        // toast and nothing is shown.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SdkManager.showVideoAd("onReward", "stub");
        assertEquals("当前网络异常", ShadowToast.getTextOfLatestToast());
        // The original network info is put back, so the second call can fail only because no ad is
        // loaded.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Empties the slot that onCreate's preload filled, so no video is available for the second
        // call.
        PlatformManager.videoSlots.clear();
        SdkManager.showVideoAd("onReward", "stub");
        assertEquals("当前暂无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(PlatformManager.shown.isEmpty());
        // Both failures call the callback with an empty argument list; success instead sends
        // "onReward(true)".
        assertEquals(asList("onReward()", "onReward()"), logs("evalString"));
    }

    @Test
    public void interstitialShowsAndLoadsTheNext() {
        SdkManager.showInsertAd("stub");
        assertEquals(asList("insert 999000003"), PlatformManager.shown);
        // PlatformManager.showInsertAd removed slot "1", so finding it again means SdkManager
        // reloaded the interstitial after showing it.
        assertEquals("999000003", PlatformManager.insertSlots.get("1"));
    }

    @Test
    public void bannerIsRequestedFirstThenReusedAndHidden() {
        SdkManager.showBanner();
        SdkManager.showBanner();
        // The first call ends in PlatformManager.loadBanner, which logs "new banner". The second
        // finds bannerLoaded set, so it goes through showExistBanner, which logs "banner".
        assertEquals(asList("new banner", "banner"), PlatformManager.shown);
        SdkManager.hideBanner();
        assertFalse(PlatformManager.bannerShown);
    }

    @Test
    public void iconIsShownAndHidden() {
        SdkManager.initIconAd("7");
        SdkManager.showIconAd("7", 10, 20);
        // PlatformManager stores the position as "x,y". showIconAd records it only for an id that
        // initIconAd registered first.
        assertEquals("10,20", PlatformManager.shownIcons.get("7"));
        SdkManager.hideIconAd("7");
        assertTrue(PlatformManager.shownIcons.isEmpty());
    }

    @Test
    public void eventReachesAnalyticsWithItsAttribute() {
        SdkManager.onEventObject("level_end", "level", "3");
        // The key and value become a one-entry map, printed here as "{level=3}". contains is used
        // because the same tag also holds the init and resume lines.
        assertTrue(logs("UmengSDKManager").contains("event level_end {level=3}"));
    }

    @Test
    public void dialogsShowTheirTitleAndAsset() {
        SdkManager.showKeFu();
        // The dialog message is the trimmed asset text that UserUtils.initAssets read, so the
        // expected strings are the asset contents, which must have been read at start-up.
        assertDialog("客服邮箱", "YOUR_SERVICE_EMAIL");
        SdkManager.showUserProxy();
        assertDialog("隐私政策", "YOUR_PRIVACY_POLICY");
    }

    /**
     * Looks only at the most recent dialog, so it has to be called straight after the show call it
     * checks.
     */
    private static void assertDialog(String title, String text) {
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(title, dialog.getTitle().toString());
        assertEquals(text, dialog.getMessage().toString());
    }
}
