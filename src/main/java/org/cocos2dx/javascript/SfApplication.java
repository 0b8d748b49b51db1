/*
 * Sets up process-wide SDK state when the app starts: it hands its context to SdkManager,
 * initialises Umeng and fills PlatformManager.sfAdConfig before any ad call is made.
 * attachBaseContext installs MultiDex first.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.sfplay.lib_commons.Platform;
import com.sfplay.lib_commons.SfAdConfig;
import com.sfplay.sdk_manager.PlatformManager;

/**
 * description:自定义Application<br/>
 */
public class SfApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("=-==============app==============");
        SdkManager.context = this;
        SdkManager.initUMengSdk(this, "YOUR_UMENG_APP_KEY", "android_233", 1, null);
        // A new config object replaces any earlier one, and its platform, key, debug flag and name
        // are all assigned before onCreate returns.
        PlatformManager.sfAdConfig = new SfAdConfig();
        PlatformManager.sfAdConfig.currentPlatform = Platform._233;
        PlatformManager.sfAdConfig.appKey = "YOUR_APP_KEY";
        PlatformManager.sfAdConfig.isDebug = false;
        PlatformManager.sfAdConfig.appName = "疯狂商业街";
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //安装分包
        MultiDex.install(this);
    }
}
