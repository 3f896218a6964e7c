/*
 * Mine tab fragment that registers itself on every id in BUTTON_IDS and dispatches each click by
 * view id. The grade button opens NianjiGridActivity, and the four platform buttons and the plain
 * share button call BaseActivity's share methods. The reward button opens the daily reward dialog
 * without a callback, and the privacy button loads the bundled privacy page in WebviewActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.syrerex.net.shuxue.R;
import cn.syrerex.net.shuxue.base.BaseActivity;
import cn.syrerex.net.shuxue.main.activity.WebviewActivity;
import cn.syrerex.net.shuxue.nianji.NianjiGridActivity;

/**
 * 我的: switch grade, the share calls of BaseActivity, daily encouragement and the privacy policy.
 */
public class MineFragment extends Fragment implements View.OnClickListener {
    /**
     * Each id must exist in fragment_mine, because onCreateView uses findViewById's result without
     * a null check. A new button needs its id here and a branch in onClick.
     */
    public static final int[] BUTTON_IDS = {R.id.btn_grade, R.id.btn_qq, R.id.btn_qzone, R.id.btn_wechat,
        R.id.btn_moments, R.id.btn_share, R.id.btn_reward, R.id.btn_privacy};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        for (int id : BUTTON_IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity a = (BaseActivity) getActivity();
        if (id == R.id.btn_grade) {
            // Started without a request code, so no result comes back to this fragment.
            startActivity(new Intent(a, NianjiGridActivity.class));
        } else if (id == R.id.btn_qq) {
            a.shareToQQ();
        } else if (id == R.id.btn_qzone) {
            a.shareToQzone();
        } else if (id == R.id.btn_wechat) {
            a.shareToWeChat();
        } else if (id == R.id.btn_moments) {
            a.shareToMoments();
        } else if (id == R.id.btn_share) {
            a.shareWithoutCallback();
        } else if (id == R.id.btn_reward) {
            a.showDailyRewardDialog(null);
        } else if (id == R.id.btn_privacy) {
            Intent intent = new Intent(a, WebviewActivity.class);
            intent.putExtra("url", "file:///android_asset/privacy_policy.html");
            startActivity(intent);
        }
    }
}
