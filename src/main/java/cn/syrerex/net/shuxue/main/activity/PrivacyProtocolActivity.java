/*
 * Shows the privacy and user agreement screen. If AppConfig already records agreement, it forwards
 * straight to GuideActivity and finishes. Otherwise it styles the status bar, shows a welcome
 * title with the app name, and wires the two agreement links and the agree and disagree buttons to
 * separate listener classes.
 */
package cn.syrerex.net.shuxue.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.syrerex.net.shuxue.R;
import cn.syrerex.net.shuxue.guide.GuideActivity;

import com.umeng.analytics.MobclickAgent;

import unnamed.StatusBarUtils;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.UserAgreementClickListener;
import unnamed.PrivacyPolicyClickListener;
import unnamed.AgreeClickListener;
import unnamed.DisagreeClickListener;

public class PrivacyProtocolActivity extends AppCompatActivity {
    public static final String TAG = "PrivacyProtocolActivity";

    public void applyStatusBarStyle() {
        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.blueBackground));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_protocol);
        // The early return skips all view setup, so none of the code below runs once agreement is
        // stored.
        if (AppConfig.getInstance().isPrivacyAgreed()) {
            startActivity(new Intent(PrivacyProtocolActivity.this, GuideActivity.class));
            finish();
            return;
        }

        // 设置状态栏样式
        applyStatusBarStyle();

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("欢迎使用《" + AppUtils.getAppName() + "》");

        findViewById(R.id.tv_yonghu).setOnClickListener(new UserAgreementClickListener(this));
        findViewById(R.id.tv_yinsi).setOnClickListener(new PrivacyPolicyClickListener(this));

        findViewById(R.id.tv_agree).setOnClickListener(new AgreeClickListener(this));
        findViewById(R.id.tv_disagree).setOnClickListener(new DisagreeClickListener(this));

        AppUtils.trackPage(this, TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back is ignored, so this screen is not left by the back key.
     */
    @Override
    public void onBackPressed() {
        //监听电话机的返回键
        return;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking is paired here, with onResume and onPause calls matching
        // those in MainActivity.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
