package org.cocos2dx.javascript;

import android.widget.Toast;

class SdkManager$5 implements java.lang.Runnable {

    public void run() {
        // Uses appActivity as the context, so it must be set before this runs.
        Toast.makeText(SdkManager.appActivity, "当前网络异常", Toast.LENGTH_SHORT).show();
    }
}
