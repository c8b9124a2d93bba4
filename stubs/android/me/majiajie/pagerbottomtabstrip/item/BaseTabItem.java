/*
 * Stand-in for PagerBottomTabStrip's BaseTabItem (me.majiajie.pagerbottomtabstrip.item), a library not
 * served here: a tab of the bottom bar, told when it becomes the selected one.
 */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {
    public BaseTabItem(Context context) {
        this(context, null);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setChecked(boolean checked);
}
