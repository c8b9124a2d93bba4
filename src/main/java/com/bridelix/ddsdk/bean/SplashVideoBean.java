/*
 * Models a second JSON reply with the same Status, Info and Data envelope as the splash reply,
 * again bound by Gson through @SerializedName keys but with its own DataDTO type. That DataDTO
 * repeats the splash fields and adds ShowType, AdsVideoUrl, VideoClickDesc, VideoTime and
 * BannerImgUrl. Because the two DataDTO classes share no supertype, code written for one cannot
 * take the other, and a field added to one does not appear in the other. Gson fills the fields
 * directly, the getters and setters only expose them, and three unannotated booleans start false.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Created by Gson through the implicit no-argument constructor; there is no validation step, so a
 * reply with Status missing still parses and yields 0.
 */
public class SplashVideoBean {

    /**
     * Typed as this class's DataDTO; the same JSON parsed as SplashBean would fill
     * SplashBean.DataDTO instead and silently drop ShowType, AdsVideoUrl and the other keys that
     * class lacks.
     */
    @SerializedName("Data")
    private DataDTO Data;
    @SerializedName("Info")
    private String Info;
    /**
     * Same int rules as in the splash reply: absent or null gives 0, quoted digits like "1" parse
     * to 1, and a fraction such as 1.5 fails the parse.
     */
    @SerializedName("Status")
    private int Status;

    /**
     * Hands back the live DataDTO, or null whenever the reply had no Data value, so a null check
     * comes first.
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
     * Static nested class so Gson can instantiate it on its own; with no equals override, two DTOs
     * built from identical JSON still compare unequal.
     */
    public static class DataDTO {

        @SerializedName("AdsId")
        private String AdsId;
        @SerializedName("MID")
        private String MID;
        @SerializedName("SizeType")
        private int SizeType;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON token: a number such as 1
         * becomes the Double 1.0, a string stays a String, an object becomes a Map and an array a
         * List.
         */
        @SerializedName("ShowType")
        private Object ShowType;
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
         * Both pixel sizes are text here too; Integer.parseInt("1280") yields 1280, but a null or
         * empty value makes that call throw NumberFormatException.
         */
        @SerializedName("WidthPixels")
        private String WidthPixels;
        @SerializedName("HeightPixels")
        private String HeightPixels;
        @SerializedName("IconImg")
        private String IconImg;
        @SerializedName("ImgUrl")
        private String ImgUrl;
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
        @SerializedName("JumpType")
        private int JumpType;
        /**
         * IsoUrl, IsopenWeb and IsoPercent are all Strings, so IsoPercent arrives as text, e.g.
         * "30", and needs Integer.parseInt or similar before any arithmetic.
         */
        @SerializedName("IsoUrl")
        private String IsoUrl;
        @SerializedName("IsopenWeb")
        private String IsopenWeb;
        @SerializedName("IsoPercent")
        private String IsoPercent;
        /**
         * Held as plain text exactly as sent; Gson does not check that it is a URL, and it is null
         * when the key is missing.
         */
        @SerializedName("AdsVideoUrl")
        private String AdsVideoUrl;
        @SerializedName("VideoClickDesc")
        private String VideoClickDesc;
        /**
         * An int, so 15 and 15.0 both read as 15 and a quoted "15" also works, but 15.5 makes the
         * whole reply fail to parse; this class does not fix a unit.
         */
        @SerializedName("VideoTime")
        private int VideoTime;
        /**
         * The IsCSJ, CSJ and GDT keys appear in a different order than in the splash DTO, which
         * has no effect because Gson matches by key name, not position.
         */
        @SerializedName("IsCSJ")
        private int IsCSJ;
        @SerializedName("CSJAPPID")
        private int CSJAPPID;
        @SerializedName("CSJAdsTypeID")
        private int CSJAdsTypeID;
        @SerializedName("IsGDT")
        private int IsGDT;
        @SerializedName("GDTAPPID")
        private int GDTAPPID;
        @SerializedName("GDTAdsTypeID")
        private int GDTAdsTypeID;
        @SerializedName("AdvertTypeID")
        private int AdvertTypeID;
        @SerializedName("FeedbackBut")
        private int FeedbackBut;
        @SerializedName("FeedbackUrl")
        private String FeedbackUrl;
        /**
         * Kept as a String, so "5" reaches readers as text and must be parsed, while a JSON number
         * 5 is also accepted and turned into "5".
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
         * Present only in this DTO; a reply without the key leaves it null, and a SplashBean parse
         * of the same JSON ignores it.
         */
        @SerializedName("BannerImgUrl")
        private String BannerImgUrl;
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

        /**
         * Callers must test the runtime type before use, e.g. check instanceof Number and call
         * intValue, since a JSON 2 arrives as Double 2.0 rather than Integer.
         */
        public Object getShowType() {
            return ShowType;
        }

        /**
         * Accepts any object; when Gson writes this bean back out it serializes the value by its
         * runtime class, so a Map turns into a JSON object.
         */
        public void setShowType(Object ShowType) {
            this.ShowType = ShowType;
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

        public String getAdsVideoUrl() {
            return AdsVideoUrl;
        }

        public void setAdsVideoUrl(String AdsVideoUrl) {
            this.AdsVideoUrl = AdsVideoUrl;
        }

        public String getVideoClickDesc() {
            return VideoClickDesc;
        }

        public void setVideoClickDesc(String VideoClickDesc) {
            this.VideoClickDesc = VideoClickDesc;
        }

        /**
         * Returns 0 both when the key was absent and when it was explicitly 0, so callers cannot
         * use it to detect a missing value.
         */
        public int getVideoTime() {
            return VideoTime;
        }

        public void setVideoTime(int VideoTime) {
            this.VideoTime = VideoTime;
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

        public int getAdvertTypeID() {
            return AdvertTypeID;
        }

        public void setAdvertTypeID(int AdvertTypeID) {
            this.AdvertTypeID = AdvertTypeID;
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

        public String getBannerImgUrl() {
            return BannerImgUrl;
        }

        public void setBannerImgUrl(String BannerImgUrl) {
            this.BannerImgUrl = BannerImgUrl;
        }

        public int getGameTypeID() {
            return GameTypeID;
        }

        public void setGameTypeID(int GameTypeID) {
            this.GameTypeID = GameTypeID;
        }

        /**
         * Unannotated flags, declared in a different order than in the splash DTO; they start
         * false, are changed through the setters below, and under default Gson settings would also
         * read or write keys named exactly like the fields.
         */
        private boolean isClickAg = false;
        private boolean isClickDialogCancel = false;
        private boolean isClickDialogDownload = false;

        /**
         * Returns the flag as last set, or false if nothing has set it.
         */
        public boolean isClickAg() {
            return isClickAg;
        }

        public boolean isClickDialogCancel() {
            return isClickDialogCancel;
        }

        public boolean isClickDialogDownload() {
            return isClickDialogDownload;
        }

        /**
         * Each setter writes one flag and leaves the others alone, so any combination of the three
         * can be true together.
         */
        public void setClickAg(boolean clickAg) {
            isClickAg = clickAg;
        }

        public void setClickDialogCancel(boolean clickDialogCancel) {
            isClickDialogCancel = clickDialogCancel;
        }

        /**
         * Last setter of the class; the change it makes lives only in this object and is gone once
         * a new reply is parsed into a fresh DTO.
         */
        public void setClickDialogDownload(boolean clickDialogDownload) {
            isClickDialogDownload = clickDialogDownload;
        }
    }
}
