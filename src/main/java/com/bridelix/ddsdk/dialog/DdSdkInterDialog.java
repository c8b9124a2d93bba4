/*
 * Shows an interstitial image dialog whose close button appears after a delay, and reports the
 * close when the dialog goes away. init stores a margin. onCreateView reads it back, resets
 * out-of-range values, sizes the image with that margin and an aspect ratio chosen by screen
 * orientation, and creates a DdSdkInterDialogModel that holds the touch point. A press on ivClose
 * records the touch point in the model, and the click records the button's bounds before
 * dismissing. onDismiss sends those values to DdSdkReportModel.reportClose and then calls
 * DdSdkInterAd.callback.close().
 */
package com.bridelix.ddsdk.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.ad.DdSdkInterAd;
import com.bridelix.ddsdk.base.BaseDialogFragment;
import com.bridelix.ddsdk.model.DdSdkInterDialogModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.ToolsUtil;

public class DdSdkInterDialog extends BaseDialogFragment implements View.OnClickListener {
    private View view;
    private DdSdkInterDialogModel model;

    //点击ivClose时其位置和尺寸
    private int closeLeft = 0, closeTop = 0, closeWidth = 0, closeHeight = 0;

    public Activity ac;
    public ImageView iv, ivClose;
    public TextView tvLogo;

    //距离手机边缘距离
    private float marginDp = 24;

    private void findView() {
        iv = view.findViewById(R.id.iv);
        ivClose = view.findViewById(R.id.ivClose);
        tvLogo = view.findViewById(R.id.tvLogo);
    }

    /**
     * putFloat takes a primitive float, so passing a null Float throws a NullPointerException
     * while it is unboxed.
     */
    public static DdSdkInterDialog init(Float margin) {
        DdSdkInterDialog dialog = new DdSdkInterDialog();
        Bundle bundle = new Bundle();
        bundle.putFloat("margin", margin);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void initView() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.bottomMargin = ToolsUtil.dp2px(marginDp);
        layoutParams.leftMargin = ToolsUtil.dp2px(marginDp);
        layoutParams.topMargin = ToolsUtil.dp2px(marginDp);
        layoutParams.rightMargin = ToolsUtil.dp2px(marginDp);

        // Width below height is treated as portrait. A 1080x2340 screen gets 640:960; a square or
        // landscape screen gets 960:640.
        if (ToolsUtil.getWidth(ac) < ToolsUtil.getHeight(ac)) {
            layoutParams.dimensionRatio = "640:960";
        } else {
            layoutParams.dimensionRatio = "960:640";
        }
        iv.setLayoutParams(layoutParams);

        //延时显示关闭按钮
        new Handler().postDelayed(()->{
            ivClose.setVisibility(View.VISIBLE);
        },2000);


        // Returns false so that onClick still receives the click; the stored point is read back
        // from the model in onDismiss.
        ivClose.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                model.touchX = event.getX();
                model.touchY = event.getY();
            }
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose) {
            // Captured before dismiss() because onDismiss reads these fields to build the close
            // report.
            closeLeft = view.getLeft();
            closeTop = view.getTop();
            closeWidth = view.getWidth();
            closeHeight = view.getHeight();

            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (view == null) {
            view = inflater.inflate(R.layout.dg_ddsdk_inter, container, false);
            model = new DdSdkInterDialogModel(this);

            if (getArguments() != null) {
                marginDp = getArguments().getFloat("margin");
                // Values outside 0..48 fall back to 24 rather than being clamped: 60 and -1 both
                // become 24, while 48 stays 48. A missing key reads as 0, which is kept.
                if (marginDp < 0) {
                    marginDp = 24;
                } else if (marginDp > 48) {
                    marginDp = 24;
                }
            }

            findView();
            initView();
            initOnClick(this, iv, ivClose);
            // Runs once per instance, after the views and listeners are in place.
            model.post();
        }
        initFragment(view);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs on every dismissal, not only on ivClose clicks, and reports with the fixed type
        // "16".
        DdSdkReportModel.reportClose(
                model.iosUrl,
                "16",
                model.adsId,
                closeLeft, closeTop,
                model.touchX, model.touchY,
                closeWidth, closeHeight,
                ac
        );
        // The static callback is notified after the report call has been made.
        DdSdkInterAd.callback.close();
    }
}
