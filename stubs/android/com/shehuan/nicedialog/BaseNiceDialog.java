/*
 * Stand-in for NiceDialog's BaseNiceDialog (com.shehuan.nicedialog), a library not served here: a
 * DialogFragment that shows a layout bound by convertView, on a clear window of the set width (dp, else
 * wrapped), with the set window animation; setOutCancel(false) makes it stay on back and outside taps.
 */
package com.shehuan.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Settings from the setters reach the dialog only through onCreate and onStart, and they survive
 * recreation in the saved-state bundle. The layout from intLayoutId is inflated and handed to
 * convertView before it is returned.
 */
public abstract class BaseNiceDialog extends DialogFragment {
    private static final String KEY_WIDTH = "nice_width";
    private static final String KEY_OUT_CANCEL = "nice_out_cancel";
    private static final String KEY_ANIM = "nice_anim";

    private int mWidth;
    private boolean mOutCancel = true;
    private int mAnimStyle;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            mWidth = savedInstanceState.getInt(KEY_WIDTH);
            mOutCancel = savedInstanceState.getBoolean(KEY_OUT_CANCEL);
            mAnimStyle = savedInstanceState.getInt(KEY_ANIM);
        }
        setCancelable(mOutCancel);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // A width of 0 gives a wrapped window in this stub, while the library fills the screen
        // width less twice the margin.
        params.width = mWidth == 0 ? WindowManager.LayoutParams.WRAP_CONTENT
                : (int) (mWidth * getResources().getDisplayMetrics().density + 0.5f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (mAnimStyle != 0) {
            params.windowAnimations = mAnimStyle;
        }
        window.setAttributes(params);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_WIDTH, mWidth);
        outState.putBoolean(KEY_OUT_CANCEL, mOutCancel);
        outState.putInt(KEY_ANIM, mAnimStyle);
    }

    public BaseNiceDialog setWidth(int width) {
        mWidth = width;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        mOutCancel = outCancel;
        return this;
    }

    public BaseNiceDialog setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        if (!isAdded()) {
            manager.beginTransaction().add(this, String.valueOf(System.currentTimeMillis())).commitAllowingStateLoss();
        }
        return this;
    }
}
