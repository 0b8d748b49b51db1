package org.cocos2dx.javascript;

import com.sfplay.sdk_manager.PlatformManager;

class SdkManager$11 implements java.lang.Runnable {

    public void run() {
        // Shows the banner already loaded without making a new request.
        PlatformManager.showExistBanner();
    }
}
