/*
 * Shows an ad's logo, title, description, mark and state button. Only the two-argument
 * constructor, used when inflating from XML, inflates the zj_dsp_ad_info layout and sets the
 * mark's stroke color. Child views are looked up on the first getter call and cached. Each setter
 * does nothing when its child is not found.
 */
package com.zj.zjdsp.view;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zj.zjdsp.R;
import com.zj.zjdsp.widget.AdRelativeLayout;

public class AdInfoView extends AdRelativeLayout {
    NetImageView logoImageView;
    TextView titleTextView;
    TextView descTextView;
    StateButton stateButton;
    AdMarkView markView;
    ShapeDrawable cornerDrawable;

    public AdInfoView(Context context) {
        super(context);
    }

    public AdInfoView(Context context, AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.zj_dsp_ad_info,this,true);
        markView = view.findViewById(R.id.view_adMark);
        // Applied right after inflation, once the mark view exists.
        markView.cornerStrokeColor = "#ffffffff";
    }

    public AdInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NetImageView getLogoImageView() {
        // A null result is not cached, so the lookup is tried again on the next call; while it
        // stays null, setLogoUrl does nothing.
        if(logoImageView == null){
            logoImageView = findViewById(R.id.image_logo);
        }
        return logoImageView;
    }

    public TextView getTitleTextView() {
        if(titleTextView == null){
            titleTextView = findViewById(R.id.tt_ad_title);
        }
        return titleTextView;
    }

    public TextView getDescTextView() {
        if(descTextView == null){
            descTextView = findViewById(R.id.tt_ad_desc);
        }
        return descTextView;
    }

    /**
     * AdFeedFullVideoView attaches its click listener through this getter without a null check, so
     * the state button must exist by then.
     */
    public StateButton getStateButton() {
        if(stateButton == null){
            stateButton = findViewById(R.id.button_state);
        }
        return stateButton;
    }

    public void setLogoUrl(String url){
        if(getLogoImageView() != null){
            getLogoImageView().setImageURL(url);
        }
    }
    public void setTitle(String title){
        if(getTitleTextView() != null){
            getTitleTextView().setText(title);
        }
    }
    public void setDesc(String desc){
        if(getDescTextView() != null){
            getDescTextView().setText(desc);
        }
    }

    public void setState(String state){
        if(getStateButton() != null){
            getStateButton().setText(state);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }
}
