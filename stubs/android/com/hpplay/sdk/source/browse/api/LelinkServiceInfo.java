/*
 * Stand-in for the Lelink cast SDK's LelinkServiceInfo (com.hpplay.sdk.source.browse.api), an SDK not
 * served here: a cast device found by a search.
 */
package com.hpplay.sdk.source.browse.api;

import android.os.Parcel;
import android.os.Parcelable;

public class LelinkServiceInfo implements Parcelable {
    private final String mUid;
    private final String mName;
    private final String mIp;

    public LelinkServiceInfo(String uid, String name, String ip) {
        mUid = uid;
        mName = name;
        mIp = ip;
    }

    public String getUid() {
        return mUid;
    }

    public String getName() {
        return mName;
    }

    public String getIp() {
        return mIp;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LelinkServiceInfo && mUid.equals(((LelinkServiceInfo) o).mUid);
    }

    @Override
    public int hashCode() {
        return mUid.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUid);
        dest.writeString(mName);
        dest.writeString(mIp);
    }

    public static final Creator<LelinkServiceInfo> CREATOR = new Creator<LelinkServiceInfo>() {
        @Override
        public LelinkServiceInfo createFromParcel(Parcel in) {
            return new LelinkServiceInfo(in.readString(), in.readString(), in.readString());
        }

        @Override
        public LelinkServiceInfo[] newArray(int size) {
            return new LelinkServiceInfo[size];
        }
    };
}
