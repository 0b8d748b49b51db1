/*
 * Exposes a static method c(Context) whose empty body makes every call do nothing.
 */
package com.zenbevio.hl;

import android.content.Context;

public class y {
    public static void c(Context context) {
    }
}
