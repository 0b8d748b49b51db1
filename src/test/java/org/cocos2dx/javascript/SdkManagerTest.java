package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowLog;

/** Drives SdkManager as the game's script does, on the app that Robolectric starts from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
    private ActivityController<AppActivity> controller;
    private AppActivity game;

    @Before
    public void startGame() {
        // The stand-in and SdkManager keep static state from test to test.
        PlatformManager.shown.clear();
        PlatformManager.videoSlots.clear();
        PlatformManager.insertSlots.clear();
        SdkManager.loadFirst = true;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        game = controller.get();
    }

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
        assertEquals(asList("---------init DanJiSDK success----- ", "------------init SDK success------------ "),
                logs("---"));
        controller.pause();
        assertTrue(PlatformManager.paused);
        controller.resume();
        assertFalse(PlatformManager.paused);
        assertEquals(asList("init YOUR_UMENG_APP_KEY android_233 1", "resume " + game, "pause " + game,
                "resume " + game), logs("UmengSDKManager"));
    }
}
