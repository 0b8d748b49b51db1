// Stand-in for the sfplay ad SDK's listener (the SDK is not rebuilt).
package com.sfplay.lib_commons;

public interface SfBannerListener {
    void onBannerLoaded();

    void onBannerFailed(String reason);

    void onBannerClosed();
}
