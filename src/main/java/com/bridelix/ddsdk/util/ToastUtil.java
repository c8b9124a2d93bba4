/*
 * Shows a short toast with DdSdkHelper.app as the context, so no activity is needed once that
 * field is set.
 */
package com.bridelix.ddsdk.util;

import android.widget.Toast;

import com.bridelix.ddsdk.base.DdSdkHelper;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(DdSdkHelper.app, msg, Toast.LENGTH_SHORT).show();
    }
}
