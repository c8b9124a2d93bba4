/*
 * Gson model for an ad-configuration reply. The envelope carries "Info", "Status" and a "Data"
 * list, and each DataDTO row describes one ad entry: its display sizes, links, download details,
 * third-party network ids and switches, plus four click flags that have no @SerializedName and
 * start false. Keys are matched exactly, so this envelope's "Data" differs from AGBean's lowercase
 * "data". Some switches arrive as ints and others as strings, and each field's Java type must
 * match what the server sends or parsing fails.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlowBean {
    @SerializedName("Info")
    private String Info;
    /**
     * The key is a capital "Data" here; a reply using lowercase "data" would leave this list null.
     */
    @SerializedName("Data")
    private List<DataDTO> Data;
    @SerializedName("Status")
    private int Status;

    /**
     * Returns null, not an empty list, when the reply has no "Data" key, so callers must check
     * before iterating.
     */
    public List<DataDTO> getData() {
        return Data;
    }

    public String getInfo() {
        return Info;
    }

    public int getStatus() {
        return Status;
    }

    public void setData(List<DataDTO> data) {
        Data = data;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * One ad entry. Int fields stay 0 when their key is missing or null, while String fields stay
     * null. A missing switch therefore reads as 0 for int flags such as IsCSJ, but as null for
     * string flags such as IsopenWeb or IsOwnApk.
     */
    public static class DataDTO {
        @SerializedName("AdvertTypeID")
        private int AdvertTypeID;
        @SerializedName("GameTypeID")
        private int GameTypeID;
        /**
         * A string, not a number, so any arithmetic on it needs the caller to parse it first.
         */
        @SerializedName("IsoPercent")
        private String IsoPercent;
        @SerializedName("IsoUrl")
        private String IsoUrl;
        //穿山甲广告ID
        @SerializedName("CSJAPPID")
        private int CSJAPPID;
        //应用名称
        @SerializedName("AdsName")
        private String AdsName;
        //应用自有APP 下载地址
        @SerializedName("AppUrl")
        private String AppUrl;
        //协议链接
        @SerializedName("PrivacyUrl")
        private String PrivacyUrl;
        //详情链接
        @SerializedName("DetailUrl")
        private String DetailUrl;
        //社会征求意见通用接口地址
        @SerializedName("FeedbackUrl")
        private String FeedbackUrl;
        //社会征求意见显示按钮
        @SerializedName("FeedbackBut")
        private int FeedbackBut;
        /**
         * ImgUrl and IconImg are separate image links, both kept as raw strings.
         */
        @SerializedName("ImgUrl")
        private String ImgUrl;
        //开屏广告展示URL
        @SerializedName("IsadShow")
        private String IsadShow;
        //开发者名称
        @SerializedName("Developer")
        private String Developer;
        //广告APP下载APK名称
        @SerializedName("AppApkName")
        private String AppApkName;
        //广告APP 版本号
        @SerializedName("ApkVersion")
        private String ApkVersion;
        //官网信息链接
        @SerializedName("AdsUrl")
        private String AdsUrl;
        /**
         * A string switch, unlike int switches such as IsCSJ, so comparisons must use string
         * values.
         */
        @SerializedName("IsopenWeb")
        private String IsopenWeb;
        /**
         * GDTAPPID is an int like CSJAPPID; an id beyond int range or containing letters would
         * make parsing fail.
         */
        @SerializedName("GDTAPPID")
        private int GDTAPPID;
        /**
         * AdsId is a string, while the two network app ids above are ints.
         */
        @SerializedName("AdsId")
        private String AdsId;
        /**
         * Kept as the raw string; no date parsing happens here.
         */
        @SerializedName("ReleaseDate")
        private String ReleaseDate;
        @SerializedName("IconImg")
        private String IconImg;
        //重定向链接
        @SerializedName("DeepURL")
        private String DeepURL;
        //穿山甲广告广告ID
        @SerializedName("CSJAdsTypeID")
        private int CSJAdsTypeID;
        /**
         * Height and Width are ints, while WidthPixels and HeightPixels further down are strings;
         * both pairs exist side by side.
         */
        @SerializedName("Height")
        private int Height;
        @SerializedName("Title")
        private String Title;
        //应用宝统计Url
        @SerializedName("StatisticsUrl")
        private String StatisticsUrl;
        /**
         * PackageName and AppApkName are separate strings; nothing here checks that they agree.
         */
        @SerializedName("PackageName")
        private String PackageName;
        //优量广告ID
        @SerializedName("GDTAdsTypeID")
        private int GDTAdsTypeID;
        //是否开启口令功能 0 不开启，1开启
        @SerializedName("IsKouLing")
        private int IsKouLing;
        @SerializedName("IsAppInfo")
        private String IsAppInfo;
        /**
         * JumpType is an int selector; it is 0 when the key is absent.
         */
        @SerializedName("JumpType")
        private int JumpType;
        @SerializedName("WidthPixels")
        private String WidthPixels;
        @SerializedName("HeightPixels")
        private String HeightPixels;
        /**
         * PermissionUrl is one more link kept as an unchecked string, like PrivacyUrl and
         * DetailUrl.
         */
        @SerializedName("PermissionUrl")
        private String PermissionUrl;
        /**
         * IsCSJ and IsGDT are int switches, 0 when absent.
         */
        @SerializedName("IsCSJ")
        private int IsCSJ;
        @SerializedName("IsGDT")
        private int IsGDT;
        /**
         * Parameter and MID are passed through as opaque strings; nothing here interprets them.
         */
        @SerializedName("Parameter")
        private String Parameter;
        @SerializedName("MID")
        private String MID;
        @SerializedName("IsOverdue")
        private int IsOverdue;//广告是否过期  1过期
        /**
         * IsOwnApk is a string flag, even though its neighbour IsOverdue is an int.
         */
        @SerializedName("IsOwnApk")
        private String IsOwnApk;//自有是否使用默认下载安装
        @SerializedName("KouLingType")
        private int KouLingType;//口令类型
        @SerializedName("Width")
        private int Width;//广告宽度
        @SerializedName("HideButton")
        private int HideButton;//广告关闭

        private boolean isClicked = false;//是否点击
        private boolean isClickDialogCancel = false;
        private boolean isClickDialogDownload = false;
        private boolean isClickAg = false;

        /**
         * Getters return stored values as they are; none of them substitutes a default for a null
         * string.
         */
        public String getAdsId() {
            return AdsId;
        }

        public String getAdsName() {
            return AdsName;
        }

        public String getAdsUrl() {
            return AdsUrl;
        }

        public int getAdvertTypeID() {
            return AdvertTypeID;
        }

        public String getApkVersion() {
            return ApkVersion;
        }

        public String getAppApkName() {
            return AppApkName;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public int getCSJAPPID() {
            return CSJAPPID;
        }

        public int getCSJAdsTypeID() {
            return CSJAdsTypeID;
        }

        public String getDeepURL() {
            return DeepURL;
        }

        public String getDetailUrl() {
            return DetailUrl;
        }

        public String getDeveloper() {
            return Developer;
        }

        public int getFeedbackBut() {
            return FeedbackBut;
        }

        public String getFeedbackUrl() {
            return FeedbackUrl;
        }

        public int getGDTAPPID() {
            return GDTAPPID;
        }

        public int getGDTAdsTypeID() {
            return GDTAdsTypeID;
        }

        public int getGameTypeID() {
            return GameTypeID;
        }

        public int getHeight() {
            return Height;
        }

        public String getHeightPixels() {
            return HeightPixels;
        }

        public int getHideButton() {
            return HideButton;
        }

        public String getIconImg() {
            return IconImg;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getIsAppInfo() {
            return IsAppInfo;
        }

        public int getIsCSJ() {
            return IsCSJ;
        }

        public int getIsGDT() {
            return IsGDT;
        }

        public int getIsKouLing() {
            return IsKouLing;
        }

        /**
         * Returns 0 for a row whose reply omitted IsOverdue, so an omitted key reads the same as
         * "not expired" under the field's own comment.
         */
        public int getIsOverdue() {
            return IsOverdue;
        }

        public String getIsOwnApk() {
            return IsOwnApk;
        }

        public String getIsadShow() {
            return IsadShow;
        }

        public String getIsoPercent() {
            return IsoPercent;
        }

        public String getIsoUrl() {
            return IsoUrl;
        }

        public String getIsopenWeb() {
            return IsopenWeb;
        }

        public int getJumpType() {
            return JumpType;
        }

        public int getKouLingType() {
            return KouLingType;
        }

        public String getMID() {
            return MID;
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getParameter() {
            return Parameter;
        }

        public String getPermissionUrl() {
            return PermissionUrl;
        }

        public String getPrivacyUrl() {
            return PrivacyUrl;
        }

        public String getReleaseDate() {
            return ReleaseDate;
        }

        public String getStatisticsUrl() {
            return StatisticsUrl;
        }

        public String getTitle() {
            return Title;
        }

        public int getWidth() {
            return Width;
        }

        public String getWidthPixels() {
            return WidthPixels;
        }

        /**
         * These four read the click flags; the server supplies none of them under a declared key,
         * so they reflect only what calling code has set.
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

        public boolean isClicked() {
            return isClicked;
        }

        /**
         * Each setter overwrites one field; nothing here keeps the int switches to 0 or 1 or
         * checks URLs.
         */
        public void setAdsId(String adsId) {
            AdsId = adsId;
        }

        public void setAdsName(String adsName) {
            AdsName = adsName;
        }

        public void setAdsUrl(String adsUrl) {
            AdsUrl = adsUrl;
        }

        public void setAdvertTypeID(int advertTypeID) {
            AdvertTypeID = advertTypeID;
        }

        public void setApkVersion(String apkVersion) {
            ApkVersion = apkVersion;
        }

        public void setAppApkName(String appApkName) {
            AppApkName = appApkName;
        }

        public void setAppUrl(String appUrl) {
            AppUrl = appUrl;
        }

        public void setCSJAPPID(int CSJAPPID) {
            this.CSJAPPID = CSJAPPID;
        }

        public void setCSJAdsTypeID(int CSJAdsTypeID) {
            this.CSJAdsTypeID = CSJAdsTypeID;
        }

        /**
         * The click-flag setters are how calling code records a click or dialog choice on this
         * row. The flags live in the row object, so replacing the row with a freshly parsed one
         * resets them all to false.
         */
        public void setClickAg(boolean clickAg) {
            isClickAg = clickAg;
        }

        public void setClickDialogCancel(boolean clickDialogCancel) {
            isClickDialogCancel = clickDialogCancel;
        }

        public void setClickDialogDownload(boolean clickDialogDownload) {
            isClickDialogDownload = clickDialogDownload;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        public void setDeepURL(String deepURL) {
            DeepURL = deepURL;
        }

        public void setDetailUrl(String detailUrl) {
            DetailUrl = detailUrl;
        }

        public void setDeveloper(String developer) {
            Developer = developer;
        }

        public void setFeedbackBut(int feedbackBut) {
            FeedbackBut = feedbackBut;
        }

        public void setFeedbackUrl(String feedbackUrl) {
            FeedbackUrl = feedbackUrl;
        }

        public void setGDTAPPID(int GDTAPPID) {
            this.GDTAPPID = GDTAPPID;
        }

        public void setGDTAdsTypeID(int GDTAdsTypeID) {
            this.GDTAdsTypeID = GDTAdsTypeID;
        }

        public void setGameTypeID(int gameTypeID) {
            GameTypeID = gameTypeID;
        }

        public void setHeight(int height) {
            Height = height;
        }

        public void setHeightPixels(String heightPixels) {
            HeightPixels = heightPixels;
        }

        public void setHideButton(int hideButton) {
            HideButton = hideButton;
        }

        public void setIconImg(String iconImg) {
            IconImg = iconImg;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public void setIsAppInfo(String isAppInfo) {
            IsAppInfo = isAppInfo;
        }

        public void setIsCSJ(int isCSJ) {
            IsCSJ = isCSJ;
        }

        public void setIsGDT(int isGDT) {
            IsGDT = isGDT;
        }

        public void setIsKouLing(int isKouLing) {
            IsKouLing = isKouLing;
        }

        public void setIsOverdue(int isOverdue) {
            IsOverdue = isOverdue;
        }

        public void setIsOwnApk(String isOwnApk) {
            IsOwnApk = isOwnApk;
        }

        public void setIsadShow(String isadShow) {
            IsadShow = isadShow;
        }

        public void setIsoPercent(String isoPercent) {
            IsoPercent = isoPercent;
        }

        public void setIsoUrl(String isoUrl) {
            IsoUrl = isoUrl;
        }

        public void setIsopenWeb(String isopenWeb) {
            IsopenWeb = isopenWeb;
        }

        /**
         * Any int is accepted, so values beyond those the caller handles are stored unchanged.
         */
        public void setJumpType(int jumpType) {
            JumpType = jumpType;
        }

        public void setKouLingType(int kouLingType) {
            KouLingType = kouLingType;
        }

        public void setMID(String MID) {
            this.MID = MID;
        }

        public void setPackageName(String packageName) {
            PackageName = packageName;
        }

        public void setParameter(String parameter) {
            Parameter = parameter;
        }

        public void setPermissionUrl(String permissionUrl) {
            PermissionUrl = permissionUrl;
        }

        public void setPrivacyUrl(String privacyUrl) {
            PrivacyUrl = privacyUrl;
        }

        public void setReleaseDate(String releaseDate) {
            ReleaseDate = releaseDate;
        }

        public void setStatisticsUrl(String statisticsUrl) {
            StatisticsUrl = statisticsUrl;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setWidth(int width) {
            Width = width;
        }

        /**
         * Takes a string, like the other pixel fields, not the int used by setWidth.
         */
        public void setWidthPixels(String widthPixels) {
            WidthPixels = widthPixels;
        }
    }
}
