package com.onesignal;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for OneSignal's SDK, a push-message service that can't be had here. It logs what it
 * is given to logcat when the logcat level allows; nothing is shown on screen.
 */
public class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    private static LOG_LEVEL logCatLevel = LOG_LEVEL.NONE;

    public static void setLogLevel(LOG_LEVEL logCat, LOG_LEVEL visual) {
        logCatLevel = logCat;
    }

    public static void initWithContext(Context context) {
        log("initWithContext " + context.getPackageName());
    }

    public static void setAppId(String appId) {
        log("setAppId " + appId);
    }

    private static void log(String message) {
        if (logCatLevel == LOG_LEVEL.VERBOSE) {
            Log.v("OneSignal", message);
        }
    }
}
