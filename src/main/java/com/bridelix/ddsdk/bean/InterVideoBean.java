/*
 * Holds one server reply for an ad record as plain data: an envelope of Status, Info and Data,
 * with Data parsed into the nested DataDTO. Gson fills each field by matching its @SerializedName
 * key to the JSON key, so Java field names and member order play no part in parsing. Nothing here
 * validates, converts or links values; every getter returns the stored field and every setter
 * overwrites it. Keys missing from the JSON leave fields at Java defaults, null for strings and
 * objects and 0 for ints, so an absent value can be told from a real zero only for the String and
 * Object fields.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * getData() returns null whenever the reply has no "Data" key or carries JSON null there, so
 * reading any DataDTO value without a null check throws NullPointerException on such replies.
 */
public class InterVideoBean {

    /**
     * Gson builds this nested object from the JSON object under "Data"; if that key holds a string
     * or an array instead of an object, the whole parse fails with a JsonSyntaxException rather
     * than leaving Data null.
     */
    @SerializedName("Data")
    private DataDTO Data;
    @SerializedName("Info")
    private String Info;
    /**
     * Primitive int, so a reply without "Status" or with "Status": null reads as 0, the same as an
     * explicit 0, while a quoted number such as "1" is coerced to 1 by Gson.
     */
    @SerializedName("Status")
    private int Status;

    /**
     * Returns the same DataDTO instance on each call, so the click flags or any value changed
     * through its setters are seen by every holder of this bean.
     */
    public DataDTO getData() {
        return Data;
    }

    public String getInfo() {
        return Info;
    }

