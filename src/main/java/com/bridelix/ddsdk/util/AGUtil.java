/*
 * Keeps per-ad view and click counters in a JSON file on external storage and turns them into a
 * compact string for request parameters. init() creates the folder and file or loads the existing
 * file into the shared static bean. addPv and addClick update bean in memory and then rewrite the
 * whole file. writeFile re-reads the file into bean after each write. Each public method returns
 * early without storage permission, and the others call init() lazily when bean is still null.
 */
package com.bridelix.ddsdk.util;

import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.AGBean;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 功能: ag参数工具类
 */
public class AGUtil {
    // 统计文件夹地址, appId为区分免得多个程序出现冲突
    private static final String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DDSDK/";
    /**
     * The path is fixed when the class first loads, so DdSdkHelper.appId must already be set
     * before any AGUtil call.
     */
    private static final String filePath = folderPath + DdSdkHelper.appId + "statistics.dat";

    /**
     * Set by init() and reused by every write; bean holds the parsed counters shared by all
     * methods.
     */
    private static File file;
    private static AGBean bean;

    /**
     * 创建统计文件夹
     */
    public static void init(){
        if(!ToolsUtil.isHaveStoragePermission()) {
            return;
        }
        File dir = new File(folderPath);
        // mkdirs returns false when the folder already exists, so the failure log is expected on
        // every launch after the first.
        if (dir.mkdirs()) {
            LogUtil.log("创建统计文件夹成功");
        } else {
            LogUtil.log("创建统计文件夹失败: 已存在或未给权限");
        }

        // 初始化统计文件
        file = new File(filePath);
        if(file.exists()) {
            // 文件存在
            try {
                bean = new Gson().fromJson(getFileJson(), AGBean.class);
            } catch (JsonSyntaxException e) {
                bean = null;
            }
        } else {
            // 文件不存在, 创建文件
            createCountNewFile();
        }
        // 文件为空、无法解析或创建失败时从默认数据开始, 下次写入时覆盖文件
        if(bean == null) {
            bean = new Gson().fromJson("{\"data\": []}", AGBean.class);
        }
    }

    /**
     * 创建统计文件
     */
    private static void createCountNewFile() {
        if(!ToolsUtil.isHaveStoragePermission()) {
            return;
        }
        try {
            boolean newFile = file.createNewFile();
            if (newFile) {// 创建文件成功 写入默认数据
                LogUtil.log("创建统计文件成功");
                writeFile(file, "{\"data\": []}");
            } else LogUtil.log("创建统计文件夹失败");
        } catch (IOException e) {
            LogUtil.log("创建统计文件夹失败: " + e);
        }
    }

    /**
     * 读文件
     */
    private static String getFileJson() {
        if(!ToolsUtil.isHaveStoragePermission()) {
            // An empty result makes Gson return null in init(), which then falls back to the
            // default data.
            return "";
        }
        StringBuilder result = new StringBuilder();//用来存储读取到的数据
        File file = new File(filePath);
        if (file.isDirectory()) {// 检查给定的文件名是否是目录
            LogUtil.log("错误: 统计文件是目录");
        } else {
            try (InputStream is = new FileInputStream(file)) {//得到一个输入流
                InputStreamReader isr = new InputStreamReader(is);//再把输入流转换为字符流
                BufferedReader br = new BufferedReader(isr);//带缓冲的字符流
                String line;
                while ((line = br.readLine()) != null) {//每行读取到行尾
                    result.append(line);//追加读取到的数据
                    // A newline is appended after each line, so the result always ends with one
                    // when the file has content.
                    result.append("\n");
                }
            } catch (FileNotFoundException e) {
                LogUtil.log("错误: 统计文件不存在");
            } catch (IOException e) {
                LogUtil.log("错误: " + e.getMessage());
            }
        }
        return result.toString();//返回读取到的数据
    }

