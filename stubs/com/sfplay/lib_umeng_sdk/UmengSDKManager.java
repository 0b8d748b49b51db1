// Stand-in for the sfplay analytics wrapper (the analytics service is not rebuilt): logs what it gets.
package com.sfplay.lib_umeng_sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * One shared instance whose init, pause, resume and event calls only log their arguments.
 */
public class UmengSDKManager {
    private static final String TAG = "UmengSDKManager";
    private static final UmengSDKManager instance = new UmengSDKManager();

    public static UmengSDKManager getInstance() {
        return instance;
    }

    public void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i(TAG, "init " + appKey + " " + channel + " " + deviceType);
    }

    public void onPause(Context context) {
        Log.i(TAG, "pause " + context);
    }

    public void onResume(Context context) {
        Log.i(TAG, "resume " + context);
    }

    public void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        Log.i(TAG, "event " + eventId + " " + attributes);
    }
}
