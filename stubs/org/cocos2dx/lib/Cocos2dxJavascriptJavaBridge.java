// Stand-in for the Cocos2d-x engine's JavaScript bridge (the engine is not rebuilt): logs the script that
// the JavaScript engine would run.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("evalString", script);
    }
}
