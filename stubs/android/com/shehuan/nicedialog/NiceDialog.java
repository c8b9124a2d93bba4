/*
 * Stand-in for NiceDialog (com.shehuan.nicedialog), a library not served here: a dialog made from a layout
 * id and a ViewConvertListener that binds it; both are kept in the saved state.
 */
package com.shehuan.nicedialog;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * The layout id and listener set before showing are what intLayoutId and convertView return; with
 * no listener, the layout shows unbound.
 */
public class NiceDialog extends BaseNiceDialog {
    private static final String KEY_LAYOUT = "nice_layout";
    private static final String KEY_LISTENER = "nice_listener";

    private int mLayoutId;
    private ViewConvertListener mConvertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        mConvertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mLayoutId = savedInstanceState.getInt(KEY_LAYOUT);
            mConvertListener = savedInstanceState.getParcelable(KEY_LISTENER);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_LAYOUT, mLayoutId);
        outState.putParcelable(KEY_LISTENER, mConvertListener);
    }

    @Override
    public int intLayoutId() {
        return mLayoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (mConvertListener != null) {
            mConvertListener.convertView(holder, dialog);
        }
    }
}