    public int getStatus() {
        return Status;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Flat record where each JSON key maps to one field below; the field's declared Java type, not
     * the JSON value, decides how Gson reads it and which inputs make the parse fail.
     */
    public static class DataDTO {

        @SerializedName("AdsId")
        private String AdsId;
        @SerializedName("AdsName")
        private String AdsName;
        /**
         * Stored as a String, so any arithmetic on it needs parsing by the caller, which has to
         * handle null when the key is absent and a NumberFormatException for non-numeric text.
         */
        @SerializedName("CountDown")
        private String CountDown;
        @SerializedName("ImgUrl")
        private String ImgUrl;
        @SerializedName("AdsUrl")
        private String AdsUrl;
        @SerializedName("AdsVideoUrl")
        private String AdsVideoUrl;
        /**
         * Primitive int: a missing or null "JumpType" reads as 0, so 0 doubles as the no-value
         * case for any code that branches on this field.
         */
        @SerializedName("JumpType")
        private int JumpType;
        @SerializedName("AppUrl")
        private String AppUrl;
        @SerializedName("DeepURL")
        private String DeepURL;
        @SerializedName("IsoUrl")
        private String IsoUrl;
        @SerializedName("PrivacyUrl")
        private String PrivacyUrl;
        @SerializedName("StatisticsUrl")
        private String StatisticsUrl;
        @SerializedName("AppApkName")
        private String AppApkName;
        @SerializedName("PackageName")
        private String PackageName;
        /**
         * Width and height arrive as strings; to use them as numbers a caller parses, for example
         * "720" to 720, and a missing key gives null rather than 0.
         */
        @SerializedName("WidthPixels")
        private String WidthPixels;
        @SerializedName("HeightPixels")
        private String HeightPixels;
        @SerializedName("TimeInterval")
        private String TimeInterval;
        /**
         * VideoTime is an int while CountDown and TimeInterval are Strings, so the same JSON value
         * behaves differently per key: "15" under VideoTime becomes 15, but text that is not a
         * number makes Gson throw and fails the whole reply.
         */
        @SerializedName("VideoTime")
        private int VideoTime;
        @SerializedName("GDTAdsTypeID")
        private int GDTAdsTypeID;
        /**
         * IsGDT, IsCSJ and IsKouLing are ints rather than booleans; a JSON true or false under
         * these keys fails the parse, while 0 or 1 reads normally and absence reads as 0.
         */
        @SerializedName("IsGDT")
        private int IsGDT;
        @SerializedName("GDTAPPID")
        private int GDTAPPID;
        @SerializedName("CSJAdsTypeID")
        private int CSJAdsTypeID;
        @SerializedName("CSJAPPID")
        private int CSJAPPID;
        @SerializedName("IsCSJ")
        private int IsCSJ;
        @SerializedName("AdvertTypeID")
        private int AdvertTypeID;
        /**
         * IsopenWeb and the later IsOwnApk, IsadShow and IsAppInfo are Strings, unlike the int
         * flags, so checks on them are string comparisons and a missing key yields null.
         */
        @SerializedName("IsopenWeb")
        private String IsopenWeb;
        @SerializedName("Parameter")
        private String Parameter;
        @SerializedName("MID")
        private String MID;
        @SerializedName("Title")
        private String Title;
        @SerializedName("IsKouLing")
        private int IsKouLing;
        @SerializedName("KouLingType")
        private int KouLingType;
        @SerializedName("DetailUrl")
        private String DetailUrl;
        @SerializedName("BannerImgUrl")
        private String BannerImgUrl;
        @SerializedName("ReleaseDate")
        private String ReleaseDate;
        @SerializedName("SizeType")
        private int SizeType;
        @SerializedName("Developer")
        private String Developer;
        @SerializedName("PermissionUrl")
        private String PermissionUrl;
        @SerializedName("FeedbackUrl")
        private String FeedbackUrl;
        @SerializedName("FeedbackBut")
        private int FeedbackBut;
        @SerializedName("IsOwnApk")
        private String IsOwnApk;
        @SerializedName("ApkVersion")
        private String ApkVersion;
        @SerializedName("IsadShow")
        private String IsadShow;
        @SerializedName("IsAppInfo")
        private String IsAppInfo;
        @SerializedName("IsOverdue")
        private int IsOverdue;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON value: a string gives
         * String, a number gives Double, true or false gives Boolean, an object gives a Map and an
         * array gives a List.
         */
        @SerializedName("ShowType")
        private Object ShowType;
        @SerializedName("IconImg")
        private String IconImg;
        @SerializedName("IsoPercent")
        private String IsoPercent;
        @SerializedName("VideoClickDesc")
        private String VideoClickDesc;
        @SerializedName("CloseType")
        private String CloseType;
        @SerializedName("GameTypeID")
        private int GameTypeID;

        /**
         * Accessors for four of the last-declared keys sit ahead of the rest; member order has no
         * effect on Gson, which matches by key.
         */
        public String getIconImg() {
            return IconImg;
        }

        public void setIconImg(String iconImg) {
            IconImg = iconImg;
        }

        public String getIsoPercent() {
            return IsoPercent;
        }

        public void setIsoPercent(String isoPercent) {
            IsoPercent = isoPercent;
        }

        public String getCloseType() {
            return CloseType;
        }

        public void setCloseType(String closeType) {
            CloseType = closeType;
        }

        public int getGameTypeID() {
            return GameTypeID;
        }

        public void setGameTypeID(int gameTypeID) {
            GameTypeID = gameTypeID;
        }

        /**
         * 点击弹窗，-点击取消
         */
        private boolean isClickDialogCancel=false;
        /**
         * 点击弹窗-点击下载
         */
        private boolean isClickDialogDownload=false;

        public boolean isClickDialogCancel() {
            return isClickDialogCancel;
        }

        /**
         * Plain assignment with no reset anywhere in this class, so a value set here persists for
         * the life of this object.
         */
        public void setClickDialogCancel(boolean clickDialogCancel) {
            isClickDialogCancel = clickDialogCancel;
        }

        public boolean isClickDialogDownload() {
            return isClickDialogDownload;
        }

        public void setClickDialogDownload(boolean clickDialogDownload) {
            isClickDialogDownload = clickDialogDownload;
        }
        public String getVideoClickDesc() {
            return VideoClickDesc;
        }

        public void setVideoClickDesc(String videoClickDesc) {
            VideoClickDesc = videoClickDesc;
        }


        public String getAdsId() {
            return AdsId;
        }

        public String getAdsName() {
            return AdsName;
        }

        public String getCountDown() {
            return CountDown;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getAdsUrl() {
            return AdsUrl;
        }

        public String getAdsVideoUrl() {
            return AdsVideoUrl;
        }

        public int getJumpType() {
            return JumpType;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public String getDeepURL() {
            return DeepURL;
        }

        public String getIsoUrl() {
            return IsoUrl;
        }

        public String getPrivacyUrl() {
            return PrivacyUrl;
        }

        public String getStatisticsUrl() {
            return StatisticsUrl;
        }

        public String getAppApkName() {
            return AppApkName;
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getWidthPixels() {
            return WidthPixels;
        }

        public String getHeightPixels() {
            return HeightPixels;
        }

        public String getTimeInterval() {
            return TimeInterval;
        }

        public int getVideoTime() {
            return VideoTime;
        }

        public int getGDTAdsTypeID() {
            return GDTAdsTypeID;
        }

        public int getIsGDT() {
            return IsGDT;
        }

        public int getGDTAPPID() {
            return GDTAPPID;
        }

        public int getCSJAdsTypeID() {
            return CSJAdsTypeID;
        }

        public int getCSJAPPID() {
            return CSJAPPID;
        }

        public int getIsCSJ() {
            return IsCSJ;
        }

        public int getAdvertTypeID() {
            return AdvertTypeID;
        }

        public String getIsopenWeb() {
            return IsopenWeb;
        }

        public String getParameter() {
            return Parameter;
        }

        public String getMID() {
            return MID;
        }

        public String getTitle() {
            return Title;
        }

        public int getIsKouLing() {
            return IsKouLing;
        }

        public int getKouLingType() {
            return KouLingType;
        }

        public String getDetailUrl() {
            return DetailUrl;
        }

        public String getBannerImgUrl() {
            return BannerImgUrl;
        }

        public String getReleaseDate() {
            return ReleaseDate;
        }

        public int getSizeType() {
            return SizeType;
        }

        public String getDeveloper() {
            return Developer;
        }

        public String getPermissionUrl() {
            return PermissionUrl;
        }

        public String getFeedbackUrl() {
            return FeedbackUrl;
        }

        public int getFeedbackBut() {
            return FeedbackBut;
        }

        public String getIsOwnApk() {
            return IsOwnApk;
        }

        public String getApkVersion() {
            return ApkVersion;
        }

        public String getIsadShow() {
            return IsadShow;
        }

        public String getIsAppInfo() {
            return IsAppInfo;
        }

        public int getIsOverdue() {
            return IsOverdue;
        }

        /**
         * Callers receive the raw Object and must test its runtime type; a numeric ShowType of 2
         * comes back as Double 2.0, so a cast to Integer throws ClassCastException.
         */
        public Object getShowType() {
            return ShowType;
        }

        /**
         * Setters from here on only assign, with no null, range or format checks, so values are
         * stored exactly as passed, null included.
         */
        public void setAdsId(String AdsId) {
            this.AdsId = AdsId;
        }

        public void setAdsName(String AdsName) {
            this.AdsName = AdsName;
        }

        public void setCountDown(String CountDown) {
            this.CountDown = CountDown;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setAdsUrl(String AdsUrl) {
            this.AdsUrl = AdsUrl;
        }

        public void setAdsVideoUrl(String AdsVideoUrl) {
            this.AdsVideoUrl = AdsVideoUrl;
        }

        public void setJumpType(int JumpType) {
            this.JumpType = JumpType;
        }

        public void setAppUrl(String AppUrl) {
            this.AppUrl = AppUrl;
        }

        public void setDeepURL(String DeepURL) {
            this.DeepURL = DeepURL;
        }

        public void setIsoUrl(String IsoUrl) {
            this.IsoUrl = IsoUrl;
        }

        public void setPrivacyUrl(String PrivacyUrl) {
            this.PrivacyUrl = PrivacyUrl;
        }

        public void setStatisticsUrl(String StatisticsUrl) {
            this.StatisticsUrl = StatisticsUrl;
        }

        public void setAppApkName(String AppApkName) {
            this.AppApkName = AppApkName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        public void setWidthPixels(String WidthPixels) {
            this.WidthPixels = WidthPixels;
        }

        public void setHeightPixels(String HeightPixels) {
            this.HeightPixels = HeightPixels;
        }

        public void setTimeInterval(String TimeInterval) {
            this.TimeInterval = TimeInterval;
        }

        /**
         * The parameter is named AdsVideoTime but the value lands in VideoTime, the field read by
         * getVideoTime() and bound to the "VideoTime" key.
         */
        public void setVideoTime(int AdsVideoTime) {
            this.VideoTime = AdsVideoTime;
        }

        public void setGDTAdsTypeID(int GDTAdsTypeID) {
            this.GDTAdsTypeID = GDTAdsTypeID;
        }

        public void setIsGDT(int IsGDT) {
            this.IsGDT = IsGDT;
        }

        public void setGDTAPPID(int GDTAPPID) {
            this.GDTAPPID = GDTAPPID;
        }

        public void setCSJAdsTypeID(int CSJAdsTypeID) {
            this.CSJAdsTypeID = CSJAdsTypeID;
        }

        public void setCSJAPPID(int CSJAPPID) {
            this.CSJAPPID = CSJAPPID;
        }

        public void setIsCSJ(int IsCSJ) {
            this.IsCSJ = IsCSJ;
        }

        public void setAdvertTypeID(int AdvertTypeID) {
            this.AdvertTypeID = AdvertTypeID;
        }

        public void setIsopenWeb(String IsopenWeb) {
            this.IsopenWeb = IsopenWeb;
        }

        public void setParameter(String Parameter) {
            this.Parameter = Parameter;
        }

        public void setMID(String MID) {
            this.MID = MID;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setIsKouLing(int IsKouLing) {
            this.IsKouLing = IsKouLing;
        }

        public void setKouLingType(int KouLingType) {
            this.KouLingType = KouLingType;
        }

        public void setDetailUrl(String DetailUrl) {
            this.DetailUrl = DetailUrl;
        }

        public void setBannerImgUrl(String BannerImgUrl) {
            this.BannerImgUrl = BannerImgUrl;
        }

        public void setReleaseDate(String ReleaseDate) {
            this.ReleaseDate = ReleaseDate;
        }

        public void setSizeType(int SizeType) {
            this.SizeType = SizeType;
        }

        public void setDeveloper(String Developer) {
            this.Developer = Developer;
        }

        public void setPermissionUrl(String PermissionUrl) {
            this.PermissionUrl = PermissionUrl;
        }

        public void setFeedbackUrl(String FeedbackUrl) {
            this.FeedbackUrl = FeedbackUrl;
        }

        public void setFeedbackBut(int FeedbackBut) {
            this.FeedbackBut = FeedbackBut;
        }

        public void setIsOwnApk(String IsOwnApk) {
            this.IsOwnApk = IsOwnApk;
        }

        public void setApkVersion(String ApkVersion) {
            this.ApkVersion = ApkVersion;
        }

        public void setIsadShow(String IsadShow) {
            this.IsadShow = IsadShow;
        }

        public void setIsAppInfo(String IsAppInfo) {
            this.IsAppInfo = IsAppInfo;
        }

        public void setIsOverdue(int IsOverdue) {
            this.IsOverdue = IsOverdue;
        }

        /**
         * Accepts any object; if this bean is later serialized with Gson, the value is written
         * according to its runtime type, so a Map becomes a JSON object and a String a JSON
         * string.
         */
        public void setShowType(Object ShowType) {
            this.ShowType = ShowType;
        }
    }
}
