/*
 * Holds one parsed response for an interstitial ad. Gson fills Status, Info and a nested DataDTO
 * from JSON keys matching the @SerializedName values. Its layout mirrors FlowVideoBean, with some
 * differences: TimeInterval is a String here, integer Width and Height sit beside the string pixel
 * fields, and the video-only fields are absent. Every accessor reads or writes a single field with
 * no validation. Callers should check Status and whether Data is null before using the ad fields.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 插屏
 */
public class InterBean {

    /**
     * Null when "Data" is missing or null in the JSON. Reading ad fields requires a null check on
     * getData() first.
     */
    @SerializedName("Data")
    private DataDTO Data;
    /**
     * A primitive int, so a missing "Status" key parses as 0. A non-numeric value fails the parse.
     */
    @SerializedName("Status")
    private int Status;
    @SerializedName("Info")
    private String Info;

    /**
     * Hands back the same DataDTO instance Gson built. Flags set on it remain visible to every
     * holder of this InterBean.
     */
    public DataDTO getData() {
        return Data;
    }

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

    /**
     * The parameter is lower-case, so the plain assignment targets the Info field directly.
     */
    public void setInfo(String info) {
        Info = info;
    }

    /**
     * Static so Gson can construct it with the implicit no-arg constructor and no outer instance.
     * The flag initializers therefore run before JSON values are applied.
     */
    public static class DataDTO {

        @SerializedName("AdsId")
        private String AdsId;
        /**
         * Declared as String, unlike the int in FlowVideoBean. A value like "30" must be parsed
         * before use, and null means the key was absent.
         */
        @SerializedName("TimeInterval")
        private String TimeInterval;
        @SerializedName("PackageName")
        private String PackageName;
        @SerializedName("AdsUrl")
        private String AdsUrl;
        @SerializedName("ImgUrl")
        private String ImgUrl;
        @SerializedName("IconImg")
        private String IconImg;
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
        /**
         * AdvertTypeID is an int, so an absent key and a sent 0 look the same.
         */
        @SerializedName("AdvertTypeID")
        private int AdvertTypeID;

        @SerializedName("DetailUrl")
        private String DetailUrl;
        @SerializedName("Parameter")
        private String Parameter;
        /**
         * IsOverdue parses as 0 when missing, which matches a real 0 from the server.
         */
        @SerializedName("IsOverdue")
        private int IsOverdue;
        @SerializedName("ApkVersion")
        private String ApkVersion;
        @SerializedName("AppApkName")
        private String AppApkName;
        @SerializedName("AppUrl")
        private String AppUrl;
        /**
         * IsOwnApk, CloseType and CountDown are strings. Comparisons must use the exact text sent,
         * and each is null when absent.
         */
        @SerializedName("IsOwnApk")
        private String IsOwnApk;
        @SerializedName("CloseType")
        private String CloseType;
        @SerializedName("CountDown")
        private String CountDown;
        @SerializedName("Title")
        private String Title;

        /**
         * IsKouLing, KouLingType and JumpType are ints defaulting to 0 when their keys are absent.
         */
        @SerializedName("IsKouLing")
        private int IsKouLing;
        @SerializedName("KouLingType")
        private int KouLingType;
        @SerializedName("JumpType")
        private int JumpType;
        @SerializedName("DeepURL")
        private String DeepURL;
        @SerializedName("FeedbackUrl")
        private String FeedbackUrl;
        @SerializedName("FeedbackBut")
        private int FeedbackBut;
        /**
         * IsopenWeb is text, not a boolean, so a caller checks its string value rather than truth.
         */
        @SerializedName("IsopenWeb")
        private String IsopenWeb;

