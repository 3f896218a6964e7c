/*
 * Hosts the app's four-tab main screen and keeps a FragmentTabHost and a MainViewPager in step, so
 * choosing a tab also moves the pager. It also handles the back-press exit, the date rollover and
 * a once-a-day market rating prompt. onCreate builds the tabs before the pager, because the
 * pager's adapter is filled from the fragments list that initTabs fills. progressDialog is shared
 * by the loading and progress methods, and static accessors let separate listener and callback
 * classes read and set the activity's fields. Tab switches and rating prompts arrive as EventBus
 * events handled on the main thread.
 */
package cn.syrerex.net.shuxue.main.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import cn.syrerex.net.shuxue.R;
import cn.syrerex.net.shuxue.base.AppContext;
import cn.syrerex.net.shuxue.base.BaseActivity;
import cn.syrerex.net.shuxue.base.widget.MainViewPager;

import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdEvent;
import unnamed.UpdateEvent;
import unnamed.HomeFragment;
import unnamed.MineFragment;
import unnamed.AppConfig;
import unnamed.StudyFragment;
import unnamed.TopicFragment;
import unnamed.AppUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.TimeUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.InitCallback;
import unnamed.DayChangeRunnable;
import unnamed.PageChangeListener;
import unnamed.TabChangeListener;
import unnamed.MarketScoreDialogListener;
import unnamed.TabPagerAdapter;
import unnamed.TabChangeEvent;
import unnamed.DialogUtils;
import unnamed.LogUtil;
import unnamed.GameAdEvent;
import unnamed.MarketScoreEvent;

public class MainActivity extends BaseActivity {
    public static final String TAG = "dev-MainActivity";
    /**
     * 退出提示处理
     */
    private static class MainHandler extends Handler {
        public WeakReference<MainActivity> activityRef;

        public MainHandler(MainActivity mainActivity) {
            this.activityRef = new WeakReference<MainActivity>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity mainActivity = activityRef.get();
            // The activity may already be collected when the two-second message arrives, and then
            // there is nothing to reset.
            if (mainActivity == null) {
                return;
            }

            mainActivity.exitPending = false;
        }
    }

    public MainHandler mHandler = new MainHandler(this);
    public FragmentTabHost tabHost;
    public ProgressDialog progressDialog = null;
    /**
     * tab列表
     */
    public View[] tabViews = new View[4];
    /**
     * tab图标
     */
    public int[] tabIconIds = new int[]{
        R.drawable.selector_tab_main,
        R.drawable.selector_tab_zhuanti,
        R.drawable.selector_tab_xuexi,
        R.drawable.selector_tab_mine};
    /**
     * tab标题
     */
    public String[] tabTitles = new String[]{
        AppContext.instance.getResources().getString(R.string.tab_main),
        AppContext.instance.getResources().getString(R.string.tab_zhuanti),
        AppContext.instance.getResources().getString(R.string.tab_xuexi),
        AppContext.instance.getResources().getString(R.string.tab_mine)};

    /**
     * Same order as tabTitles. createTabView sets the visible text from these IDs, while the
     * tabTitles strings serve as the tab spec tags and as currentTabName.
     */
    public int[] tabTitleIds = new int[]{
        R.string.tab_main,
        R.string.tab_zhuanti,
        R.string.tab_xuexi,
        R.string.tab_mine};
    /**
     * Set to the first tab's title in initTabs. Other classes can change it through
     * setCurrentTabName.
     */
    public String currentTabName;

    public ArrayList<Fragment> fragments;
    public MainViewPager viewPager;
    /**
     * These instances fill the pager's fragments list. The tab host is given only the classes in
     * tabFragmentClasses and builds its own fragments from them.
     */
    public HomeFragment homeFragment = new HomeFragment();
    public TopicFragment topicFragment = new TopicFragment();
    public StudyFragment studyFragment = new StudyFragment();
    public MineFragment mineFragment = new MineFragment();
    public LayoutInflater inflater;

