/*
 * Stand-in for NiceDialog's ViewConvertListener (com.shehuan.nicedialog), a library not served here: binds
 * the dialog's view. It is Parcelable so the dialog can keep it in its saved state; one read back from a
 * parcel is a blank listener (what a subclass holds is not parcelled).
 */
package com.shehuan.nicedialog;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewConvertListener implements Parcelable {
    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    public ViewConvertListener() {
    }

    protected ViewConvertListener(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ViewConvertListener> CREATOR = new Creator<ViewConvertListener>() {
        @Override
        public ViewConvertListener createFromParcel(Parcel source) {
            return new ViewConvertListener(source) {
                @Override
                public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                }
            };
        }

        @Override
        public ViewConvertListener[] newArray(int size) {
            return new ViewConvertListener[size];
        }
    };
}
