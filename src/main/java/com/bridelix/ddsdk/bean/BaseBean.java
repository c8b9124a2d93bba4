/*
 * Gson model for the common reply envelope of an "Info" message string and an integer "Status",
 * with no logic beyond field access.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

public class BaseBean {
    @SerializedName("Info")
    private String Info;
    @SerializedName("Status")
    private int Status;

    public String getInfo() {
        return Info;
    }

    public int getStatus() {
        return Status;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
