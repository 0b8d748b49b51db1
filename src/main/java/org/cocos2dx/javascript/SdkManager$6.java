package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class SdkManager$6 implements java.lang.Runnable {
    final String funName;

    SdkManager$6(final String funName) {
        this.funName = funName;
    }

    public void run() {
        // An empty argument list tells the JavaScript callback that no reward was given.
        Cocos2dxJavascriptJavaBridge.evalString(this.funName + "()");
    }
}
