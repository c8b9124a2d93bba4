/*
 * Keeps a per-app JSON record on external storage and reports usage over HTTP: a new-install
 * report when the record is first created, one daily-active report per calendar day, launch counts
 * at fixed milestones and foreground seconds at fixed marks. init reads or creates the record,
 * bumps the launch count, writes it back and starts a one-second timer that drives the stay
 * reports. The static bean, file and countStay fields are shared by init, the timer thread and the
 * network callbacks. Every file or network step first checks storage permission and does nothing
 * without it.
 */
package com.bridelix.ddsdk.util;

import android.os.Build;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.ZkkBean;
import com.bridelix.ddsdk.net.NetRequest;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 质检统计工具类
 * 所有质检上报及文件操作前均先判断存储权限，无权限则不执行
 */
public class ZkkUtil {

    /**
     * Both paths are built once at class load, so the file name uses DdSdkHelper.appId as it is at
     * that moment, giving one record per app id.
     */
    private static final String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DDSDK/";
    private static final String filePath = folderPath + DdSdkHelper.appId + "data.dat";

    /**
     * Foreground seconds counted by the timer; seeded from the record in init.
     */
    private static int countStay = 0;
    /**
     * In-memory copy of the record; stays null until init parses the file, and also when the file
     * cannot be created or parsed.
     */
    private static ZkkBean bean;
    /**
     * Set by init and reused by the write helpers and the alive callback.
     */
    private static File file;

    public static void init() {

        // 如果没有获取存储相关权限则直接return不执行后续质检流程
        if (!ToolsUtil.isHaveStoragePermission()) {
            return;
        }

        // 判断质检文件夹是否存在，未存在则创建
        File folder = new File(folderPath);
        // mkdirs returns false both when the folder already exists and when it cannot be made, so
        // the flow continues either way.
        if (folder.mkdirs()) {
            LogUtil.log("创建质检文件夹成功");
        } else {
            LogUtil.log("创建质检文件夹失败: 已存在或未给权限");
        }

        // 质检文件
        file = new File(filePath);

        // 判断质检文件是否存在
        if (file.exists()) {  // 存在的情况

            // 直接读取文件并将读取出的JSON转为JAVA对象
            try {
                // Empty or unparseable content leaves bean null: the file is deleted and init runs
                // again as for a missing file, which reports a new file and starts the timer.
                bean = new Gson().fromJson(getFileJson(), ZkkBean.class);
            } catch (JsonSyntaxException e) {
                bean = null;
            }
            if (bean == null) {
                // If the delete fails, init returns here with bean null and no timer started.
                if (file.delete()) init();
                return;
            }

            // 获取现在的日期
            String today = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
            LogUtil.log("读取日期: " + bean.getDate() + ", 实际日期: " + today);

            // 判断文件里存储的日期和现在的日期是否一致
            if (!bean.getDate().equals(today)) {  // 不一致，说明跨天后首次使用
                LogUtil.log("日期不匹配，写入默认数据并重新计算");
                // Resets the record for the new day to countOpen 1, countStay 0 and isPostAlive
                // true, and reports alive right away. Because the defaults already say true, the
                // re-read bean makes the check below skip a second alive report.
                writeCountNewFileJson(file);
                postCountAlive();
                try {
                    bean = new Gson().fromJson(getFileJson(), ZkkBean.class);
                } catch (JsonSyntaxException e) {
                    // The file exists at this point, so createNewFile returns false and this only
                    // logs; bean is not reassigned.
                    createCountNewFile();
                }
            }

            // 检查isPostAlive的值，如果为false则说明该上报alive接口，如果为true则说明已上报不再上报
            if (!bean.isIsPostAlive()) {  // 为false的情况下
                postCountAlive();
            } else {
                LogUtil.log("isPostAlive 为 true，今日不再上报");
            }

            // 读取现有的统计数据
            try {
                // Resumes the stored seconds so milestones already reported are not hit again
                // until the next daily reset sets countStay to 0.
                countStay = bean.getCountStay();
            } catch (Exception e) {
                countStay = 0;
            }
            // Example: a stored countOpen of 4 becomes 5, CountOpen5 is posted and 5 is written
            // back. After a daily reset the 1 becomes 2, which posts CountOpen2.
            int countOpen = bean.getCountOpen();
            countOpen++;
            // 保存统计数据
            bean.setCountOpen(countOpen);
            // 上报开启统计数据
            postCountOpen(countOpen);
            // 保存数据到文件
            writeFileJson(file);

            LogUtil.log("启动次数: " + countOpen);

        } else {  // 不存在的情况

            // The default record has countOpen 1, which is not a milestone, so a first launch
            // sends only the new-install report.
            createCountNewFile();
            // 直接读取文件并将读取出的JSON转为JAVA对象
            try {
                bean = new Gson().fromJson(getFileJson(), ZkkBean.class);
            } catch (JsonSyntaxException ignored) {}
        }
        // 启动计时器
        startTimer();
    }

