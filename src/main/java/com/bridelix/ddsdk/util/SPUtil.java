/*
 * Holds the SDK's private preferences file "DdSdk". sp stays null until init is called with the
 * Application, and classes in this package read it directly.
 */
package com.bridelix.ddsdk.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 功能: SDK 的本地存储
 */
public class SPUtil {
    static SharedPreferences sp;

    public static void init(Application app) {
        sp = app.getSharedPreferences("DdSdk", Context.MODE_PRIVATE);
    }
}
