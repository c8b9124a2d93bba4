/*
 * Stand-in for PagerBottomTabStrip's NavigationController (me.majiajie.pagerbottomtabstrip), a library not
 * served here: keeps one tab selected and, once set up with a ViewPager, the tab and the page in step.
 */
package me.majiajie.pagerbottomtabstrip;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class NavigationController {
    private final List<BaseTabItem> mItems;
    private ViewPager mViewPager;
    private int mSelected = -1;

    NavigationController(List<BaseTabItem> items) {
        mItems = items;
    }

    public void setSelect(int index) {
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        if (index != mSelected) {
            if (mSelected >= 0) {
                mItems.get(mSelected).setChecked(false);
            }
            mItems.get(index).setChecked(true);
            mSelected = index;
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, false);
        }
    }

    public int getSelected() {
        return mSelected;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }
        });
        setSelect(viewPager.getCurrentItem());
    }
}