    /**
     * 创建一个新的质检文件
     */
    private static void createCountNewFile() {
        // 如果没有获取存储相关权限则直接return不执行后续质检流程
        if (!ToolsUtil.isHaveStoragePermission()) {
            return;
        }

        try {
            // createNewFile returns false if the file already exists, so defaults are written and
            // the new report sent only for a file this call created.
            if (file.createNewFile()) {
                LogUtil.log("创建质检文件成功");
                writeCountNewFileJson(file);
                postCountNew();
            } else {
                LogUtil.log("创建质检文件夹失败");
            }
        } catch (IOException e) {
            LogUtil.log("创建质检文件夹失败: " + e);
        }
    }

    /**
     * 上报新增
     */
    private static void postCountNew() {
        // 如果没有获取存储相关权限则直接return不执行后续质检流程
        if (!ToolsUtil.isHaveStoragePermission()) {
            return;
        }

        PostRequest<String> post = OkGo.post(NetRequest.zkkCountNew);
        post.params("p", getCountNewAndAliveP());
        // The request runs asynchronously and the response body is ignored.
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {}
        });
    }

    /**
     * 上报当日活跃
     */
    private static void postCountAlive() {
        // 如果没有获取存储相关权限则直接return不执行后续质检流程
        if (!ToolsUtil.isHaveStoragePermission()) {
            return;
        }

        PostRequest<String> post = OkGo.post(NetRequest.zkkCountAlive);
        post.params("p", getCountNewAndAliveP());
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Runs after init has moved on; it marks the day as reported and rewrites the file
                // with whatever bean holds at that time.
                bean.setIsPostAlive(true);
                writeFileJson(file);
            }
        });
    }

    /**
     * 上报启动次数
     */
    private static void postCountOpen(int openCount) {
        // 如果没有获取存储相关权限则直接return不执行后续质检流程
        if (!ToolsUtil.isHaveStoragePermission()) {
            return;
        }

        String count;
        // Only these launch counts produce a request; any other, such as 3, logs and returns.
        if (2 == openCount) {
            count = "CountOpen2";
        } else if (5 == openCount) {
            count = "CountOpen5";
        } else if (9 == openCount) {
            count = "CountOpen9";
        } else if (19 == openCount) {
            count = "CountOpen19";
        } else if (49 == openCount) {
            count = "CountOpen49";
        } else if (50 == openCount) {
            count = "CountOpen50";
        } else {
            LogUtil.log("启动次数: return");
            return;
        }

        PostRequest<String> post = OkGo.post(NetRequest.zkkCountOpen);
        post.params("p", getCountOpenP(count));
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {}
        });
    }

    /**
     * 上报停留时长（秒）
     */
    private static void postCountStay() {
        // 如果没有获取存储相关权限则直接return不执行后续质检流程
        if (!ToolsUtil.isHaveStoragePermission()) {
            return;
        }

        String count;
        // Each mark matches one exact second, and the timer steps countStay by one, so each mark
        // is reported at most once per timer run.
        if (3 == countStay) {
            count = "CountStay3";
        } else if (10 == countStay) {
            count = "CountStay10";
        } else if (30 == countStay) {
            count = "CountStay30";
        } else if (60 == countStay) {
            count = "CountStay60";
        } else if (180 == countStay) {
            count = "CountStay180";
        } else if (600 == countStay) {
            count = "CountStay600";
        } else if (1800 == countStay) {
            count = "CountStay1800";
        } else if (3600 == countStay) {
            count = "CountStay3600";
        } else {
            return;
        }

        // The count is written to the file only at a threshold, so after a restart counting
        // resumes from the last threshold reached, not the last second. Without a file record
        // (it could not be made) only the report is sent.
        if (bean != null) {
            bean.setCountStay(countStay);
            writeFileJson(file);
        }

        PostRequest<String> post = OkGo.post(NetRequest.zkkCountStay);
        post.params("p", getCountStayP(count));
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {}
        });
    }

    private static String getCountNewAndAliveP() {
        // 如果没有获取存储相关权限则直接return不执行后续质检流程
        if (!ToolsUtil.isHaveStoragePermission()) {
            // Callers already checked permission, so the empty result only appears if permission
            // is lost between the checks.
            return "";
        }

        // Timestamp is in epoch seconds; the key is today's MMdd plus a fixed suffix. CheckKey is
        // derived from appId, that key and the timestamp, and the whole query string is then
        // encrypted with the same key.
        String time = System.currentTimeMillis() / 1000L + "";
        Date date = new Date(System.currentTimeMillis());
        String month = new SimpleDateFormat("MMdd").format(date);
        String key = month + "apkM";
        String checkKey = CheckKeyUtil.getCheckKey(0 + DdSdkHelper.appId + month + "apkM" + time);
        String p = "AppID=" + DdSdkHelper.appId + "&FeeTypeID=0&DeviceName=" + Build.MODEL + "&CurrentTime=" + time + "&CheckKey=" + checkKey;
        p = DesUtil.encrypt(p, key);
        return p;
    }

    private static String getCountOpenP(String count) {
        // 如果没有获取存储相关权限则直接return不执行后续质检流程
        if (!ToolsUtil.isHaveStoragePermission()) {
            return "";
        }

        // Same scheme as getCountNewAndAliveP, carrying the milestone name in CountOpen instead of
        // DeviceName.
        String time = System.currentTimeMillis() / 1000L + "";
        Date date = new Date(System.currentTimeMillis());
        String month = new SimpleDateFormat("MMdd").format(date);
        String key = month + "apkM";
        String checkKey = CheckKeyUtil.getCheckKey(0 + DdSdkHelper.appId + month + "apkM" + time);
        String p = "AppID=" + DdSdkHelper.appId + "&FeeTypeID=0&CountOpen=" + count + "&CurrentTime=" + time + "&CheckKey=" + checkKey;
        p = DesUtil.encrypt(p, key);
        return p;
    }

    private static String getCountStayP(String count) {
        // 如果没有获取存储相关权限则直接return不执行后续质检流程
        if (!ToolsUtil.isHaveStoragePermission()) {
            return "";
        }

        // Same scheme again, carrying the stay mark name in CountStay.
        String time = System.currentTimeMillis() / 1000L + "";
        Date date = new Date(System.currentTimeMillis());
        String month = new SimpleDateFormat("MMdd").format(date);
        String key = month + "apkM";
        String checkKey = CheckKeyUtil.getCheckKey(0 + DdSdkHelper.appId + month + "apkM" + time);
        String p = "AppID=" + DdSdkHelper.appId + "&FeeTypeID=0&CountStay=" + count + "&CurrentTime=" + time + "&CheckKey=" + checkKey;
        p = DesUtil.encrypt(p, key);
        return p;
    }

    private static void startTimer() {
        // 如果没有获取存储相关权限则直接return不执行后续质检流程
        if (!ToolsUtil.isHaveStoragePermission()) {
            return;
        }

        LogUtil.log("开启计时器");
        // Each call creates a new Timer thread, so a second init call would start a second timer
        // stepping the same shared countStay.
        Timer timer = new Timer();
        // First tick after 1 ms, then one every 1000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Only ticks while the app is in the foreground count; background ticks do
                // nothing.
                if (ToolsUtil.isAppOnForeground()) {
                    countStay++;
                    postCountStay();
                    // After the 3600 mark, the next foreground tick (3601) stops this timer.
                    if (countStay > 3600) {
                        timer.cancel();
                    }
                }
            }
        }, 1, 1000);
    }

    private static String getFileJson() {
        // 如果没有获取存储相关权限则直接return不执行后续质检流程
        if (!ToolsUtil.isHaveStoragePermission()) {
            return "";
        }

        StringBuilder fileJsonBuilder = new StringBuilder();
        // Builds a new File from filePath rather than using the shared field, so it does not
        // depend on init having set it.
        File file = new File(filePath);
        if (file.isDirectory()) {
            LogUtil.log("错误: 质检文件是目录");
        } else {
            try (InputStream inputStream = new FileInputStream(file)) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String tempLine;
                // Each line is appended with a newline. A read error is only logged, and whatever
                // was read before it is returned.
                while ((tempLine = bufferedReader.readLine()) != null) {
                    fileJsonBuilder.append(tempLine);
                    fileJsonBuilder.append("\n");
                }
            } catch (FileNotFoundException e) {
                LogUtil.log("错误: 质检文件不存在");
            } catch (IOException e) {
                LogUtil.log("错误: " + e.getMessage());
            }
        }
        return fileJsonBuilder.toString();
    }

    private static void writeFileJson(File file) {
        // 如果没有获取存储相关权限则直接return不执行后续质检流程
        if (!ToolsUtil.isHaveStoragePermission()) {
            return;
        }

        try {
            // FileWriter truncates the file, so each call replaces the whole record with the
            // current bean as JSON; close flushes it. A null bean serializes as null.
            FileWriter fileWriter = new FileWriter(file);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(new Gson().toJson(bean));
            bufferedWriter.close();
            LogUtil.log("更新质检文件成功");
        } catch (IOException e) {
            LogUtil.log("更新质检文件失败: " + e);
        }
    }

    private static void writeCountNewFileJson(File file) {
        // 如果没有获取存储相关权限则直接return不执行后续质检流程
        if (!ToolsUtil.isHaveStoragePermission()) {
            return;
        }

        String today = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        try {
            FileWriter fileWriter = new FileWriter(file);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            // Writes the default record as literal text. countStay restarts at 0 in the file, but
            // the in-memory countStay is reloaded from bean only in init.
            bufferedWriter.write("{\"date\": " + today + ", \"isPostAlive\": true, \"countOpen\": 1, \"countStay\": 0}");
            bufferedWriter.close();
            LogUtil.log("写入默认数据质检文件成功");
        } catch (IOException e) {
            LogUtil.log("写入默认数据质检文件失败: " + e);
        }
    }
}
