/*
 * Stand-in for the Lelink cast SDK's LelinkPlayerInfo (com.hpplay.sdk.source.api), an SDK not served here:
 * what to play on the device: url, media type (102 is video) and start position in seconds.
 */
package com.hpplay.sdk.source.api;

public class LelinkPlayerInfo {
    private String mUrl;
    private int mType;
    private int mStartPosition;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getStartPosition() {
        return mStartPosition;
    }

    public void setStartPosition(int startPosition) {
        mStartPosition = startPosition;
    }
}
