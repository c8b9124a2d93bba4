/*
 * Asks at runtime for the phone-state and storage permissions that are not yet granted. Whether
 * the user grants or refuses them, it then marks the permission step finished on DdSdkHelper,
 * starts AGUtil and ZkkUtil, and closes itself. When nothing is missing, these same steps run
 * straight from onCreate.
 */
package com.bridelix.ddsdk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.util.AGUtil;
import com.bridelix.ddsdk.util.ZkkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 初始化时申请权限 (设备信息、存储), 结束后允许请求开屏广告并开启 AG 与质检统计
 */
public class DdSdkPermissionAc extends Activity {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> missing = new ArrayList<>();
        // Runtime checks exist only from API 23 on; on older systems the missing list stays empty,
        // so permissionFinish runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : PERMISSIONS) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            permissionFinish();
        } else {
            requestPermissions(missing.toArray(new String[0]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not read, so a refusal leads to the same finish step as a grant;
        // the flag means only that the prompt is over.
        permissionFinish();
    }

    private void permissionFinish() {
        DdSdkHelper.isPermissionFinish = true;
        AGUtil.init();
        ZkkUtil.init();
        finish();
    }
}
