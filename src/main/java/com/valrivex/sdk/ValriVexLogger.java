package com.valrivex.sdk;

import android.util.Log;

public class ValriVexLogger {

    /**
     * A global flag shared by all callers. ValriVex.setEnableLogs keeps it in step with the SDK
     * instance, and initValriVexSDK resets it to false.
     */
    public static boolean logsEnabled = false;

    public static void logDebug(String TAG, String message){
        if(logsEnabled)
            Log.d(TAG, message);
    }

    /**
     * All three levels write at debug priority with Log.d, and all are silent unless logsEnabled
     * is true.
     */
    public static void logInfo(String TAG, String message){
        if(logsEnabled)
            Log.d(TAG, message);
    }

    public static void logError(String TAG, String message){
        if(logsEnabled)
            Log.d(TAG, message);
    }
}
