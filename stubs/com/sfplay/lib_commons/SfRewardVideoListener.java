// Stand-in for the sfplay ad SDK's listener (the SDK is not rebuilt).
package com.sfplay.lib_commons;

public interface SfRewardVideoListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdReward();

    void onVideoAdSkip();

    void onVideoAdFailed(String message);
}
