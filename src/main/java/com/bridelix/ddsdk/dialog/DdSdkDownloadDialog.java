/*
 * Shows a download confirmation dialog for an app, with its icon, name, version, developer and
 * release date, plus links and cancel and download buttons. The static init method packs every
 * value and the Next callback into the arguments Bundle, and onCreateView reads them back when it
 * builds the view. Touch listeners on tv6 and tv7 record where the press began. The click that
 * follows sends that point and the button's bounds to DdSdkReportModel, dismisses the dialog and,
 * 500 ms later, calls cancel or download on Next.
 */
package com.bridelix.ddsdk.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.base.BaseDialogFragment;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.ImageUtil;

public class DdSdkDownloadDialog extends BaseDialogFragment {
    private View view;
    /**
     * Filled from getActivity() in each onCreateView; the click listeners use it to start
     * WebViewAc and pass it to the report call.
     */
    public Activity ac;
    public ImageView iv;
    public TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;

    //按下tv6/tv7时的坐标
    private float touchX = 0, touchY = 0;

    private void findView() {
        iv = view.findViewById(R.id.iv);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        tv5 = view.findViewById(R.id.tv5);
        tv6 = view.findViewById(R.id.tv6);
        tv7 = view.findViewById(R.id.tv7);
    }

    /**
     * The Next callback travels in the Bundle as a Parcelable, so every value the dialog needs
     * comes from its arguments rather than from fields.
     */
    public static DdSdkDownloadDialog init(String iconImg, String appApkName, String developer, String releaseDate, String apkVersion, String permissionUrl, String privacyUrl, String detailUrl,
                                           String isoUrl, String ft, String adsId, String mid, boolean isClickDialogCancel,boolean isClickDialogDownload, Next next) {
        DdSdkDownloadDialog dialog = new DdSdkDownloadDialog();
        Bundle bundle = new Bundle();
        bundle.putString("iconImg", iconImg);
        bundle.putString("appApkName", appApkName);
        bundle.putString("developer", developer);
        bundle.putString("releaseDate", releaseDate);
        bundle.putString("apkVersion", apkVersion);
        bundle.putString("permissionUrl", permissionUrl);
        bundle.putString("privacyUrl", privacyUrl);
        bundle.putString("detailUrl", detailUrl);
        bundle.putString("isoUrl", isoUrl);
        bundle.putString("ft", ft);
        bundle.putString("adsId", adsId);
        bundle.putString("mid", mid);
        bundle.putBoolean("isClickDialogCancel", isClickDialogCancel);
        bundle.putBoolean("isClickDialogDownload", isClickDialogDownload);
        bundle.putParcelable("next", next);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before the dialog is created, so the theme applies to the dialog window.
        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A fully transparent background lets the inflated layout define the
            // visible shape instead of the default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ac = getActivity();
        // The view is inflated and wired only once; a later onCreateView call on the same instance
        // returns the cached view without binding the arguments again.
        if (view == null) {
            view = inflater.inflate(R.layout.dg_ddsdk_download_app, container, false);

            findView();

            // Returning false leaves the touch unconsumed, so the click listener still fires after
            // the coordinates are stored.
            tv6.setOnTouchListener((view, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getX();
                    touchY = event.getY();
                }
                return false;
            });
            tv7.setOnTouchListener((view, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getX();
                    touchY = event.getY();
                }
                return false;
            });

            // Without arguments the layout is shown, but no text, image or click listener is
            // bound.
            if (getArguments() != null) {
                ImageUtil.load(iv, getArguments().getString("iconImg"), null);
                tv1.setText(getArguments().getString("appApkName"));
                // Builds three lines, labelled in Chinese: the version, the developer and the
                // latest release date.
                tv2.setText("版本号: " + getArguments().getString("apkVersion") +
                        "\n开发者: " + getArguments().getString("developer") +
                        "\n最新版本上线日期: " + getArguments().getString("releaseDate")
                );

                // The detail URL is read once at build time, while the privacy and permission URLs
                // below are read from the arguments on each click.
                String detailUrl = getArguments().getString("detailUrl");
                tv3.setOnClickListener(view -> {
                    ac.startActivity(new Intent(ac, WebViewAc.class).putExtra("url", detailUrl));
                });
                tv4.setOnClickListener(view -> {
                    ac.startActivity(new Intent(ac, WebViewAc.class).putExtra("url", getArguments().getString("privacyUrl")));
                });
                tv5.setOnClickListener(view -> {
                    ac.startActivity(new Intent(ac, WebViewAc.class).putExtra("url", getArguments().getString("permissionUrl")));
                });

                tv6.setOnClickListener(view -> {
                    // When isClickDialogCancel is true the report is skipped, but the dialog still
                    // closes and the callback still runs; type "2" marks the cancel button.
                    if (!getArguments().getBoolean("isClickDialogCancel")) {
                        DdSdkReportModel.reportDownloadZkk(
                                getArguments().getString("isoUrl"),
                                getArguments().getString("ft"),
                                getArguments().getString("adsId"),
                                view.getLeft(), view.getTop(),
                                touchX, touchY,
                                view.getWidth(), view.getHeight(),
                                getArguments().getString("mid"),
                                "2", ac
                        );
                    }
                    // The callback is posted 500 ms after the dismissal through a Handler on the
                    // current thread, and Next is read from the arguments at the moment it runs.
                    dismiss();
                    //延时回调
                    new Handler().postDelayed(() -> ((Next)getArguments().getParcelable("next")).cancel(),500);
                });
                tv7.setOnClickListener(view -> {
                    // Same flow as tv6, except that isClickDialogDownload controls the report,
                    // type "1" is sent, and download() is called instead of cancel().
                    if (!getArguments().getBoolean("isClickDialogDownload")) {
                        DdSdkReportModel.reportDownloadZkk(
                                getArguments().getString("isoUrl"),
                                getArguments().getString("ft"),
                                getArguments().getString("adsId"),
                                view.getLeft(), view.getTop(),
                                touchX, touchY,
                                view.getWidth(), view.getHeight(),
                                getArguments().getString("mid"),
                                "1", ac
                        );
                    }
                    dismiss();
                    new Handler().postDelayed(() -> ((Next)getArguments().getParcelable("next")).download(),500);
                });
            }
        }
        initFragment(view);
        return view;
    }
    /**
     * Extends Parcelable so that an implementation can be stored with putParcelable and read back
     * with getParcelable.
     */
    public interface Next extends Parcelable {
        void cancel();
        void download();
    }
}