    /**
     * 写文件
     */
    private static void writeFile(File file, String text) {
        if(!ToolsUtil.isHaveStoragePermission()) {
            return;
        }
        try {
            FileWriter fw = new FileWriter(file);// 创建文件字符输出流对象
            BufferedWriter bf = new BufferedWriter(fw);// 创建字符缓冲输出流对象
            bf.write(text);// 文件写入
            bf.close();// 将缓冲对象关闭，过程中会自动关闭创建 的文件字符输出流对象
            // 更新
            bean = new Gson().fromJson(getFileJson(), AGBean.class);
            LogUtil.log("写入统计文件成功");
        } catch (IOException e) {
            LogUtil.log("写入统计文件失败: " + e);
        }
    }

    /**
     * 添加pv
     */
    public static void addPv(int advertTypeID, int gameTypeID) {
        if(!ToolsUtil.isHaveStoragePermission()) {
            return;
        }
        // 尚未初始化时先初始化
        if(bean == null) {
            init();
        }
        // Entries are keyed by the advert and game type pair; a linear search finds the first
        // match.
        for(int i = 0; i < bean.getData().size(); i++) {
            if(bean.getData().get(i).getAdvertTypeID() == advertTypeID &&
                    bean.getData().get(i).getGameTypeID() == gameTypeID) {
                int pv = bean.getData().get(i).getPvCount() + 1;
                bean.getData().get(i).setPvCount(pv);
                writeFile(file, new Gson().toJson(bean));
                return;
            }
        }
        // An unseen pair starts with one view and no clicks.
        AGBean.DataDTO dataDTO = new AGBean.DataDTO();
        dataDTO.setAdvertTypeID(advertTypeID);
        dataDTO.setGameTypeID(gameTypeID);
        dataDTO.setPvCount(1);
        dataDTO.setClickCount(0);
        bean.getData().add(dataDTO);
        writeFile(file, new Gson().toJson(bean));
    }

    /**
     * 添加点击
     */
    public static void addClick(int advertTypeID, int gameTypeID) {
        if(!ToolsUtil.isHaveStoragePermission()) {
            return;
        }
        // 尚未初始化时先初始化
        if(bean == null) {
            init();
        }
        for(int i = 0; i < bean.getData().size(); i++) {
            if(bean.getData().get(i).getAdvertTypeID() == advertTypeID &&
                    bean.getData().get(i).getGameTypeID() == gameTypeID) {
                int click = bean.getData().get(i).getClickCount() + 1;
                bean.getData().get(i).setClickCount(click);
                writeFile(file, new Gson().toJson(bean));
                return;
            }
        }
        // A click on an unseen pair also counts one view, so pv is never below click for a new
        // entry.
        AGBean.DataDTO dataDTO = new AGBean.DataDTO();
        dataDTO.setAdvertTypeID(advertTypeID);
        dataDTO.setGameTypeID(gameTypeID);
        dataDTO.setPvCount(1);
        dataDTO.setClickCount(1);
        bean.getData().add(dataDTO);
        writeFile(file, new Gson().toJson(bean));
    }

    /**
     * 构造参数, 返回
     */
    public static String getAgValue(){
        if(!ToolsUtil.isHaveStoragePermission()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();

        // 尚未初始化时先初始化
        if(bean == null) {
            init();
        }

        // For an entry with advert 3, game 7, two views and one click, the result is
        // {"3-7-PV":2,"3-7-Click":1}; zero counts are skipped.
        sb.append("{");
        for(int i = 0; i < bean.getData().size(); i++) {
            if(bean.getData().get(i).getPvCount() > 0 ) {
                sb.append("\"").append(bean.getData().get(i).getAdvertTypeID()).append("-");
                sb.append(bean.getData().get(i).getGameTypeID()).append("-");
                sb.append("PV\":");
                sb.append(bean.getData().get(i).getPvCount()).append(",");
            }
            if(bean.getData().get(i).getClickCount() > 0 ) {
                sb.append("\"").append(bean.getData().get(i).getAdvertTypeID()).append("-");
                sb.append(bean.getData().get(i).getGameTypeID()).append("-");
                sb.append("Click\":");
                sb.append(bean.getData().get(i).getClickCount()).append(",");
            }
        }
        sb.append("}");
        // Removes the trailing comma left by the last pair; with no counts the result is {}.
        return sb.toString().replace(",}", "}");
    }
}
