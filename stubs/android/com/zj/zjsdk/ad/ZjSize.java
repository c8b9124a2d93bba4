/*
 * Stand-in for the Zj ad network behind com.zj.zjsdk.ad (an ad service, not rebuilt): an ad's size in dp.
 */
package com.zj.zjsdk.ad;

public class ZjSize {
    final int width;
    final int height;

    public ZjSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
