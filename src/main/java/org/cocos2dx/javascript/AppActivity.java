/*
 * Connects the activity's lifecycle to SdkManager's static methods. onCreate first runs the
 * superclass call, then stores the activity in SdkManager, passes it the application, runs both
 * SDK start calls and then the three preloads, in that order. onPause and onResume forward to
 * SdkManager after their superclass calls.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's screen: starts the ad SDKs and preloads the ads that the game's script shows.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkManager.appActivity = this;
        SdkManager.initDanJiSDK(getApplication());
        SdkManager.initSdk();
        SdkManager.preLoadVideoAd();
        SdkManager.preloadInsertAd();
        SdkManager.preloadBanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkManager.onResume();
    }
}
