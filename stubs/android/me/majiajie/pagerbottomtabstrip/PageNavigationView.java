/*
 * Stand-in for PagerBottomTabStrip's PageNavigationView (me.majiajie.pagerbottomtabstrip), a library not
 * served here: a bottom bar built from custom tab items laid side by side in equal widths; a tapped tab
 * becomes the selected one.
 */
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * build() replaces this view's children with a bar of the added tabs, where each tap selects that
 * tab's index. It then selects the first tab.
 */
public class PageNavigationView extends FrameLayout {
    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public class CustomBuilder {
        private final List<BaseTabItem> mItems = new ArrayList<>();

        CustomBuilder() {
        }

        public CustomBuilder addItem(BaseTabItem item) {
            mItems.add(item);
            return this;
        }

        public NavigationController build() {
            LinearLayout bar = new LinearLayout(getContext());
            bar.setOrientation(LinearLayout.HORIZONTAL);
            final NavigationController controller = new NavigationController(mItems);
            for (int i = 0; i < mItems.size(); i++) {
                final int index = i;
                BaseTabItem item = mItems.get(i);
                item.setOnClickListener(v -> controller.setSelect(index));
                bar.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            removeAllViews();
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setSelect(0);
            return controller;
        }
    }
}
