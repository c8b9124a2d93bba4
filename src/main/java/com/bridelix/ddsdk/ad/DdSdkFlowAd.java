/*
 * Builds in-feed picture ad views for an activity. getFlowViews stores the activity, type, count
 * and callback, then posts a request through a new DdSdkFlowAdModel that is given this object.
 * createView makes empty LinearLayouts, and the setFlowType…Data methods fill them with picture,
 * title, name and badge; type 23 instead puts one weighted column per ad into the first view. Each
 * picture that loads reports a page view, a show and a quality event. A click opens an installed
 * app, an optional download dialog or the ad link, and reports the first click together with the
 * touch point kept in the model.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.king.app.updater.AppUpdater;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.bean.FlowBean;
import com.bridelix.ddsdk.dialog.DdSdkDownloadDialog;
import com.bridelix.ddsdk.model.DdSdkFlowAdModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.AGUtil;
import com.bridelix.ddsdk.util.ImageUtil;
import com.bridelix.ddsdk.util.OwnApkUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：信息流图片广告. Each ad is a view (picture, title, ad name, badge) that the caller places;
 * type 23 puts all the ads side by side in one view.
 */
public class DdSdkFlowAd {
    /**
     * The same fixed string is passed unchanged to reportQuality, to the download dialog and to
     * reportFlowClick for every ad built by this class.
     */
    private static final String FT = "19";

    /**
     * A new model is made on each getFlowViews call. Besides posting the request, it holds the
     * last touch point written by the touch listener and read by the click report, and it receives
     * the deepLink calls.
     */
    private DdSdkFlowAdModel model;

    public FlowCallback callback;
    public Activity ac;
    public int type;
    public int count;
    /**
     * Stays null until createView runs; every setter indexes into this list.
     */
    public List<View> views;

    public void getFlowViews(Activity ac, int type, int count, FlowCallback callback) {
        this.ac = ac;
        this.type = type;
        this.count = count;
        this.callback = callback;
        model = new DdSdkFlowAdModel(this);
        model.post();
    }

