package org.cocos2dx.javascript;

import android.widget.Toast;

import com.sfplay.lib_commons.SfRewardVideoListener;
import com.sfplay.sdk_manager.PlatformManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Shows rewarded video slot "1" and always answers funName once, either with (true) on reward or
 * with () on skip or failure.
 */
class SdkManager$7 implements java.lang.Runnable {
    final String funName;

    SdkManager$7(String funName) {
        this.funName = funName;
    }

    public void run() {
        PlatformManager.showVideoAd("1", new SfRewardVideoListener() {

            public void onVideoAdLoaded() {
            }

            public void onVideoAdShow() {
            }

            public void onVideoAdReward() {
                System.out.println("------------------3-----------------");
                // Preloads the next video before reporting, so a follow-up show can find one
                // ready.
                SdkManager.preLoadVideoAd();
                // evalString must run on the GL thread, where the JavaScript engine lives.
                SdkManager.appActivity.runOnGLThread(new Runnable() {

                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(SdkManager$7.this.funName + "(true)");
                    }
                });
            }

            public void onVideoAdSkip() {
                System.out.println("------------------4-----------------");
                SdkManager.appActivity.runOnGLThread(new Runnable() {

                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(SdkManager$7.this.funName + "()");
                    }
                });
            }

            public void onVideoAdFailed(final String message) {
                System.out.println("------------------5-----------------");
                String msg = "当前暂无广告，请稍后再试";
                // Unknown failure messages keep the default "no ad" text.
                if ("onFrequency".equals(message)) {
                    msg = "请求广告频繁，请稍后再试";
                } else if ("noNet".equals(message)) {
                    msg = "当前网络异常";
                } else if ("skip".equals(message)) {
                    // A "skip" failure reinitializes slot "1" horizontally before the toast and
                    // callback.
                    SdkManager.videoMap.put("1", "999000000");
                    SdkManager.initVideoAd(SdkManager.videoMap, true);
                }

                Toast.makeText(SdkManager.appActivity, msg, Toast.LENGTH_SHORT).show();
                SdkManager.appActivity.runOnGLThread(new Runnable() {

                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(SdkManager$7.this.funName + "()");
                    }
                });
            }
        });
    }
}
