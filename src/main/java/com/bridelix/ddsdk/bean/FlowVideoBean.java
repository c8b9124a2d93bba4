/*
 * Holds one parsed response for an information-flow video ad. Gson fills the outer status, the
 * message and a single nested DataDTO from JSON whose keys match the @SerializedName values
 * exactly. Callers read Status and Info first, then reach the ad fields through Data. Every
 * accessor only reads or writes one field, with no checking or conversion. DataDTO also carries
 * four boolean flags that start false, so a caller can record click and dialog choices on the same
 * object it got from parsing.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 信息流视频
 */
public class FlowVideoBean {

    /**
     * Data stays null when the JSON has no "Data" key or sends null for it, so callers must check
     * getData() before reading any ad field.
     */
    @SerializedName("Data")
    private DataDTO Data;
    /**
     * Status is a primitive int, so a missing "Status" key reads back as 0 rather than null. A
     * JSON value that cannot be read as an int makes Gson fail the whole parse.
     */
    @SerializedName("Status")
    private int Status;
    /**
     * Info stays null when the key is absent. Nothing here defaults it to an empty string.
     */
    @SerializedName("Info")
    private String Info;

    /**
     * Returns the same DataDTO instance Gson created, not a copy. Flags set through it are
     * therefore seen by every holder of this bean.
     */
    public DataDTO getData() {
        return Data;
    }

    /**
     * Replacing Data discards any click or dialog flags recorded on the previous DataDTO, because
     * those flags live only on that instance.
     */
    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    /**
     * Declared static so Gson can create it through its implicit no-arg constructor without an
     * enclosing FlowVideoBean. Because that constructor runs, the false initializers on the flag
     * fields below take effect before the JSON values are applied.
     */
    public static class DataDTO {