    /**
     * Replaces any earlier list, so views from a previous call are no longer reachable from this
     * object; each view stays an empty LinearLayout until a setter fills it.
     */
    public void createView(int n) {
        views = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            views.add(new LinearLayout(ac));
        }
    }

    /**
     * The typed setters all fill view i in the same way. i must be below the n given to
     * createView, or views.get throws IndexOutOfBoundsException.
     */
    public void setFlowType1Data(FlowBean.DataDTO data, int i) {
        setData(data, (LinearLayout) views.get(i));
    }

    public void setFlowType3Data(FlowBean.DataDTO data, int i) {
        setData(data, (LinearLayout) views.get(i));
    }

    public void setFlowType4Data(FlowBean.DataDTO data, int i) {
        setData(data, (LinearLayout) views.get(i));
    }

    public void setFlowType6Data(FlowBean.DataDTO data, int i) {
        setData(data, (LinearLayout) views.get(i));
    }

    public void setFlowType22Data(FlowBean.DataDTO data, int i) {
        setData(data, (LinearLayout) views.get(i));
    }

    public void setFlowType62Data(FlowBean.DataDTO data, int i) {
        setData(data, (LinearLayout) views.get(i));
    }

    /**
     * setData is never called on the row itself, so the row keeps LinearLayout's default
     * horizontal orientation. Each child has width 0 and weight 1, so N ads share the width
     * equally; for example, three ads each get one third.
     */
    public void setFlowType23Data(List<FlowBean.DataDTO> list) {
        LinearLayout row = (LinearLayout) views.get(0);
        for (FlowBean.DataDTO data : list) {
            LinearLayout item = new LinearLayout(ac);
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            setData(data, item);
        }
    }

    /**
     * Lays out, top to bottom, the picture, the title, the ad name and the badge, then wires touch
     * and click handling and starts the picture load.
     */
    private void setData(FlowBean.DataDTO data, LinearLayout ly) {
        ly.setOrientation(LinearLayout.VERTICAL);
        ImageView iv = new ImageView(ac);
        // With a match-parent width and a wrap-content height, adjusting bounds lets the picture's
        // height follow its aspect ratio.
        iv.setAdjustViewBounds(true);
        ly.addView(iv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvTitle = new TextView(ac);
        tvTitle.setText(data.getTitle());
        ly.addView(tvTitle);
        TextView tvName = new TextView(ac);
        tvName.setText(data.getAdsName());
        ly.addView(tvName);
        TextView tvLogo = new TextView(ac);
        tvLogo.setText("广告");
        // The badge is hidden when the flag contains "0" anywhere, so both "0" and "10" hide it; a
        // null flag throws here.
        tvLogo.setVisibility(data.getIsadShow().contains("0") ? View.GONE : View.VISIBLE);
        ly.addView(tvLogo);

        // Records where the finger went down and returns false so the click listener still fires.
        // The point is relative to the touched view and is stored on the shared model, so the
        // latest touch on any view of this object is the one reported.
        ly.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                model.touchX = event.getX();
                model.touchY = event.getY();
            }
            return false;
        });
        ly.setOnClickListener(v -> {
            // When the named app can be launched, the click ends here with no AG count and no
            // click report. The click goes on only when the package name is empty or null, or when
            // no launch intent exists.
            if (data.getPackageName() != null && data.getPackageName().length() > 0
                    && ToolsUtil.openAppByPackageName(data.getPackageName(), ac)) {
                return;
            }
            checkIsShowDownloadDialog(data, v);
        });

        // ImageUtil delivers both outcomes on the main thread. Each view whose picture loads
        // reports once and calls callback.show, so N views give N show calls; each failure calls
        // callback.error.
        ImageUtil.load(iv, data.getImgUrl(), new ImageUtil.ImageLoaderListener() {
            @Override
            public void onLoadFailed() {
                callback.error("信息流图片加载失败");
            }

            @Override
            public void onLoadSuccess() {
                AGUtil.addPv(data.getAdvertTypeID(), data.getGameTypeID());
                DdSdkReportModel.reportFlowShow(data.getStatisticsUrl(), data.getParameter());
                DdSdkReportModel.reportQuality(data.getIsoUrl(), FT, data.getIsoPercent(), ac);
                callback.show();
            }
        });
    }

    private void checkIsShowDownloadDialog(FlowBean.DataDTO data, View v) {
        // The dialog appears only when the flag equals "1" exactly; any other value goes straight
        // to adClick. The cancel and download flags stored on the ad are passed in and updated by
        // the Next callbacks below.
        if (data.getIsAppInfo().equals("1")) {
            DdSdkDownloadDialog.init(data.getIconImg(), data.getAppApkName(), data.getDeveloper(),
                    data.getReleaseDate(), data.getApkVersion(), data.getPermissionUrl(),
                    data.getPrivacyUrl(), data.getDetailUrl(), data.getIsoUrl(), FT,
                    data.getAdsId(), data.getMID(), data.isClickDialogCancel(), data.isClickDialogDownload(),
                    new DdSdkDownloadDialog.Next() {
                        @Override
                        public void cancel() {
                            data.setClickDialogCancel(true);
                        }

                        @Override
                        public void download() {
                            // adClick runs before the download flag is set.
                            adClick(data, v);
                            data.setClickDialogDownload(true);
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                        }
                    }).show(ac.getFragmentManager(), "");
        } else {
            adClick(data, v);
        }
    }

    private void adClick(FlowBean.DataDTO data, View v) {
        // The AG click is counted at most once per ad object through isClickAg, even when the link
        // check below then returns.
        if (!data.isClickAg()) {
            AGUtil.addClick(data.getAdvertTypeID(), data.getGameTypeID());
            data.setClickAg(true);
        }
        // A link that contains neither scheme prefix stops here after the AG count: nothing opens
        // and no click report is sent.
        if (!data.getAdsUrl().contains("http://") && !data.getAdsUrl().contains("https://")) {
            return;
        }
        // A link containing ".apk" is downloaded with AppUpdater. Otherwise, an IsopenWeb of "0"
        // opens the external browser and any other value opens WebViewAc; both of these branches
        // call model.deepLink first.
        if (data.getAdsUrl().contains(".apk")) {
            ToastUtil.show("开始下载…");
            new AppUpdater(ac, data.getAdsUrl()).start();
            if (data.getIsOwnApk().equals("1")) {
                OwnApkUtil.init(ToolsUtil.getDownloadUrlFileName(data.getAdsUrl()), data.getFeedbackUrl());
            }
        } else if (data.getIsopenWeb().equals("0")) {
            model.deepLink(data);
            ToolsUtil.openWithDefaultBrowser(data.getAdsUrl(), ac);
        } else {
            model.deepLink(data);
            ac.startActivity(new Intent(ac, WebViewAc.class).putExtra("url", data.getAdsUrl()));
        }
        // The click is reported once per ad through isClicked. The report carries the view's left
        // and top within its parent, the stored touch point, and the view's width and height.
        if (!data.isClicked()) {
            data.setClicked(true);
            DdSdkReportModel.reportFlowClick(data.getStatisticsUrl(), data.getParameter(), data.getIsoUrl(), FT,
                    data.getAdsId(), v.getLeft(), v.getTop(), model.touchX, model.touchY, v.getWidth(), v.getHeight(), ac);
        }
    }

    public interface FlowCallback {
        void getFlowViews(List<View> views);

        void show();

        void error(String error);
    }
}
