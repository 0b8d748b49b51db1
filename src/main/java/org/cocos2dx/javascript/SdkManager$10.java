package org.cocos2dx.javascript;

import com.sfplay.sdk_manager.PlatformManager;

class SdkManager$10 implements Runnable {
  public void run() {
      if (SdkManager.loadFirst) {
            // While loadFirst is true, a new banner is requested; otherwise the one already loaded
            // is reused.
            PlatformManager.loadBanner();
        } else {
            SdkManager.showExistBanner();
        }
  }
}