    /**
     * tab相关
     */
    public Class[] tabFragmentClasses = new Class[]{
        HomeFragment.class,
        TopicFragment.class,
        StudyFragment.class,
        MineFragment.class};
    /**
     * Index i in tabFragments, tabFragmentClasses, tabIconIds, tabTitleIds and tabTitles all
     * describe the same tab, and tabViews has room for exactly four.
     */
    public Fragment[] tabFragments = new Fragment[]{
        homeFragment,
        topicFragment,
        studyFragment,
        mineFragment};

    /**
     * True for two seconds after a first back press; handleExit quits only while it is set.
     */
    public boolean exitPending = false;
    /**
     * Once set through setMarketScorePending, the next onResume records the rating as done.
     */
    public boolean marketScorePending;
    public long startTime;

    public boolean sessionChecked;
    public long lastResumeTime;
    public boolean adShown;

    /**
     * 日期变化处理(0:00时)
     */
    private void checkDayChange() {
        // With no stored previous open time there is nothing to compare against.
        if (!TimeUtils.hasLastOpenTime()) {
            return;
        }

        Date lastTime = TimeUtils.getLastOpenTime();
        Date now = new Date();

        Calendar t1 = Calendar.getInstance();
        t1.setTime(now);
        int m1 = t1.get(Calendar.MONTH);
        int d1 = t1.get(Calendar.DATE);

        Calendar t2 = Calendar.getInstance();
        t2.setTime(lastTime);
        int m2 = t2.get(Calendar.MONTH);
        int d2 = t2.get(Calendar.DATE);
        // Only month and day of month are compared, not the year. For example, last open on 3 May
        // and now 4 May differ by day, so checkedToday is cleared and a DayChangeRunnable is
        // posted to the UI thread.
        if (m1 != m2 || d1 != d2) {
            AppConfig.getInstance().checkedToday = false;

            // 日期已变化
            runOnUiThread(new DayChangeRunnable(this));
        }
    }

    /**
     * 市场好评提示
     */
    private void promptMarketScore() {
        LogUtil.log("dev", "doMarketScore");
        // The dialog appears at most once per day string from TimeUtils.getToday, and not at all
        // once the rating is recorded as done.
        if (!AppConfig.getInstance().isMarketScored()) {
            String date = TimeUtils.getToday();
            // 日期没有记录
            if (!AppConfig.getInstance().isScoreTipShown(date)) {
                // The privilege count is set from TimeUtils.randomInt(7) before the dialog shows,
                // whatever the user then chooses.
                AppConfig.getInstance().setPrivilegeCount(TimeUtils.randomInt(7));
                // 记录今日已发提示
                AppConfig.getInstance().setScoreTipShown(date, true);
                MobclickAgent.onEvent(this, "MarketScoreTip", "dev-MainActivity");
                LogUtil.log("dev", "显示对话框好评");
                DialogUtils.showConfirmDialog(this, "去应用市场好评", "好评后，您将获得5个“高清文档下载特权”（免广告极速下载）", "去给好评", "下次吧，继续努力",
                    new MarketScoreDialogListener(this));
            }
        }

    }

    /**
     * 退出请求
     */
    private void onExitRequest() {
        handleExit();
    }

    /**
     * 关闭窗口
     */
    private void handleExit() {
        // On the first press this sets the flag, shows a toast and posts a message that clears the
        // flag after 2000 ms. A second press inside that window finishes the activity and exits
        // the process with status 1.
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(this, R.string.once_more_exit, Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
            return;
        }
        finish();
        System.exit(1);
    }