        /**
         * The CSJ and GDT groups are plain ints with the same default-0 behavior as the other
         * numeric fields.
         */
        @SerializedName("IsCSJ")
        private int IsCSJ;
        @SerializedName("CSJAdsTypeID")
        private int CSJAdsTypeID;
        @SerializedName("CSJAPPID")
        private int CSJAPPID;
        /**
         * IsoPercent is a String even though the name suggests a number. Numeric use requires
         * parsing, which fails on null or non-numeric text.
         */
        @SerializedName("IsoPercent")
        private String IsoPercent;
        @SerializedName("IsoUrl")
        private String IsoUrl;
        @SerializedName("IsadShow")
        private String IsadShow;
        @SerializedName("IsGDT")
        private int IsGDT;
        @SerializedName("GDTAdsTypeID")
        private int GDTAdsTypeID;
        @SerializedName("GDTAPPID")
        private int GDTAPPID;
        @SerializedName("GameTypeID")
        private int GameTypeID;
        @SerializedName("MID")
        private String MID;
        @SerializedName("IsAppInfo")
        private String IsAppInfo;
        /**
         * HeightPixels and WidthPixels arrive as strings, separate from the int Height and Width
         * below. The two pairs are mapped from different JSON keys and are not kept in sync here.
         */
        @SerializedName("HeightPixels")
        private String HeightPixels;
        @SerializedName("WidthPixels")
        private String WidthPixels;

        /**
         * Height is bound to the "Height" key as an int, so it reads 0 when the response omits it.
         */
        @SerializedName("Height")
        private int Height;

        @SerializedName("Width")
        private int Width;

        /**
         * This class has the three dialog and consent flags but no isClicked flag, unlike
         * FlowVideoBean. Gson still maps them if the JSON has keys with these exact names;
         * otherwise they stay false until set.
         */
        private boolean isClickDialogCancel = false;//取消下载
        private boolean isClickDialogDownload = false;//立即下载
        private boolean isClickAg = false;//同意授权

        /**
         * Returns the int Height from JSON, not the HeightPixels string. A caller needing one must
         * not assume the other is filled.
         */
        public int getHeight() {
            return Height;
        }

        public void setHeight(int height) {
            Height = height;
        }

        public int getWidth() {
            return Width;
        }

        public void setWidth(int width) {
            Width = width;
        }

        /**
         * Returns only what setClickAg stored. A freshly parsed instance reports false unless the
         * JSON carried a matching key.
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
         * Cancel and download are separate flags. Nothing prevents both being true, so the caller
         * decides their meaning together.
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

        public String getHeightPixels() {
            return HeightPixels;
        }

        public void setHeightPixels(String heightPixels) {
            HeightPixels = heightPixels;
        }

        public String getWidthPixels() {
            return WidthPixels;
        }

        public void setWidthPixels(String widthPixels) {
            WidthPixels = widthPixels;
        }

        public String getAdsId() {
            return AdsId;
        }

        public void setAdsId(String AdsId) {
            this.AdsId = AdsId;
        }

        /**
         * Returns the raw string. For example, "15" needs Integer.parseInt before any timing use,
         * and a null here would make that call throw.
         */
        public String getTimeInterval() {
            return TimeInterval;
        }

        public void setTimeInterval(String TimeInterval) {
            this.TimeInterval = TimeInterval;
        }

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        public String getAdsUrl() {
            return AdsUrl;
        }

