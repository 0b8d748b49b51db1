package org.cocos2dx.javascript;

import android.widget.Toast;

import com.sfplay.lib_commons.SfRewardVideoListener;
import com.sfplay.sdk_manager.PlatformManager;

/**
 * Full-screen ad variant: unlike the rewarded video path, nothing is sent back to JavaScript in
 * any case.
 */
class SdkManager$9 implements java.lang.Runnable {

    public void run() {
        PlatformManager.showAllAd("1", new SfRewardVideoListener() {

            public void onVideoAdLoaded() {
            }

            public void onVideoAdShow() {
            }

            public void onVideoAdReward() {
                // The posted runnable is empty, so a reward only triggers the preload.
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
                    // Reinitializes in vertical mode, where the rewarded video path uses
                    // horizontal.
                    SdkManager.videoMap.put("1", "999000000");
                    SdkManager.initVideoAd(SdkManager.videoMap, false);
                }

                Toast.makeText(SdkManager.appActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
