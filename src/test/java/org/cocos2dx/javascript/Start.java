/*
 * Runs as a single Robolectric test that acts as a command-line driver. It builds and resumes
 * AppActivity, then turns the calls property into a list of bridge calls and invokes each one
 * through reflection. After each call it runs the main looper's pending work, then prints a toast
 * or dialog only when it is a different object from the last one printed. Pausing the game at the
 * end also sends SdkManager's onPause path.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Toast;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see README): starts the app as Android does, then plays the game script's side,
 * making the bridge calls given in -Dcalls, and prints the toast and dialog that each call brought.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        Toast toast = null;
        AlertDialog dialog = null;
        // With -Dcalls="showBanner; hideBanner" there are two calls. An absent property gives "",
        // which splits into one empty string that the check below skips.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            // A blank or whitespace-only call trims to "", so its first word is empty.
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + call.trim());
            bridgeCall(words);
            // Runs whatever the call posted to the main looper, so any toast or dialog it queued
            // exists before the checks below.
            shadowOf(Looper.getMainLooper()).idle();
            // The comparison is by reference, so a new toast with the same text as the last one is
            // still printed.
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (ShadowAlertDialog.getLatestAlertDialog() != dialog) {
                dialog = ShadowAlertDialog.getLatestAlertDialog();
                ShadowAlertDialog shown = shadowOf(dialog);
                System.out.println("dialog: " + shown.getTitle() + ": " + shown.getMessage());
            }
        }
        game.pause();
    }

    /** Calls the SdkManager method of that name and argument count, as the engine's reflection bridge does. */
    private static void bridgeCall(String[] words) throws Exception {
        for (Method method : SdkManager.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(words[0]) && types.length == words.length - 1) {
                Object[] args = new Object[types.length];
                for (int i = 0; i < args.length; i++) {
                    // Only int parameters are parsed, and a non-number throws
                    // NumberFormatException. Every other parameter gets the raw word, so
                    // "showIconAd 7 10 20" becomes ("7", 10, 20).
                    args[i] = types[i] == int.class ? (Object) Integer.parseInt(words[i + 1]) : words[i + 1];
                }
                // A null receiver works only because the methods invoked are static.
                method.invoke(null, args);
                return;
            }
        }
        throw new NoSuchMethodException("SdkManager." + words[0] + " with " + (words.length - 1) + " arguments");
    }
}
