package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.sfplay.lib_commons.SfAdInitListener;
import com.sfplay.lib_commons.SfBannerListener;
import com.sfplay.lib_commons.UserUtils;
import com.sfplay.lib_umeng_sdk.UmengSDKManager;
import com.sfplay.sdk_manager.PlatformManager;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * All-static bridge between the game's JavaScript and the ad and analytics SDKs; appActivity must
 * be assigned before any method that posts to it runs.
 */
public class SdkManager {
    private static boolean isLoadBannerSuccess = false;
    public static AppActivity appActivity;
    static boolean loadFirst = true;
    private static int count = 0;


    public static Context context;
    /**
     * Key "1" is overwritten by every video preload, so only the most recent slot id is kept.
     */
    public static Map<String, String> videoMap = new HashMap<>();//激励广告参数
    /**
     * Refilled with key "1" on each preloadInsertAd call; the last value written wins.
     */
    public static Map<String, String> insertMap = new HashMap<>();//插屏广告参数

    //初始化umeng SDK
    public static void initUMengSdk(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UmengSDKManager.getInstance().init(context, appkey, channel, deviceType, pushSecret);

    }

    private static boolean isInitSuccess = false;//是否初始化成功


    public static void initDanJiSDK(Application application) {
        PlatformManager.initDanJiSDK(application, new SfAdInitListener() {
            @Override
            public void onSucceed() {
                Log.d("---", "---------init DanJiSDK success----- ");
            }

            @Override
            public void onFailed(String s) {
                Log.d("---", "----------init DanJiSDK failed----------- " + s);

            }
        });
    }

    public static void initSdk() {
        PlatformManager.initSDK(new SfAdInitListener() {
            @Override
            public void onSucceed() {
                Log.d("---", "------------init SDK success------------ ");
            }

            @Override
            public void onFailed(String s) {
                Log.d("---", "------------init SDK failed------------ " + s);
            }
        });
    }


    //预加载视频
    public static void preLoadVideoAd() {
        // Uses the same key "1" as preLoadAllAd, so whichever runs last decides the slot id and
        // orientation.
        videoMap.put("1", "999000000");
        initVideoAd(videoMap, true);
    }

    public static void preLoadAllAd() {
        // Same key as preLoadVideoAd, but initialized with isHorizontal false.
        videoMap.put("1", "999000001");
        initVideoAd(videoMap, false);
    }


    /**
     * Shows rewarded video slot "1"; without a network it toasts and answers funName(). videoAdStub
     * is ignored.
     */
    public static void showVideoAd(final String funName, String videoAdStub) {
        ConnectivityManager manager = (ConnectivityManager) appActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            appActivity.runOnUiThread(new SdkManager$5());
            appActivity.runOnGLThread(new SdkManager$6(funName));
        } else {
            appActivity.runOnUiThread(new SdkManager$7(funName));
        }
    }

    //预加载插屏广告
    public static void preloadInsertAd() {
        insertMap.put("1", "999000003");
        // The 300 by 400 size is accepted, but initInsertAd does not pass it on.
        initInsertAd(insertMap, 300f, 400f);
    }


    public static void preloadBanner() {
        initBanner();
    }

    //banner 广告
    public static void initBanner() {
        // The frequency of 0 and the null argument go straight to the platform.
        final int frequency = 0;
        PlatformManager.initBanner(false, false, null, frequency, new SfBannerListener() {
            @Override
            public void onBannerLoaded() {
                // Holds only the latest load result; a failure after a success resets it to false.
                isLoadBannerSuccess = true;
                loadFirst = false;
            }

            @Override
            public void onBannerFailed(String s) {
                isLoadBannerSuccess = false;
                loadFirst = true;

            }

            @Override
            public void onBannerClosed() {
            }
        });

    }

    public static void showBanner() {
        appActivity.runOnUiThread(new SdkManager$10());
    }

    public static void showExistBanner() {
        appActivity.runOnUiThread(new SdkManager$11());
    }

    public static void hideBanner() {
        // Posted to the UI thread because bridge calls arrive on the GL thread.
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformManager.hideBanner();
            }
        });
    }

    /**
     * 加载插屏广告
     */
    public static void initInsertAd(Map<String, String> insertAd, float viewWidth, float viewHeight) {
        PlatformManager.initInsertAd(insertAd, new SfAdInitListener() {
            @Override
            public void onSucceed() {
            }

            @Override
            public void onFailed(String s) {
            }
        });
    }

    public static void showInsertAd(final String stub) {
        appActivity.runOnUiThread(new SdkManager$12());
    }

    //初始化视频广告
    public static void initVideoAd(Map<String, String> videoStub, boolean isHorizontal) {
        PlatformManager.initVideoAd(videoStub, isHorizontal);
    }

    //初始化全屏广告
    public static void initAllAd(Map<String, String> videoStub, boolean isHorizontal) {
        // Makes the same call as initVideoAd, so both fill one video slot.
        PlatformManager.initVideoAd(videoStub, isHorizontal);
    }

    public static void initIconAd(String iconAdId) {
        PlatformManager.initIconAd(iconAdId);
    }

    public static void showIconAd(String iconAdId, int x, int y) {
        PlatformManager.showIconAd(iconAdId, x, y);
    }

    //平台管理器 - 隐藏图标广告
    public static void hideIconAd(String iconAdId) {
        PlatformManager.hideIconAd(iconAdId);
    }


    /**
     * Forwards the lifecycle event to both SDKs; appActivity must be non-null here.
     */
    public static void onPause() {
        PlatformManager.onPause();
        UmengSDKManager.getInstance().onPause(appActivity);
    }

    public static void onResume() {
        PlatformManager.onResume();
        UmengSDKManager.getInstance().onResume(appActivity);
    }

    public static void onEventObject(final String eventId, final String key, final String value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        UmengSDKManager.getInstance().onEventObject(context, eventId, map);
    }


    public static void showKeFu() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The asset must be loaded before showUserPrivate reads the same file name.
                UserUtils.initAssets(appActivity, "kefu.txt");
                UserUtils.showUserPrivate(appActivity, "kefu.txt", "客服邮箱");
            }
        });
    }

    public static void showUserProxy() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserUtils.initAssets(appActivity, "yszc.txt");
                UserUtils.showUserPrivate(appActivity, "yszc.txt", "隐私政策");
            }
        });
    }


    public static void showAllAd() {
        appActivity.runOnUiThread(new SdkManager$9());
    }

}
