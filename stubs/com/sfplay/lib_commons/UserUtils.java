// Stand-in for the sfplay SDK's text dialogs (the SDK is not rebuilt): reads an asset's text and shows it
// in an AlertDialog.
package com.sfplay.lib_commons;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class UserUtils {
    private static final Map<String, String> texts = new HashMap<>();

    public static void initAssets(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            texts.put(name, new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
        } catch (IOException e) {
            Log.e("UserUtils", "cannot read asset " + name, e);
        }
    }

    public static void showUserPrivate(Context context, String name, String title) {
        Log.i("UserUtils", "show " + name + " as " + title);
        new AlertDialog.Builder(context).setTitle(title).setMessage(texts.get(name)).show();
    }
}
