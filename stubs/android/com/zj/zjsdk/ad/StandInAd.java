/*
 * Stand-in for the Zj ad network behind com.zj.zjsdk.ad (an ad service, not rebuilt): what its ad classes
 * share. An ad is a placeholder (zj_native_ad_container: the DSP info view and a close button); an empty
 * ad id, or no container to show it in, is an error. The video ads play the system property zj.ad.video.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zj.zjdsp.adCore.model.ZjDspAdItemData;
import com.zj.zjdsp.view.AdInfoView;
import com.zj.zjsdk.R;

public final class StandInAd {
    public static final int ERROR_NO_AD = 40001;

    private StandInAd() {
    }

    public static ZjAdError check(String posId, ViewGroup container) {
        if (TextUtils.isEmpty(posId)) return new ZjAdError(ERROR_NO_AD, "empty ad id");
        if (container == null) return new ZjAdError(ERROR_NO_AD, "no container for ad " + posId);
        return null;
    }

    public static ZjDspAdItemData item(String posId) {
        ZjDspAdItemData item = new ZjDspAdItemData();
        item.title = "Zj 广告";
        item.desc = "广告位 " + posId;
        item.video = new ZjDspAdItemData.Video();
        item.video.url = System.getProperty("zj.ad.video", "");
        return item;
    }

    /** The placeholder; onClose null hides the close button. */
    public static View placeholder(Activity activity, String posId, View.OnClickListener onClick, View.OnClickListener onClose) {
        View view = LayoutInflater.from(activity).inflate(R.layout.zj_native_ad_container, null, false);
        AdInfoView info = view.findViewById(R.id.ad_info_container);
        ZjDspAdItemData item = item(posId);
        info.setTitle(item.title);
        info.setDesc(item.desc);
        info.setOnClickListener(onClick);
        info.getStateButton().setOnClickListener(onClick);
        View close = view.findViewById(R.id.close_btn);
        if (onClose == null) close.setVisibility(View.GONE);
        else close.setOnClickListener(onClose);
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