    private void initTabs() {
        // fragments is filled in the loop below and later handed to the pager adapter, so
        // initViewPager must run after this.
        fragments = new ArrayList<>();
        tabHost = findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        inflater = LayoutInflater.from(this);

        int titleCount = tabTitles.length;
        for (int i = 0; i < titleCount; ++i) {
            tabViews[i] = createTabView(i);
            fragments.add(tabFragments[i]);
            // Each tab's tag is its title string, which is why currentTabName holds a title rather
            // than an index.
            tabHost.addTab(tabHost.newTabSpec(tabTitles[i]).setIndicator(tabViews[i]),
                tabFragmentClasses[i],
                null);
            // These lines mark tab 0 as selected, with the highlight background and blue text, and
            // attach the tab change listener.
            currentTabName = tabTitles[0];
            tabHost.getTabWidget().setDividerDrawable(null);
            tabViews[0].setBackgroundColor(getResources().getColor(R.color.tabBackground));
            TextView textView = tabViews[0].findViewById(R.id.tab_text);
            textView.setTextColor(getResources().getColor(R.color.blueBackground));
            tabHost.setOnTabChangedListener(new TabChangeListener(this));
        }
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.main_vp);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
    }

    private void initViews() {
        initTabs();
        initViewPager();
    }

    /**
     * Resets every tab view to a transparent background and gray text, then highlights the view
     * the tab host reports as current, so one tab looks selected after a switch.
     */
    private void updateTabStyles() {
        if (tabViews != null && tabViews.length > 0) {
            for (int i = 0; i < tabViews.length; i++) {
                tabViews[i].setBackgroundColor(getResources().getColor(R.color.transparent));
                TextView textView = tabViews[i].findViewById(R.id.tab_text);
                textView.setTextColor(getResources().getColor(R.color.grayBlack));
            }
        }
        tabHost.getCurrentTabView().setBackgroundColor(getResources().getColor(R.color.tabBackground));
        TextView textView = tabHost.getCurrentTabView().findViewById(R.id.tab_text);
        textView.setTextColor(getResources().getColor(R.color.blueBackground));
    }

    // 供外部监听类访问的辅助方法
    public static boolean setExitPending(MainActivity activity, boolean pending) {
        activity.exitPending = pending;
        return pending;
    }

    public static FragmentTabHost getTabHost(MainActivity activity) {
        return activity.tabHost;
    }

    public static String getCurrentTabName(MainActivity activity) {
        return activity.currentTabName;
    }

    public static void refreshTabStyles(MainActivity activity) {
        activity.updateTabStyles();
    }

    public static MainViewPager getViewPager(MainActivity activity) {
        return activity.viewPager;
    }

    public static ProgressDialog getProgressDialog(MainActivity activity) {
        return activity.progressDialog;
    }

    public static boolean setMarketScorePending(MainActivity activity, boolean pending) {
        activity.marketScorePending = pending;
        return pending;
    }

    public static ProgressDialog setProgressDialog(MainActivity activity, ProgressDialog dialog) {
        activity.progressDialog = dialog;
        return dialog;
    }

    public static String setCurrentTabName(MainActivity activity, String name) {
        activity.currentTabName = name;
        return name;
    }

    /**
     * 标签切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(TabChangeEvent event) {
        if (event == null) {
            return;
        }
        tabHost.setCurrentTab(event.tabIndex);
        updateTabStyles();
        viewPager.setCurrentItem(tabHost.getCurrentTab());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyMarketScore(final MarketScoreEvent event) {
        // A MarketScoreEvent only triggers the prompt; promptMarketScore decides whether anything
        // is shown.
        promptMarketScore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3001 only finishes this activity; 3002 finishes it and also exits the
        // process with status 0.
        if (resultCode == 3001) {
            finish();
        }
        if (resultCode == 3002) {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Both this method and the KEYCODE_BACK case in onKeyDown route to the same two-press
        // exit.
        onExitRequest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_main);
        initViews();
        AppConfig.getInstance().launchTime = System.currentTimeMillis();
        AppConfig.getInstance().saveLaunchTime(System.currentTimeMillis());
        // AppUtils.init runs only when AppConfig reports it has not been initialized yet.
        if (!AppConfig.getInstance().initialized) {
            AppUtils.init();
        }
        // The loading dialog opens at 0% and cannot be cancelled before service setup starts. The
        // setup result goes to an InitCallback bound to this activity.
        showLoadingDialog(getResources().getString(R.string.main_load_tip), true, 0);
        // 初始服务
        AppUtils.initServices(MainActivity.this, new InitCallback(this));
    }

    @Override
    public void onDestroy() {
        // Dismisses a dialog that is still showing before the window goes, and clears the field so
        // a later showProgress or showLoadingDialog call builds a new dialog.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onExitRequest();
                // Returning false without calling super.onKeyDown keeps the default back handling
                // from also running.
                return false;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        checkDayChange();
        // If marketScorePending was set before the user left, coming back counts as rated. The
        // rating is stored, the privilege count becomes 5, an analytics event is sent, and the
        // flag is cleared so this happens only once.
        if (marketScorePending) {
            AppConfig.getInstance().setMarketScored(true);
            AppConfig.getInstance().setPrivilegeCount(5);
            MobclickAgent.onEvent(this, "MarketScoreDone", "dev-MainActivity");
            marketScorePending = false;
        }
    }

    @Override
    public void onShareStatus(int status) {
        // Passes the share status on as an AdEvent to EventBus subscribers.
        EventBus.getDefault().post(new AdEvent(status));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAdFromGame(GameAdEvent event) {
        if (event == null) {
            return;
        }
        // A null event is ignored; otherwise the inherited runOnUiTask is called.
        runOnUiTask();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUpdate(UpdateEvent event) {
    }

    /**
     * Builds progressDialog only if none exists. An existing dialog, such as the start-up loading
     * dialog, keeps its title and cancel settings and only gets the new message and percent. With
     * forceUpdate true, a newly built dialog cannot be dismissed by back or by an outside touch.
     */
    public void showProgress(boolean forceUpdate, int percent) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("努力加载中，请稍等 " + percent + "%");
            progressDialog.setProgress(100);
            progressDialog.setIcon(R.drawable.app_icon);
            progressDialog.setIndeterminate(false); //设置进度条是否为不明确 true 为模糊进度框，false 为精确进度框,
            progressDialog.setCancelable(!forceUpdate); //设置进度条是否可以按退回或取消
            progressDialog.setCanceledOnTouchOutside(!forceUpdate); //设置点击外部是否可以取消
            progressDialog.show();
        }
        progressDialog.setMessage("努力加载中，请稍等 " + percent + "%");
        progressDialog.setProgress(percent);
    }

    /**
     * Same reuse rule as showProgress, but a new dialog also gets a title. The message is the
     * caller's text followed by the percent; for example, "X" at 40 shows "X 40%".
     */
    public void showLoadingDialog(String message, boolean force, int percent) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("温馨提示");
            progressDialog.setMessage(message + " " + percent + "%");
            progressDialog.setProgress(100);
            progressDialog.setIcon(R.drawable.app_icon);
            progressDialog.setIndeterminate(false); //设置进度条是否为不明确 true 为模糊进度框，false 为精确进度框,
            progressDialog.setCancelable(!force); //设置进度条是否可以按退回或取消
            progressDialog.setCanceledOnTouchOutside(!force); //设置点击外部是否可以取消
            progressDialog.show();
        }
        progressDialog.setMessage(message + " " + percent + "%");
        progressDialog.setProgress(percent);
    }

    /**
     * Inflates one tab indicator and sets its icon and title from the arrays at index. inflater
     * must already be set, which initTabs does before its loop.
     */
    private View createTabView(int index) {
        View view = inflater.inflate(R.layout.tab_indicator, null);
        ImageView tabImg = view.findViewById(R.id.tab_img);
        tabImg.setImageResource(tabIconIds[index]);
        TextView tabText = view.findViewById(R.id.tab_text);
        tabText.setText(tabTitleIds[index]);
        return view;
    }
}
