/*
 * Writes debug lines to the Android log under the tag Unity.
 */
package com.evsanex.android.device;

import android.util.Log;

public class DebugLog {

    public static void print(String log) {
        Log.d("Unity", log);
    }
}
