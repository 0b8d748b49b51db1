package org.cocos2dx.javascript;

import com.sfplay.sdk_manager.PlatformManager;

class SdkManager$12 implements java.lang.Runnable {

    public void run() {
        // Preloads immediately after showing, so the next call to show slot "1" has an ad ready.
        PlatformManager.showInsertAd("1");
        SdkManager.preloadInsertAd();
    }
}
