// Stand-in for the sfplay ad SDK (the SDK and its ad networks are not rebuilt): keeps which ad slots are
// loaded; a show of a loaded slot shows it, uses it up and rewards, and a show of a slot not loaded fails.
package com.sfplay.sdk_manager;

import android.app.Application;
import android.util.Log;
import android.view.ViewGroup;

import com.sfplay.lib_commons.SfAdConfig;
import com.sfplay.lib_commons.SfAdInitListener;
import com.sfplay.lib_commons.SfBannerListener;
import com.sfplay.lib_commons.SfRewardVideoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Records ad activity in static fields: loaded video and insert slots are removed when shown, so
 * each load serves one show, and a show of a missing slot fails or only logs. Every ad shown is
 * appended to shown in order. init succeeds only when sfAdConfig holds a non-empty appKey. A
 * loaded rewarded slot calls onVideoAdShow then onVideoAdReward at once. loadBanner needs
 * initBanner first, since it calls the saved listener.
 */
public class PlatformManager {
    private static final String TAG = "PlatformManager";
    public static SfAdConfig sfAdConfig;
    /** Loaded video slots: slot key to its id and orientation. */
    public static final Map<String, String> videoSlots = new HashMap<>();
    public static final Map<String, String> insertSlots = new HashMap<>();
    public static final Set<String> icons = new HashSet<>();
    /** Shown icons: id to position. */
    public static final Map<String, String> shownIcons = new HashMap<>();
    /** Every ad shown, in order. */
    public static final List<String> shown = new ArrayList<>();
    public static boolean bannerLoaded, bannerShown, paused;
    private static SfBannerListener bannerListener;

    public static void initDanJiSDK(Application application, SfAdInitListener listener) {
        init("DanJi SDK", listener);
    }

    public static void initSDK(SfAdInitListener listener) {
        init("SDK", listener);
    }

    private static void init(String name, SfAdInitListener listener) {
        if (sfAdConfig == null || sfAdConfig.appKey == null || sfAdConfig.appKey.isEmpty()) {
            Log.i(TAG, name + " not started: no app key");
            listener.onFailed("no app key");
        } else {
            Log.i(TAG, name + " started for " + sfAdConfig.appName + " on " + sfAdConfig.currentPlatform);
            listener.onSucceed();
        }
    }

    public static void initVideoAd(Map<String, String> slots, boolean isHorizontal) {
        for (Map.Entry<String, String> slot : slots.entrySet()) {
            videoSlots.put(slot.getKey(), slot.getValue() + (isHorizontal ? " horizontal" : " vertical"));
        }
        Log.i(TAG, "video slots " + videoSlots);
    }

    public static void showVideoAd(String slot, SfRewardVideoListener listener) {
        showRewarded("video", slot, listener);
    }

    public static void showAllAd(String slot, SfRewardVideoListener listener) {
        showRewarded("full-screen", slot, listener);
    }

    private static void showRewarded(String kind, String slot, SfRewardVideoListener listener) {
        String ad = videoSlots.remove(slot);
        if (ad == null) {
            Log.i(TAG, kind + " slot " + slot + " not loaded");
            listener.onVideoAdFailed(kind + " slot " + slot + " not loaded");
            return;
        }
        show(kind + " " + ad);
        listener.onVideoAdShow();
        listener.onVideoAdReward();
    }

    public static void initInsertAd(Map<String, String> slots, SfAdInitListener listener) {
        insertSlots.putAll(slots);
        Log.i(TAG, "insert slots " + insertSlots);
        listener.onSucceed();
    }

    public static void showInsertAd(String slot) {
        String ad = insertSlots.remove(slot);
        if (ad == null) {
            Log.i(TAG, "insert slot " + slot + " not loaded");
        } else {
            show("insert " + ad);
        }
    }

    public static void initBanner(boolean isTop, boolean isHorizontal, ViewGroup container, int frequency,
                                  SfBannerListener listener) {
        bannerListener = listener;
        Log.i(TAG, "banner set up, frequency " + frequency);
    }

    public static void loadBanner() {
        bannerLoaded = true;
        bannerShown = true;
        show("new banner");
        bannerListener.onBannerLoaded();
    }

    public static void showExistBanner() {
        if (bannerLoaded) {
            bannerShown = true;
            show("banner");
        } else {
            Log.i(TAG, "no banner loaded");
        }
    }

    public static void hideBanner() {
        bannerShown = false;
        Log.i(TAG, "banner hidden");
    }

    public static void initIconAd(String id) {
        icons.add(id);
        Log.i(TAG, "icon " + id + " loaded");
    }

    public static void showIconAd(String id, int x, int y) {
        if (icons.contains(id)) {
            shownIcons.put(id, x + "," + y);
            show("icon " + id + " at " + x + "," + y);
        } else {
            Log.i(TAG, "icon " + id + " not loaded");
        }
    }

    public static void hideIconAd(String id) {
        shownIcons.remove(id);
        Log.i(TAG, "icon " + id + " hidden");
    }

    public static void onPause() {
        paused = true;
        Log.i(TAG, "paused");
    }

    public static void onResume() {
        paused = false;
        Log.i(TAG, "resumed");
    }

    private static void show(String ad) {
        shown.add(ad);
        Log.i(TAG, "showing " + ad);
    }
}
