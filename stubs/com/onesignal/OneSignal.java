package com.onesignal;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for OneSignal's SDK, a push-message service that can't be had here. It keeps what it
 * is given and logs it to logcat when the logcat level allows.
 */
public class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    private static LOG_LEVEL logCatLevel = LOG_LEVEL.NONE;
    private static LOG_LEVEL visualLevel = LOG_LEVEL.NONE;
    private static Context context;
    private static String appId;

    public static void setLogLevel(LOG_LEVEL logCat, LOG_LEVEL visual) {
        logCatLevel = logCat;
        visualLevel = visual;
    }

    public static void initWithContext(Context given) {
        context = given.getApplicationContext();
        log("initWithContext " + context.getPackageName());
    }

    public static void setAppId(String id) {
        appId = id;
        log("setAppId " + appId);
    }

    private static void log(String message) {
        if (logCatLevel == LOG_LEVEL.VERBOSE) {
            Log.v("OneSignal", message);
        }
    }
}
