/*
 * Gson model for a response whose lowercase "data" key holds a list of counter rows, each pairing
 * an advert type and a game type with view and click counts; the accessors only copy fields.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AGBean {

    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One row of the list. Int fields whose key is absent in the JSON stay 0, and a value that is
     * not a whole number makes Gson parsing fail.
     */
    public static class DataDTO {
        @SerializedName("AdvertTypeID")
        private int AdvertTypeID;
        @SerializedName("GameTypeID")
        private int GameTypeID;
        @SerializedName("PvCount")
        private int PvCount;
        @SerializedName("ClickCount")
        private int ClickCount;

        public int getAdvertTypeID() {
            return AdvertTypeID;
        }

        public int getClickCount() {
            return ClickCount;
        }

        public int getGameTypeID() {
            return GameTypeID;
        }

        public int getPvCount() {
            return PvCount;
        }

        public void setAdvertTypeID(int advertTypeID) {
            AdvertTypeID = advertTypeID;
        }

        public void setClickCount(int clickCount) {
            ClickCount = clickCount;
        }

        public void setGameTypeID(int gameTypeID) {
            GameTypeID = gameTypeID;
        }

        public void setPvCount(int pvCount) {
            PvCount = pvCount;
        }
    }

}
