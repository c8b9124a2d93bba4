/*
 * Sets up the SDK for the process. init stores the caller's ids and Application in public static
 * fields, gives OkGo an OkHttp client that logs whole request and response bodies, and initialises
 * SPUtil. It then starts sampling the gyroscope into the static x, y and z strings and launches
 * DdSdkPermissionAc in a new task. Other code reads these statics directly, so they hold real
 * values only after init has run, and isInit becomes true only at the very end.
 */
package com.bridelix.ddsdk.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.bridelix.ddsdk.activity.DdSdkPermissionAc;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.SPUtil;

import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class DdSdkHelper {


    /**
     * Plain public statics filled by init; they stay null, and isShowLog false, until it runs.
     */
    public static String userId;
    public static String appId;
    public static String appKey;
    public static Application app;
    public static boolean isShowLog;

    public static boolean isInit = false;
    public static boolean isPermissionFinish;

    private static final String TAG = "DdSdkLog";

    public final static String Version = "3.1.7";
    /**
     * Latest gyroscope axis readings as decimal strings; they stay "0" until a reading passes the
     * magnitude check in onSensorChanged, and then hold the last such reading.
     */
    public static String x = "0";
    public static String y = "0";
    public static String z = "0";

    public static void init(String _userId, String _appId, String _appKey, Application _app, boolean _isShowLog) {
        userId = _userId;
        appId = _appId;
        appKey = _appKey;
        app = _app;
        isShowLog = _isShowLog;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(TAG);
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO); // 颜色可随意
        builder.addInterceptor(loggingInterceptor); // 添加拦截器
        // 设置OkGo参数
        OkGo.getInstance().init(_app)
                // 设置OkHttpClient（可选）
                .setOkHttpClient(builder.build())
        ;

        SPUtil.init(app);

        SensorManager sensorManager = (SensorManager) _app.getSystemService(Context.SENSOR_SERVICE);
        // 获取某个传感器
        Sensor gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        //注册 兼 开启传感器
        sensorManager.registerListener(new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Only readings whose vector length exceeds 0.1 are kept: (0.05, 0.05, 0.05) gives
                // about 0.087 and leaves x, y and z unchanged, while (0.2, 0, 0) gives 0.2 and
                // stores "0.2", "0.0", "0.0".
                float[] values = event.values;
                //陀螺仪坐标 X Y Z轴坐标
                if ((float) Math.sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]) > 0.1) {
                    x = values[0] + "";
                    y = values[1] + "";
                    z = values[2] + "";
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        }, gyroscopeSensor, SensorManager.SENSOR_DELAY_NORMAL);//数值越大 频率越小

        Intent intent = new Intent(_app, DdSdkPermissionAc.class);
        // The flag is needed because startActivity is called on the Application rather than on an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
        LogUtil.log("DdSDK 初始化成功");
        // Set last, so an exception in any earlier step leaves it false.
        isInit = true;
    }

}
