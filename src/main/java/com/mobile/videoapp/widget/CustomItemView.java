/*
 * A bottom-bar tab view whose look follows one checked flag. setChecked and every colour or icon
 * setter store their value and then call refresh, which applies the checked or default colour and
 * icon. The page type, page id and second title are only stored for callers to read back; the view
 * never displays them.
 */
package com.mobile.videoapp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.wy.ftfx_xatrjych.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A tab of the bottom bar: an icon over a title, each in its selected or default form. It also keeps the
 * page (type and id) and the title the tab stands for.
 */
public class CustomItemView extends BaseTabItem {
    private final ImageView mIcon;
    private final TextView mTitle;
    private Drawable mDefaultDrawable;
    private Drawable mSelectedDrawable;
    private int mDefaultTextColor;
    private int mCheckedTextColor;
    private boolean mChecked;
    /**
     * Page type, page id and the second title start as "", so their getters give "" rather than
     * null until a setter stores something else.
     */
    private String pageType = "";
    private String pageId = "";
    private String titlev1 = "";

    public CustomItemView(Context context) {
        super(context);
        // The tab layout is inflated straight into this view, so both lookups below search this
        // view's own children.
        LayoutInflater.from(context).inflate(R.layout.view_custom_tab, this, true);
        mIcon = findViewById(R.id.iv_tab_icon);
        mTitle = findViewById(com.mobile.base.R.id.tv_tab_title);
        // Both colours start from the layout's current title colour, so the title keeps one colour
        // when checked until setTextCheckedColor gives it another.
        mDefaultTextColor = mTitle.getCurrentTextColor();
        mCheckedTextColor = mDefaultTextColor;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Only stores the value for getTitlev1; the text shown in mTitle stays as setTitle left it.
     */
    public void setTitleV2(String title) {
        titlev1 = title;
    }

    public String getTitlev1() {
        return titlev1;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setTitleSize(float size) {
        mTitle.setTextSize(size);
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        refresh();
    }

    public void setDefaultDrawable(Drawable drawable) {
        mDefaultDrawable = drawable;
        refresh();
    }

    public void setSelectedDrawable(Drawable drawable) {
        mSelectedDrawable = drawable;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        refresh();
    }

    private void refresh() {
        mTitle.setTextColor(mChecked ? mCheckedTextColor : mDefaultTextColor);
        // A checked tab with no selected drawable falls back to the default one. For example,
        // checked with only setDefaultDrawable called shows the default icon.
        Drawable icon = mChecked && mSelectedDrawable != null ? mSelectedDrawable : mDefaultDrawable;
        // With neither drawable set, the icon view and its visibility are left as the layout had
        // them.
        if (icon != null) {
            mIcon.setImageDrawable(icon);
            mIcon.setVisibility(VISIBLE);
        }
    }
}
