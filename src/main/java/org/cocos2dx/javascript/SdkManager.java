/*
 * Static bridge between the Cocos game, the ad SDK reached through PlatformManager and Umeng
 * analytics. Shared static state (appActivity, context, the slot maps and the banner flags) must
 * be set up first: SfApplication assigns context, and appActivity must be assigned before any
 * show, hide or lifecycle method, since those dereference it. Show requests hop to the UI thread
 * with runOnUiThread and then call the SDK. SDK callbacks report outcomes back into the script
 * engine by queuing Cocos2dxJavascriptJavaBridge.evalString of a caller-supplied function name
 * onto the GL thread. Rewarded and interstitial ads are preloaded again after use, so the next
 * show has an ad ready.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.sfplay.lib_commons.SfAdInitListener;
import com.sfplay.lib_commons.SfBannerListener;
import com.sfplay.lib_commons.SfRewardVideoListener;
import com.sfplay.lib_commons.UserUtils;
import com.sfplay.lib_umeng_sdk.UmengSDKManager;
import com.sfplay.sdk_manager.PlatformManager;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SdkManager {
    /**
     * Mirrors the last banner load outcome: initBanner's listener sets it true on load and false
     * on failure.
     */
    private static boolean isLoadBannerSuccess = false;
    public static AppActivity appActivity;
    /**
     * Starts true and drives showBanner: true means request a fresh banner, false means re-show
     * the loaded one; a banner failure sets it back to true so the next show reloads.
     */
    static boolean loadFirst = true;
    private static int count = 0;


    /**
     * Assigned in SfApplication.onCreate; onEventObject passes it to Umeng.
     */
    public static Context context;
    /**
     * Every preload writes key "1", so the map keeps a single entry whose value is replaced by
     * whichever preload ran last.
     */
    public static Map<String, String> videoMap = new HashMap<>();//激励广告参数
    public static Map<String, String> insertMap = new HashMap<>();//插屏广告参数

    //初始化umeng SDK
    public static void initUMengSdk(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UmengSDKManager.getInstance().init(context, appkey, channel, deviceType, pushSecret);

    }

    private static boolean isInitSuccess = false;//是否初始化成功


    /**
     * Only logs the init outcome; no success flag is recorded anywhere.
     */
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
        // The horizontal preload stores "999000000" under slot "1"; preLoadAllAd stores
        // "999000001" with isHorizontal false under the same key, so calling both leaves only the
        // later value.
        videoMap.put("1", "999000000");
        initVideoAd(videoMap, true);
    }

    public static void preLoadAllAd() {
        videoMap.put("1", "999000001");
        initVideoAd(videoMap, false);
    }


    /**
     * Shows rewarded video slot "1"; without a network it toasts and answers funName(). videoAdStub
     * is ignored.
     */
    public static void showVideoAd(final String funName, String videoAdStub) {
        // getActiveNetworkInfo returns null when no network is active, so the null check must run
        // before isConnected.
        ConnectivityManager manager = (ConnectivityManager) appActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            // The toast is posted to the UI thread, and the script callback is queued separately
            // on the GL thread through runOnGLThread.
            appActivity.runOnUiThread(new Runnable() {

                public void run() {
                    Toast.makeText(SdkManager.appActivity, "当前网络异常", Toast.LENGTH_SHORT).show();
                }
            });
            appActivity.runOnGLThread(new Runnable() {

                public void run() {
                    // A call with no arguments means no reward: for funName "onReward" this
                    // evaluates "onReward()".
                    Cocos2dxJavascriptJavaBridge.evalString(funName + "()");
                }
            });
        } else {
            appActivity.runOnUiThread(new Runnable() {

                public void run() {
                    // Slot "1" matches the key the preload methods put into videoMap.
                    PlatformManager.showVideoAd("1", new SfRewardVideoListener() {

                        public void onVideoAdLoaded() {
                        }

                        public void onVideoAdShow() {
                        }

                        public void onVideoAdReward() {
                            System.out.println("------------------3-----------------");
                            // Re-preloads right after the reward, so the next showVideoAd has a
                            // fresh ad to show.
                            SdkManager.preLoadVideoAd();
                            SdkManager.appActivity.runOnGLThread(new Runnable() {

                                public void run() {
                                    // Passing true marks a granted reward, e.g. "onReward(true)",
                                    // unlike the no-argument calls on skip, failure or no network.
                                    Cocos2dxJavascriptJavaBridge.evalString(funName + "(true)");
                                }
                            });
                        }

                        public void onVideoAdSkip() {
                            System.out.println("------------------4-----------------");
                            SdkManager.appActivity.runOnGLThread(new Runnable() {

                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString(funName + "()");
                                }
                            });
                        }

                        // Maps SDK failure codes to toast text. "onFrequency" and "noNet" get
                        // their own messages, and any other code keeps the default no-ad message.
                        // "skip" also reloads the horizontal slot but still shows the default
                        // message. The script always receives the no-reward call.
                        public void onVideoAdFailed(final String message) {
                            System.out.println("------------------5-----------------");
                            String msg = "当前暂无广告，请稍后再试";
                            if ("onFrequency".equals(message)) {
                                msg = "请求广告频繁，请稍后再试";
                            } else if ("noNet".equals(message)) {
                                msg = "当前网络异常";
                            } else if ("skip".equals(message)) {
                                SdkManager.videoMap.put("1", "999000000");
                                SdkManager.initVideoAd(SdkManager.videoMap, true);
                            }

                            Toast.makeText(SdkManager.appActivity, msg, Toast.LENGTH_SHORT).show();
                            SdkManager.appActivity.runOnGLThread(new Runnable() {

                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString(funName + "()");
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    //预加载插屏广告
    public static void preloadInsertAd() {
        // Reuses slot key "1" in insertMap, replacing any earlier interstitial value.
        insertMap.put("1", "999000003");
        initInsertAd(insertMap, 300f, 400f);
    }


    public static void preloadBanner() {
        initBanner();
    }

    //banner 广告
    public static void initBanner() {
        final int frequency = 0;
        // The listener only updates the two static flags, which showBanner later reads on the UI
        // thread.
        PlatformManager.initBanner(false, false, null, frequency, new SfBannerListener() {
            @Override
            public void onBannerLoaded() {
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
        appActivity.runOnUiThread(new Runnable() {

            public void run() {
                // The first call (or any call after a failure) asks the SDK to load a banner;
                // after onBannerLoaded it re-shows the existing one instead.
                if (SdkManager.loadFirst) {
                    PlatformManager.loadBanner();
                } else {
                    SdkManager.showExistBanner();
                }
            }
        });
    }

    public static void showExistBanner() {
        appActivity.runOnUiThread(new Runnable() {

            public void run() {
                PlatformManager.showExistBanner();
            }
        });
    }

    public static void hideBanner() {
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
        appActivity.runOnUiThread(new Runnable() {

            public void run() {
                // The interstitial preload is queued right after the show, on the same UI-thread
                // run, so the next showInsertAd has one ready.
                PlatformManager.showInsertAd("1");
                SdkManager.preloadInsertAd();
            }
        });
    }

    //初始化视频广告
    public static void initVideoAd(Map<String, String> videoStub, boolean isHorizontal) {
        // Routes the map and orientation straight to the SDK; preloads call this after changing
        // videoMap.
        PlatformManager.initVideoAd(videoStub, isHorizontal);
    }

    //初始化全屏广告
    public static void initAllAd(Map<String, String> videoStub, boolean isHorizontal) {
        // Delegates to the same PlatformManager.initVideoAd call that initVideoAd uses.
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
     * Forwards the activity pause to both SDKs; appActivity must already be set because Umeng
     * receives it.
     */
    public static void onPause() {
        PlatformManager.onPause();
        UmengSDKManager.getInstance().onPause(appActivity);
    }

    public static void onResume() {
        PlatformManager.onResume();
        UmengSDKManager.getInstance().onResume(appActivity);
    }

    /**
     * Wraps a single pair into the event map: ("level", "stage", "3") sends event "level" with
     * {stage=3}. If the key is null, HashMap still stores the pair under a null key.
     */
    public static void onEventObject(final String eventId, final String key, final String value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        UmengSDKManager.getInstance().onEventObject(context, eventId, map);
    }


    public static void showKeFu() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The asset must be initialised before showUserPrivate displays the same file name
                // under the given title.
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


    /**
     * Shows the full-screen ad in slot "1" without reporting any result to the script, unlike
     * showVideoAd.
     */
    public static void showAllAd() {
        appActivity.runOnUiThread(new Runnable() {

            public void run() {
                PlatformManager.showAllAd("1", new SfRewardVideoListener() {

                    public void onVideoAdLoaded() {
                    }

                    public void onVideoAdShow() {
                    }

                    public void onVideoAdReward() {
                        // Even this non-rewarded path refreshes the horizontal rewarded-video
                        // preload after a reward.
                        SdkManager.preLoadVideoAd();
                        SdkManager.appActivity.runOnGLThread(new Runnable() {

                            public void run() {
                            }
                        });
                    }

                    public void onVideoAdSkip() {
                    }

                    public void onVideoAdFailed(final String message) {
                        String msg = "当前暂无广告，请稍后再试";
                        if ("onFrequency".equals(message)) {
                            msg = "请求广告频繁，请稍后再试";
                        } else if ("noNet".equals(message)) {
                            msg = "当前网络异常";
                        } else if ("skip".equals(message)) {
                            // On "skip" it reloads slot "1" with isHorizontal false, whereas
                            // showVideoAd reloads with true.
                            SdkManager.videoMap.put("1", "999000000");
                            SdkManager.initVideoAd(SdkManager.videoMap, false);
                        }

                        Toast.makeText(SdkManager.appActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

}