        public void setAdsUrl(String AdsUrl) {
            this.AdsUrl = AdsUrl;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getIconImg() {
            return IconImg;
        }

        public void setIconImg(String IconImg) {
            this.IconImg = IconImg;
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

        public String getDetailUrl() {
            return DetailUrl;
        }

        public void setDetailUrl(String DetailUrl) {
            this.DetailUrl = DetailUrl;
        }

        public String getParameter() {
            return Parameter;
        }

        public void setParameter(String Parameter) {
            this.Parameter = Parameter;
        }

        public int getIsOverdue() {
            return IsOverdue;
        }

        /**
         * Writes through this even though the names differ only in case, so the field is assigned
         * explicitly.
         */
        public void setIsOverdue(int isOverdue) {
            this.IsOverdue = isOverdue;
        }

        public String getApkVersion() {
            return ApkVersion;
        }

        public void setApkVersion(String ApkVersion) {
            this.ApkVersion = ApkVersion;
        }

        public String getAppApkName() {
            return AppApkName;
        }

        public void setAppApkName(String AppApkName) {
            this.AppApkName = AppApkName;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public void setAppUrl(String AppUrl) {
            this.AppUrl = AppUrl;
        }

        public String getIsOwnApk() {
            return IsOwnApk;
        }

        public void setIsOwnApk(String IsOwnApk) {
            this.IsOwnApk = IsOwnApk;
        }

        public String getCloseType() {
            return CloseType;
        }

        public void setCloseType(String CloseType) {
            this.CloseType = CloseType;
        }

        public String getCountDown() {
            return CountDown;
        }

        public void setCountDown(String CountDown) {
            this.CountDown = CountDown;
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

        public String getDeepURL() {
            return DeepURL;
        }

        public void setDeepURL(String DeepURL) {
            this.DeepURL = DeepURL;
        }

        public String getFeedbackUrl() {
            return FeedbackUrl;
        }

        public void setFeedbackUrl(String FeedbackUrl) {
            this.FeedbackUrl = FeedbackUrl;
        }

        public int getFeedbackBut() {
            return FeedbackBut;
        }

        public void setFeedbackBut(int FeedbackBut) {
            this.FeedbackBut = FeedbackBut;
        }

        public String getIsopenWeb() {
            return IsopenWeb;
        }

        public void setIsopenWeb(String IsopenWeb) {
            this.IsopenWeb = IsopenWeb;
        }

        public int getIsCSJ() {
            return IsCSJ;
        }

        public void setIsCSJ(int IsCSJ) {
            this.IsCSJ = IsCSJ;
        }

        public int getCSJAdsTypeID() {
            return CSJAdsTypeID;
        }

        public void setCSJAdsTypeID(int CSJAdsTypeID) {
            this.CSJAdsTypeID = CSJAdsTypeID;
        }

        public int getCSJAPPID() {
            return CSJAPPID;
        }

        public void setCSJAPPID(int CSJAPPID) {
            this.CSJAPPID = CSJAPPID;
        }

        /**
         * IsoPercent is returned exactly as received, with no trimming or percent handling.
         */
        public String getIsoPercent() {
            return IsoPercent;
        }

        public void setIsoPercent(String isoPercent) {
            IsoPercent = isoPercent;
        }

        public String getIsoUrl() {
            return IsoUrl;
        }

        /**
         * Assigns without this, since the lower-case parameter does not shadow the IsoUrl field.
         */
        public void setIsoUrl(String isoUrl) {
            IsoUrl = isoUrl;
        }

        public String getIsadShow() {
            return IsadShow;
        }

        public void setIsadShow(String IsadShow) {
            this.IsadShow = IsadShow;
        }

        public int getIsGDT() {
            return IsGDT;
        }

        public void setIsGDT(int IsGDT) {
            this.IsGDT = IsGDT;
        }

        public int getGDTAdsTypeID() {
            return GDTAdsTypeID;
        }

        public void setGDTAdsTypeID(int GDTAdsTypeID) {
            this.GDTAdsTypeID = GDTAdsTypeID;
        }

        public int getGDTAPPID() {
            return GDTAPPID;
        }

        public void setGDTAPPID(int GDTAPPID) {
            this.GDTAPPID = GDTAPPID;
        }

        public int getGameTypeID() {
            return GameTypeID;
        }

        public void setGameTypeID(int GameTypeID) {
            this.GameTypeID = GameTypeID;
        }

        public String getMID() {
            return MID;
        }

        public void setMID(String MID) {
            this.MID = MID;
        }

        /**
         * IsAppInfo is a string flag. Callers compare its text, and null means the key was missing
         * from the response.
         */
        public String getIsAppInfo() {
            return IsAppInfo;
        }

        /**
         * Mirrors FlowVideoBean's setter for the same key. Both classes store the value as a
         * String, unlike TimeInterval, which differs in type between the two beans.
         */
        public void setIsAppInfo(String isAppInfo) {
            IsAppInfo = isAppInfo;
        }
    }
}