        /**
         * Each field here is bound to one JSON key, case included. A key spelled differently in
         * the response is skipped, and the field keeps its default: null for String, 0 for int.
         */
        @SerializedName("AdsId")
        private String AdsId;
        @SerializedName("AdsUrl")
        private String AdsUrl;
        /**
         * TimeInterval is an int in this bean, while InterBean declares the same key as a String.
         * Code that handles both beans cannot copy the value across without converting it.
         */
        @SerializedName("TimeInterval")
        private int TimeInterval;
        @SerializedName("PackageName")
        private String PackageName;
        @SerializedName("AdsVideoUrl")
        private String AdsVideoUrl;
        @SerializedName("StatisticsUrl")
        private String StatisticsUrl;
        @SerializedName("AdsName")
        private String AdsName;
        @SerializedName("PermissionUrl")
        private String PermissionUrl;
        @SerializedName("PrivacyUrl")
        private String PrivacyUrl;
        @SerializedName("ReleaseDate")
        private String ReleaseDate;
        @SerializedName("Developer")
        private String Developer;
        @SerializedName("AdvertTypeID")
        private int AdvertTypeID;
        @SerializedName("Parameter")
        private String Parameter;
        @SerializedName("DetailUrl")
        private String DetailUrl;
        @SerializedName("BannerImgUrl")
        private String BannerImgUrl;
        @SerializedName("IconImg")
        private String IconImg;
        /**
         * IsOwnApk is text, not a boolean, like IsopenWeb, IsadShow and IsAppInfo further down.
         * Callers must compare it against the exact string the server sends, and null means the
         * key was absent.
         */
        @SerializedName("IsOwnApk")
        private String IsOwnApk;
        @SerializedName("AppUrl")
        private String AppUrl;
        @SerializedName("AppApkName")
        private String AppApkName;
        @SerializedName("VideoClickDesc")
        private String VideoClickDesc;
        @SerializedName("ImgUrl")
        private String ImgUrl;
        @SerializedName("CloseType")
        private String CloseType;
        @SerializedName("Title")
        private String Title;
        /**
         * IsKouLing, KouLingType and JumpType are ints. A value of 0 arises both when the server
         * sends 0 and when the key is missing, and this bean cannot tell the two apart.
         */
        @SerializedName("IsKouLing")
        private int IsKouLing;
        @SerializedName("KouLingType")
        private int KouLingType;
        @SerializedName("JumpType")
        private int JumpType;
        @SerializedName("CountDown")
        private String CountDown;
        @SerializedName("VideoTime")
        private int VideoTime;
        @SerializedName("FeedbackBut")
        private int FeedbackBut;
        @SerializedName("FeedbackUrl")
        private String FeedbackUrl;
        @SerializedName("IsopenWeb")
        private String IsopenWeb;
        /**
         * ShowType is typed Object, so Gson chooses the runtime type from the JSON token. For
         * example, 2 becomes a Double 2.0, "2" becomes a String, and a JSON object becomes a map.
         * Callers must test the type before casting.
         */
        @SerializedName("ShowType")
        private Object ShowType;
        @SerializedName("DeepURL")
        private String DeepURL;
        @SerializedName("IsOverdue")
        private int IsOverdue;
        /**
         * IsGDT and IsCSJ, with their APPID and AdsTypeID ints, are all primitives. An absent key
         * again yields 0, indistinguishable from a sent 0.
         */
        @SerializedName("IsGDT")
        private int IsGDT;
        @SerializedName("GDTAPPID")
        private int GDTAPPID;
        @SerializedName("GDTAdsTypeID")
        private int GDTAdsTypeID;
        @SerializedName("IsCSJ")
        private int IsCSJ;
        @SerializedName("CSJAPPID")
        private int CSJAPPID;
        @SerializedName("CSJAdsTypeID")
        private int CSJAdsTypeID;
        /**
         * ApkVersion is kept as a String, so text such as "1.2.3" survives intact. An int field
         * would reject it.
         */
        @SerializedName("ApkVersion")
        private String ApkVersion;
        @SerializedName("IsoPercent")
        private String IsoPercent;
        @SerializedName("IsoUrl")
        private String IsoUrl;
        @SerializedName("IsadShow")
        private String IsadShow;
        @SerializedName("MID")
        private String MID;
        @SerializedName("IsAppInfo")
        private String IsAppInfo;
        /**
         * WidthPixels and HeightPixels arrive as strings. Any numeric use must parse them first,
         * and that parse fails on null or non-numeric text.
         */
        @SerializedName("WidthPixels")
        private String WidthPixels;
        @SerializedName("HeightPixels")
        private String HeightPixels;
        @SerializedName("GameTypeID")
        private int GameTypeID;
        @SerializedName("SizeType")
        private int SizeType;

        private boolean isClicked = false;//广告点击事件
        private boolean isClickDialogCancel = false;//取消下载
        private boolean isClickDialogDownload = false;//立即下载
        private boolean isClickAg = false;//同意授权

        /**
         * Reports only what a caller stored with setClickAg. Parsing never touches it unless the
         * JSON has a matching key.
         */
        public boolean isClickAg() {
            return isClickAg;
        }

        public void setClickAg(boolean clickAg) {
            isClickAg = clickAg;
        }

        public boolean isClickDialogCancel() {
            return isClickDialogCancel;
        }

