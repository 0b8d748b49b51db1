// Stand-in for the sfplay ad SDK's platform names (the SDK is not rebuilt).
package com.sfplay.lib_commons;

public enum Platform {
    _233
}
