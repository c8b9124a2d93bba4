/*
 * Models a JSON reply with Status, Info and a nested Data object, bound by Gson through the
 * @SerializedName keys rather than the Java field names. When Gson reads this class it fills the
 * fields directly by reflection, so the getters and setters serve the rest of the program and play
 * no part in parsing. The nested DataDTO holds the reply's flat set of string and int values, plus
 * three booleans that no annotated key names and that start false. Nothing validates or converts
 * values after parsing, so readers get what the JSON held, or null and 0 where a key was absent.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Outer envelope of the reply; Gson creates it through the implicit no-argument constructor, so
 * every field starts at null, 0 or false until a matching key is read.
 */
public class SplashBean {

    /**
     * Holds the object under the key Data; if the key is absent or its value is JSON null this
     * stays null, so a reader must check it before calling any DataDTO getter.
     */
    @SerializedName("Data")
    private DataDTO Data;
    @SerializedName("Info")
    private String Info;
    /**
     * A primitive int, so a missing key or a JSON null leaves it at 0, and a reader cannot tell
     * that apart from a real 0; a quoted number such as "200" is still accepted and becomes 200.
     */
    @SerializedName("Status")
    private int Status;

    /**
     * Returns the same DataDTO instance that was parsed or set, not a copy, so changes made
     * through it, such as the click flags, are seen by every holder of this SplashBean.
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

    /**
     * Stores the given reference as is; passing null makes getData return null.
     */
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
     * Static nested so that Gson can build it without an enclosing SplashBean instance; it does
     * not override equals, so two DTOs parsed from identical JSON still compare unequal.
     */
    public static class DataDTO {

        /**
         * AdsId and MID are held as String; Gson's string reading also takes a bare JSON number,
         * so 1024 arrives as "1024", and comparisons must use equals rather than ==.
         */
        @SerializedName("AdsId")
        private String AdsId;
        @SerializedName("MID")
        private String MID;
        /**
         * Unlike the pixel sizes below this is an int, so a value such as 2.5 makes the whole
         * parse fail, while 2.0 reads as 2.
         */
        @SerializedName("SizeType")
        private int SizeType;
        @SerializedName("Title")
        private String Title;
        @SerializedName("AdsName")
        private String AdsName;
        @SerializedName("Developer")
        private String Developer;
        @SerializedName("Parameter")
        private String Parameter;
        @SerializedName("DeepURL")
        private String DeepURL;
        @SerializedName("AdsUrl")
        private String AdsUrl;
        /**
         * Width and height are kept as text, so any size arithmetic needs a parse first:
         * Integer.parseInt("720") gives 720, whereas a null or empty value makes that call throw.
         */
        @SerializedName("WidthPixels")
        private String WidthPixels;
        @SerializedName("HeightPixels")
        private String HeightPixels;
        @SerializedName("IconImg")
        private String IconImg;
        @SerializedName("ImgUrl")
        private String ImgUrl;
        /**
         * This and the other String keys whose names start with Is, such as IsOwnApk and
         * IsopenWeb, hold whatever text the JSON sent and are compared as strings, while int keys
         * such as IsCSJ and IsOverdue compare as numbers and default to 0.
         */
        @SerializedName("IsAppInfo")
        private String IsAppInfo;
        @SerializedName("PrivacyUrl")
        private String PrivacyUrl;
        @SerializedName("PermissionUrl")
        private String PermissionUrl;
        @SerializedName("DetailUrl")
        private String DetailUrl;
        @SerializedName("ReleaseDate")
        private String ReleaseDate;
        @SerializedName("ApkVersion")
        private String ApkVersion;
        @SerializedName("AppApkName")
        private String AppApkName;
        @SerializedName("PackageName")
        private String PackageName;
        @SerializedName("AppUrl")
        private String AppUrl;
        @SerializedName("IsOwnApk")
        private String IsOwnApk;
        /**
         * JumpType is an int, so readers can compare it numerically as soon as it is read, whereas
         * the String-typed IsoPercent a few lines down needs a parse first, e.g. "30" to 30.
         */
        @SerializedName("JumpType")
        private int JumpType;
        @SerializedName("IsoUrl")
        private String IsoUrl;
        @SerializedName("IsopenWeb")
        private String IsopenWeb;
        @SerializedName("IsoPercent")
        private String IsoPercent;
        /**
         * The two app ids are ints, so they must fit in 32 bits: a JSON value of 2147483648 or
         * above makes Gson reject the reply instead of wrapping around.
         */
        @SerializedName("CSJAPPID")
        private int CSJAPPID;
        @SerializedName("CSJAdsTypeID")
        private int CSJAdsTypeID;
        @SerializedName("IsCSJ")
        private int IsCSJ;
        @SerializedName("IsGDT")
        private int IsGDT;
        @SerializedName("GDTAdsTypeID")
        private int GDTAdsTypeID;
        @SerializedName("GDTAPPID")
        private int GDTAPPID;
        @SerializedName("AdvertTypeID")
        private int AdvertTypeID;
        @SerializedName("FeedbackBut")
        private int FeedbackBut;
        @SerializedName("FeedbackUrl")
        private String FeedbackUrl;
        /**
         * CountDown and TimeInterval are strings, so they reach readers unparsed, e.g. "5" rather
         * than 5, and null when the key is missing.
         */
        @SerializedName("CountDown")
        private String CountDown;
        @SerializedName("IsKouLing")
        private int IsKouLing;
        @SerializedName("KouLingType")
        private int KouLingType;
        @SerializedName("IsOverdue")
        private int IsOverdue;
        @SerializedName("TimeInterval")
        private String TimeInterval;
        @SerializedName("CloseType")
        private String CloseType;
        @SerializedName("IsadShow")
        private String IsadShow;
        @SerializedName("StatisticsUrl")
        private String StatisticsUrl;
        /**
         * Last key-bound field; everything from here to the three boolean fields is a getter or
         * setter that reads or writes one field with no conversion.
         */
        @SerializedName("GameTypeID")
        private int GameTypeID;

