/*
 * ViewPager listener that keeps the tab bar in step with swipes. For each selected page it sets
 * MainActivity's tab host to the same index and restyles the tabs. Scroll progress and
 * scroll-state callbacks do nothing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import cn.syrerex.net.shuxue.main.activity.MainActivity;

/**
 * A swipe to another page selects the matching tab.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public MainActivity a;

    public PageChangeListener(MainActivity a) {
        this.a = a;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page and tab indexes must match one to one, since the page position is used directly as
        // the tab index.
        MainActivity.getTabHost(a).setCurrentTab(position);
        MainActivity.refreshTabStyles(a);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