        /**
         * The cancel and download flags are independent booleans. Nothing here stops both from
         * being true at once, so callers decide which one wins.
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

        public String getWidthPixels() {
            return WidthPixels;
        }

        public void setWidthPixels(String widthPixels) {
            WidthPixels = widthPixels;
        }

        public String getHeightPixels() {
            return HeightPixels;
        }

        public void setHeightPixels(String heightPixels) {
            HeightPixels = heightPixels;
        }

        /**
         * Reads the flag set by setClicked. A fresh DataDTO from parsing returns false here.
         */
        public boolean isClicked() {
            return isClicked;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        public String getIsAppInfo() {
            return IsAppInfo;
        }

        public void setIsAppInfo(String isAppInfo) {
            IsAppInfo = isAppInfo;
        }

        public String getMID() {
            return MID;
        }

        public void setMID(String MID) {
            this.MID = MID;
        }

        public String getAdsId() {
            return AdsId;
        }

        public void setAdsId(String AdsId) {
            this.AdsId = AdsId;
        }

        public String getAdsUrl() {
            return AdsUrl;
        }

        public void setAdsUrl(String AdsUrl) {
            this.AdsUrl = AdsUrl;
        }

        public int getTimeInterval() {
            return TimeInterval;
        }

        public void setTimeInterval(int TimeInterval) {
            this.TimeInterval = TimeInterval;
        }

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        public String getAdsVideoUrl() {
            return AdsVideoUrl;
        }

        public void setAdsVideoUrl(String AdsVideoUrl) {
            this.AdsVideoUrl = AdsVideoUrl;
        }

        public String getStatisticsUrl() {
            return StatisticsUrl;
        }

        public void setStatisticsUrl(String StatisticsUrl) {
            this.StatisticsUrl = StatisticsUrl;
        }

        public String getAdsName() {
            return AdsName;
        }

        public void setAdsName(String AdsName) {
            this.AdsName = AdsName;
        }

        public String getPermissionUrl() {
            return PermissionUrl;
        }

        public void setPermissionUrl(String PermissionUrl) {
            this.PermissionUrl = PermissionUrl;
        }

        public String getPrivacyUrl() {
            return PrivacyUrl;
        }

        public void setPrivacyUrl(String PrivacyUrl) {
            this.PrivacyUrl = PrivacyUrl;
        }

        public String getReleaseDate() {
            return ReleaseDate;
        }

        public void setReleaseDate(String ReleaseDate) {
            this.ReleaseDate = ReleaseDate;
        }

        public String getDeveloper() {
            return Developer;
        }

        public void setDeveloper(String Developer) {
            this.Developer = Developer;
        }

        public int getAdvertTypeID() {
            return AdvertTypeID;
        }

        public void setAdvertTypeID(int AdvertTypeID) {
            this.AdvertTypeID = AdvertTypeID;
        }

        public String getParameter() {
            return Parameter;
        }

        public void setParameter(String Parameter) {
            this.Parameter = Parameter;
        }

        public String getDetailUrl() {
            return DetailUrl;
        }

        public void setDetailUrl(String DetailUrl) {
            this.DetailUrl = DetailUrl;
        }

        public String getBannerImgUrl() {
            return BannerImgUrl;
        }

        public void setBannerImgUrl(String BannerImgUrl) {
            this.BannerImgUrl = BannerImgUrl;
        }

        public String getIconImg() {
            return IconImg;
        }

        public void setIconImg(String IconImg) {
            this.IconImg = IconImg;
        }

        public String getIsOwnApk() {
            return IsOwnApk;
        }

        public void setIsOwnApk(String IsOwnApk) {
            this.IsOwnApk = IsOwnApk;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public void setAppUrl(String AppUrl) {
            this.AppUrl = AppUrl;
        }

        public String getAppApkName() {
            return AppApkName;
        }

        public void setAppApkName(String AppApkName) {
            this.AppApkName = AppApkName;
        }

        public String getVideoClickDesc() {
            return VideoClickDesc;
        }

        public void setVideoClickDesc(String VideoClickDesc) {
            this.VideoClickDesc = VideoClickDesc;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getCloseType() {
            return CloseType;
        }

        public void setCloseType(String CloseType) {
            this.CloseType = CloseType;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getIsKouLing() {
            return IsKouLing;
        }

        public void setIsKouLing(int IsKouLing) {
            this.IsKouLing = IsKouLing;
        }

        public int getKouLingType() {
            return KouLingType;
        }

        public void setKouLingType(int KouLingType) {
            this.KouLingType = KouLingType;
        }

        public int getJumpType() {
            return JumpType;
        }

        public void setJumpType(int JumpType) {
            this.JumpType = JumpType;
        }

        public String getCountDown() {
            return CountDown;
        }

        public void setCountDown(String CountDown) {
            this.CountDown = CountDown;
        }

        public int getVideoTime() {
            return VideoTime;
        }

        public void setVideoTime(int VideoTime) {
            this.VideoTime = VideoTime;
        }

        public int getFeedbackBut() {
            return FeedbackBut;
        }

        public void setFeedbackBut(int FeedbackBut) {
            this.FeedbackBut = FeedbackBut;
        }

        public String getFeedbackUrl() {
            return FeedbackUrl;
        }

        public void setFeedbackUrl(String FeedbackUrl) {
            this.FeedbackUrl = FeedbackUrl;
        }

        public String getIsopenWeb() {
            return IsopenWeb;
        }

        public void setIsopenWeb(String IsopenWeb) {
            this.IsopenWeb = IsopenWeb;
        }

        /**
         * Returns the raw Object Gson produced. It may be null, a Double, a String, a Boolean, a
         * list or a map, depending on the JSON.
         */
        public Object getShowType() {
            return ShowType;
        }

        public void setShowType(Object ShowType) {
            this.ShowType = ShowType;
        }

        public String getDeepURL() {
            return DeepURL;
        }

        public void setDeepURL(String DeepURL) {
            this.DeepURL = DeepURL;
        }

        public int getIsOverdue() {
            return IsOverdue;
        }

        /**
         * The parameter name differs from the field, so the unqualified assignment still writes
         * IsOverdue without needing this.
         */
        public void setIsOverdue(int overdue) {
            IsOverdue = overdue;
        }

        public int getIsGDT() {
            return IsGDT;
        }

        public void setIsGDT(int IsGDT) {
            this.IsGDT = IsGDT;
        }

        public int getGDTAPPID() {
            return GDTAPPID;
        }

        public void setGDTAPPID(int GDTAPPID) {
            this.GDTAPPID = GDTAPPID;
        }

        public int getGDTAdsTypeID() {
            return GDTAdsTypeID;
        }

        public void setGDTAdsTypeID(int GDTAdsTypeID) {
            this.GDTAdsTypeID = GDTAdsTypeID;
        }

        public int getIsCSJ() {
            return IsCSJ;
        }

        public void setIsCSJ(int IsCSJ) {
            this.IsCSJ = IsCSJ;
        }

        public int getCSJAPPID() {
            return CSJAPPID;
        }

        public void setCSJAPPID(int CSJAPPID) {
            this.CSJAPPID = CSJAPPID;
        }

        public int getCSJAdsTypeID() {
            return CSJAdsTypeID;
        }

        public void setCSJAdsTypeID(int CSJAdsTypeID) {
            this.CSJAdsTypeID = CSJAdsTypeID;
        }

        public String getApkVersion() {
            return ApkVersion;
        }

        public void setApkVersion(String ApkVersion) {
            this.ApkVersion = ApkVersion;
        }

        public String getIsoPercent() {
            return IsoPercent;
        }

        public void setIsoPercent(String IsoPercent) {
            this.IsoPercent = IsoPercent;
        }

        public String getIsoUrl() {
            return IsoUrl;
        }

        public void setIsoUrl(String IsoUrl) {
            this.IsoUrl = IsoUrl;
        }

        public String getIsadShow() {
            return IsadShow;
        }

        public void setIsadShow(String IsadShow) {
            this.IsadShow = IsadShow;
        }

        /**
         * GameTypeID and SizeType are the last mapped ints. Like the others, a missing key leaves
         * them at 0.
         */
        public int getGameTypeID() {
            return GameTypeID;
        }

        public void setGameTypeID(int GameTypeID) {
            this.GameTypeID = GameTypeID;
        }

        public int getSizeType() {
            return SizeType;
        }

        /**
         * Setters here are not synchronized. A DataDTO shared between threads needs outside
         * coordination for the flags and fields to be seen consistently.
         */
        public void setSizeType(int SizeType) {
            this.SizeType = SizeType;
        }
    }
}
