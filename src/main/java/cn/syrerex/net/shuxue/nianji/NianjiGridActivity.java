/*
 * Shows a two-column, vertically scrolling grid of the grades from AppUtils.getGrades(), with the
 * currently selected grade in the header and a banner ad above. Item clicks, the selected-grade
 * label and the back button are each handled by a listener that is given this activity. Every way
 * out of the screen goes through finishWithResult, so the caller always gets result code 2201.
 */
package cn.syrerex.net.shuxue.nianji;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.syrerex.net.shuxue.R;
import cn.syrerex.net.shuxue.base.BaseActivity;

import com.umeng.analytics.MobclickAgent;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.GradeAdapter;
import unnamed.GradeItemClickListener;
import unnamed.NianjiBackListener;
import unnamed.SelectedClickListener;

public class NianjiGridActivity extends BaseActivity {

    public static final String TAG = "NianjiGridActivity";

    public FrameLayout bannerContainer2;

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session analytics needs onResume and onPause paired; each call is placed after the
        // matching super call.
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish so the caller gets 2201 rather than the canceled result.
        finishWithResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nianji_select);
        setStatusBarLessGray();
        // Views are looked up here, so this must run after setContentView.
        initViews();

        AppUtils.trackPage(this,TAG);
    }

    /**
     * 初始化View
     */

    private void initViews() {
        //返回按钮点击
        findViewById(R.id.btn_back).setOnClickListener(new NianjiBackListener(this));
        bannerContainer2 = findViewById(R.id.banner_container);
        showBannerAd(bannerContainer2);
        ((TextView) findViewById(R.id.tv_title)).setText("切换年级");
        ((TextView) findViewById(R.id.tv_selected)).setText(AppConfig.getInstance().getSelectedGrade());
        findViewById(R.id.tv_selected).setOnClickListener(new SelectedClickListener(this));

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        GradeAdapter adapter = new GradeAdapter(NianjiGridActivity.this, AppUtils.getGrades());
        adapter.setOnItemClickListener(new GradeItemClickListener(this));

        // GridLayoutManager is a LinearLayoutManager with a span count. Here the span count is 2,
        // so with vertical orientation five grades lay out as three rows, and the last row holds
        // one item.
        LinearLayoutManager layoutManager = new GridLayoutManager(NianjiGridActivity.this,2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);//设置Adapter

    }

    private void finishWithResult(){
        setResult(2201);
        finish();
    }

    /**
     * The static hook lets listener classes outside this class finish with the same 2201 result.
     */
    public static void closeWithResult(NianjiGridActivity activity) {
        activity.finishWithResult();
    }

}