        public String getAdsId() {
            return AdsId;
        }

        public void setAdsId(String AdsId) {
            this.AdsId = AdsId;
        }

        public String getMID() {
            return MID;
        }

        public void setMID(String MID) {
            this.MID = MID;
        }

        public int getSizeType() {
            return SizeType;
        }

        public void setSizeType(int SizeType) {
            this.SizeType = SizeType;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAdsName() {
            return AdsName;
        }

        public void setAdsName(String AdsName) {
            this.AdsName = AdsName;
        }

        public String getDeveloper() {
            return Developer;
        }

        public void setDeveloper(String Developer) {
            this.Developer = Developer;
        }

        public String getParameter() {
            return Parameter;
        }

        public void setParameter(String Parameter) {
            this.Parameter = Parameter;
        }

        public String getDeepURL() {
            return DeepURL;
        }

        public void setDeepURL(String DeepURL) {
            this.DeepURL = DeepURL;
        }

        public String getAdsUrl() {
            return AdsUrl;
        }

        public void setAdsUrl(String AdsUrl) {
            this.AdsUrl = AdsUrl;
        }

        public String getWidthPixels() {
            return WidthPixels;
        }

        public void setWidthPixels(String WidthPixels) {
            this.WidthPixels = WidthPixels;
        }

        public String getHeightPixels() {
            return HeightPixels;
        }

        public void setHeightPixels(String HeightPixels) {
            this.HeightPixels = HeightPixels;
        }

        public String getIconImg() {
            return IconImg;
        }

        public void setIconImg(String IconImg) {
            this.IconImg = IconImg;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getIsAppInfo() {
            return IsAppInfo;
        }

        public void setIsAppInfo(String IsAppInfo) {
            this.IsAppInfo = IsAppInfo;
        }

        public String getPrivacyUrl() {
            return PrivacyUrl;
        }

        public void setPrivacyUrl(String PrivacyUrl) {
            this.PrivacyUrl = PrivacyUrl;
        }

        public String getPermissionUrl() {
            return PermissionUrl;
        }

        public void setPermissionUrl(String PermissionUrl) {
            this.PermissionUrl = PermissionUrl;
        }

        public String getDetailUrl() {
            return DetailUrl;
        }

        public void setDetailUrl(String DetailUrl) {
            this.DetailUrl = DetailUrl;
        }

        public String getReleaseDate() {
            return ReleaseDate;
        }

        public void setReleaseDate(String ReleaseDate) {
            this.ReleaseDate = ReleaseDate;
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

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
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

        public int getJumpType() {
            return JumpType;
        }

        public void setJumpType(int JumpType) {
            this.JumpType = JumpType;
        }

        public String getIsoUrl() {
            return IsoUrl;
        }

        public void setIsoUrl(String IsoUrl) {
            this.IsoUrl = IsoUrl;
        }

        public String getIsopenWeb() {
            return IsopenWeb;
        }

        public void setIsopenWeb(String IsopenWeb) {
            this.IsopenWeb = IsopenWeb;
        }

        public String getIsoPercent() {
            return IsoPercent;
        }

        public void setIsoPercent(String IsoPercent) {
            this.IsoPercent = IsoPercent;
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

        public int getIsCSJ() {
            return IsCSJ;
        }

        public void setIsCSJ(int IsCSJ) {
            this.IsCSJ = IsCSJ;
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

        public int getAdvertTypeID() {
            return AdvertTypeID;
        }

        public void setAdvertTypeID(int AdvertTypeID) {
            this.AdvertTypeID = AdvertTypeID;
        }

        /**
         * Returns the raw int; with the key absent this is 0, the same as an explicit 0 in the
         * JSON.
         */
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

        public String getCountDown() {
            return CountDown;
        }

        public void setCountDown(String CountDown) {
            this.CountDown = CountDown;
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

        public int getIsOverdue() {
            return IsOverdue;
        }

        public void setIsOverdue(int IsOverdue) {
            this.IsOverdue = IsOverdue;
        }

        public String getTimeInterval() {
            return TimeInterval;
        }

        public void setTimeInterval(String TimeInterval) {
            this.TimeInterval = TimeInterval;
        }

        public String getCloseType() {
            return CloseType;
        }

        public void setCloseType(String CloseType) {
            this.CloseType = CloseType;
        }

        public String getIsadShow() {
            return IsadShow;
        }

        public void setIsadShow(String IsadShow) {
            this.IsadShow = IsadShow;
        }

        public String getStatisticsUrl() {
            return StatisticsUrl;
        }

        public void setStatisticsUrl(String StatisticsUrl) {
            this.StatisticsUrl = StatisticsUrl;
        }

        public int getGameTypeID() {
            return GameTypeID;
        }

        public void setGameTypeID(int GameTypeID) {
            this.GameTypeID = GameTypeID;
        }

        private boolean isClickDialogCancel = false;
        private boolean isClickDialogDownload = false;
        private boolean isClickAg = false;

        /**
         * Boolean getters keep the is prefix of the field while the matching setters drop it, e.g.
         * setClickDialogCancel writes isClickDialogCancel.
         */
        public boolean isClickDialogCancel() {
            return isClickDialogCancel;
        }

        public boolean isClickDialogDownload() {
            return isClickDialogDownload;
        }

        public boolean isClickAg() {
            return isClickAg;
        }

        /**
         * Overwrites this flag without looking at the other two, so more than one of the three can
         * be true at once.
         */
        public void setClickDialogCancel(boolean clickDialogCancel) {
            isClickDialogCancel = clickDialogCancel;
        }

        public void setClickDialogDownload(boolean clickDialogDownload) {
            isClickDialogDownload = clickDialogDownload;
        }

        /**
         * Like the other two setters this changes only this DataDTO; a fresh parse of the same
         * reply yields a new object whose flag starts false again, unless the JSON itself carries
         * that key.
         */
        public void setClickAg(boolean clickAg) {
            isClickAg = clickAg;
        }
    }
}
