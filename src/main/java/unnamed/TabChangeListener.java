package unnamed;

import android.widget.TabHost;

import cn.syrerex.net.shuxue.main.activity.MainActivity;

/**
 * A tab tap: records the tab, repaints the tab bar and moves the pager to the same page.
 */
public class TabChangeListener implements TabHost.OnTabChangeListener {
    public MainActivity a;

    public TabChangeListener(MainActivity a) {
        this.a = a;
    }

    @Override
    public void onTabChanged(String tabId) {
        MainActivity.setCurrentTabName(a, tabId);
        MainActivity.refreshTabStyles(a);
        MainActivity.getViewPager(a).setCurrentItem(MainActivity.getTabHost(a).getCurrentTab());
    }
}
