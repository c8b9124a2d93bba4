/*
 * Holds a date string, a boolean and two int counters that Gson maps by the keys date,
 * isPostAlive, countOpen and countStay, with a plain getter and setter for each.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

public class ZkkBean {

    @SerializedName("date")
    private String date;
    @SerializedName("isPostAlive")
    private boolean isPostAlive;
    @SerializedName("countOpen")
    private int countOpen;
    @SerializedName("countStay")
    private int countStay;

    public String getDate() {
        return date;
    }

    /**
     * Gson binds the field, not this getter, so the key stays isPostAlive whatever the accessor is
     * called; a missing key reads as false.
     */
    public boolean isIsPostAlive() {
        return isPostAlive;
    }

    public int getCountOpen() {
        return countOpen;
    }

    public int getCountStay() {
        return countStay;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIsPostAlive(boolean isPostAlive) {
        this.isPostAlive = isPostAlive;
    }

    public void setCountOpen(int countOpen) {
        this.countOpen = countOpen;
    }

    public void setCountStay(int countStay) {
        this.countStay = countStay;
    }
}
