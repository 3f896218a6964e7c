/*
 * Base activity that gives its subclasses ad loading through the mediation SDK, sharing to QQ,
 * WeChat and the system share sheet, progress and confirm dialogs, status bar colours and a
 * storage permission request. Banner, full-video, interstitial and reward ads each follow the same
 * path. An entry method checks the network and the time since the last load of that kind, kept in
 * AppConfig, and picks one of two slot IDs. It then stamps the new time and either loads at once
 * when the SDK config is ready or registers that kind's config callback. The listener and callback
 * objects are built with this activity, and static accessors at the end expose private loaders and
 * fields to code that holds an instance. onCreate registers with EventBus and creates the Tencent
 * instance, and onDestroy unregisters all of this and releases ads and dialogs.
 */
package cn.syrerex.net.shuxue.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.syrerex.net.shuxue.R;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ShowAdEvent;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.DeviceUtils;
import unnamed.BannerAdListener;
import unnamed.BannerConfigCallback;
import unnamed.BannerLoadCallback;
import unnamed.DailyRewardCallback;
import unnamed.DialogUtils;
import unnamed.DocOpenCallback;
import org.greenrobot.eventbus.EventBus;
import unnamed.FullVideoAdListener;
import unnamed.FullVideoConfigCallback;
import unnamed.FullVideoLoadCallback;
import unnamed.InterstitialAdListener;
import unnamed.InterstitialConfigCallback;
import unnamed.InterstitialLoadCallback;
import unnamed.InterstitialTask;
import unnamed.LogUtil;
import unnamed.NegativeClickListener;
import unnamed.NoNetworkConfirmCallback;
import unnamed.PositiveClickListener;
import unnamed.RewardAdListener;
import unnamed.RewardConfigCallback;
import unnamed.RewardLoadCallback;
import unnamed.ShareDialog;
import unnamed.ShowAdTask;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.WeChatShare;

/**
 * Outcomes surface through the empty hooks onShareStatus and onShareResult, which subclasses can
 * override; the public fields below are shared with those subclasses and with the helper objects
 * built from this activity.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Used both as the log tag and as the extra argument of the MobclickAgent events sent from
     * QQShareListener.
     */
    public static final String TAG = "zkf-BaseActivity";
    /**
     * Filled in onCreate, so it is null before that runs.
     */
    public DisplayMetrics displayMetrics;
    /**
     * Created lazily by the two show methods and set back to null by dismissProgress and
     * onDestroy, so a dialog that was dismissed through them is never shown again.
     */
    public ProgressDialog progressDialog;
    /**
     * 状态码
     */
    public static final int STATUS_CANCEL = 0;
    /**
     * In this class STATUS_LIMIT_REACHED reaches onShareStatus from prepareInterstitialSlot, and
     * STATUS_NO_NETWORK from loadRewardWithSlot.
     */
    public static final int STATUS_OK = 1;
    public static final int STATUS_FAIL = 2;
    public static final int STATUS_NO_NETWORK = -2;
    public static final int STATUS_LIMIT_REACHED = 3;
    public static final int STATUS_ERROR = -3;

    /**
     * Cleared only in onStart; onPause and onStop set it, and onResume leaves it unchanged, so it
     * stays true after a pause that is followed directly by a resume.
     */
    public boolean paused;
    public boolean shouldReload;

    /**
     * 穿山甲广告位ID
     */

    public String rewardSlotId = "947425109";//激励视频ID
    /**
     * These are default slot IDs. showBannerAd, prepareFullVideoSlot, prepareInterstitialSlot and
     * loadRewardWithSlot overwrite them before each load, switching to a second ID when the
     * previous load of the same kind was recent.
     */
    public String bannerSlotId = "947425095";//banner广告ID
    public String fullVideoSlotId = "947438781";//全屏视频ID
    public String interstitialSlotId = "947425127";//插屏ID

    /**
     * 激励广告
     */
    public GMRewardAd rewardAd;
    /**
     * Each config callback is registered only when the SDK config has not loaded yet, while
     * onDestroy unregisters all four whether they were registered or not.
     */
    public GMSettingConfigCallback rewardConfigCallback = new RewardConfigCallback(this);
    /**
     * Attached to the ad in loadRewardAd, after the load request has been issued.
     */
    public GMRewardedAdListener rewardAdListener = new RewardAdListener(this);

    /**
     * banner广告
     */
    public FrameLayout bannerContainer;
    /**
     * loadBannerAd destroys the current instance before replacing it.
     */
    public GMBannerAd bannerAd;
    public GMSettingConfigCallback bannerConfigCallback = new BannerConfigCallback(this);
    public GMBannerAdListener bannerAdListener = new BannerAdListener(this);

    /**
     * 全屏视频
     */
    public GMFullVideoAd fullVideoAd;
    public GMSettingConfigCallback fullVideoConfigCallback = new FullVideoConfigCallback(this);
    public GMFullVideoAdListener fullVideoAdListener = new FullVideoAdListener(this);

    /**
     * 插屏广告
     */
    public GMInterstitialFullAd interstitialAd;
    public GMSettingConfigCallback interstitialConfigCallback = new InterstitialConfigCallback(this);
    public GMInterstitialFullAdListener interstitialAdListener = new InterstitialAdListener(this);
    /**
     * Only the static isAdLoading and setAdLoading read or write it here.
     */
    public boolean adLoading;
    /**
     * Holds the latest confirm dialog; showConfirmDialog replaces it on each call, and onDestroy
     * dismisses it if it is showing.
     */
    public ShareDialog dialog;
    /**
     * Created in onCreate. The four QQ share methods call it without a null check, so they need
     * onCreate to have run first.
     */
    public Tencent tencent;
    /**
     * Set by shareWithCallback and cleared by shareWithoutCallback. Only
     * QQShareListener.onComplete reads it, through getShareCallback.
     */
    public DocOpenCallback shareCallback;

    /**
     * 分享到QQ
     */
    public void shareToQQ() {
        // Same keys and values as shareToQQWithSummary except the summary has no prefix; the
        // outcome reaches a new QQShareListener, either directly or through onActivityResult.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "小学数学拿高分必备神器");
        params.putString("summary", AppConfig.getInstance().getShareSummary());
        params.putString("targetUrl", AppConfig.getInstance().getShareUrl());
        params.putString("imageUrl", AppConfig.getInstance().getShareUrl());
        params.putString("appName", AppUtils.getAppName());
        tencent.shareToQQ(this, params, new QQShareListener());
    }

    /**
     * 分享到QQ空间
     */
    public void shareToQzone() {
        // Unlike the QQ variant, which passes one string, Qzone takes the image under imageUrl as
        // a string list.
        Bundle params = new Bundle();
        params.putInt("req_type", 0);
        params.putString("title", "小学数学拿高分必备神器");
        params.putString("summary", AppConfig.getInstance().getShareSummary());
        params.putString("targetUrl", AppConfig.getInstance().getShareUrl());
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(AppConfig.getInstance().getShareUrl());
        params.putStringArrayList("imageUrl", imageUrls);
        tencent.shareToQzone(this, params, new QQShareListener());
    }

    /**
     * Sends the text through the system share sheet as the prefix, the summary and the URL on
     * three lines. No QQShareListener takes part, so shareCallback is never consulted.
     */
    public void shareText(String shareText) {
        shareTextWithPrefix(shareText);
    }

    /**
     * Passing null clears any callback left over from an earlier shareWithCallback.
     */
    public void shareWithoutCallback() {
        shareWithCallback(null);
    }

    /**
     * The callback stays stored after this call until the next shareWithCallback or
     * shareWithoutCallback. Only QQShareListener.onComplete reads it, so a share done only through
     * the system sheet never fires it.
     */
    public void shareWithCallback(DocOpenCallback callback) {
        shareCallback = callback;
        shareAppText();
    }

    /**
     * 分享到微信好友
     */
    public void shareToWeChat() {
        // WeChatShare is looked up again on every call. Apart from the toast text, this method and
        // shareToMoments differ only in the last argument to shareWebPage, 0 here and 1 there.
        if (WeChatShare.getInstance(BaseActivity.this).isWeChatInstalled()) {
            String des = AppConfig.getInstance().getShareSummary();
            String url = AppConfig.getInstance().getShareUrl();
            // The app icon is decoded from resources on each share to serve as the thumbnail.
            Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
            WeChatShare.getInstance(BaseActivity.this).shareWebPage(url, "小学数学拿高分必备神器", image, des, 0);
        } else {
            Toast.makeText(BaseActivity.this, "手机上微信版本不支持分享", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享到微信朋友圈
     */
    public void shareToMoments() {
        if (WeChatShare.getInstance(BaseActivity.this).isWeChatInstalled()) {
            String des = AppConfig.getInstance().getShareSummary();
            String url = AppConfig.getInstance().getShareUrl();
            Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
            WeChatShare.getInstance(BaseActivity.this).shareWebPage(url, "小学数学拿高分必备神器", image, des, 1);
        } else {
            Toast.makeText(BaseActivity.this, "手机上微信版本不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 分享到QQ
     */
    public void shareToQQWithSummary(String summary) {
        // Prepends the caller's text on its own line: with summary "A" the sent summary is "A", a
        // newline, then the configured share summary.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "小学数学拿高分必备神器");
        params.putString("summary", summary + "\n" + AppConfig.getInstance().getShareSummary());
        params.putString("targetUrl", AppConfig.getInstance().getShareUrl());
        params.putString("imageUrl", AppConfig.getInstance().getShareUrl());
        params.putString("appName", AppUtils.getAppName());
        tencent.shareToQQ(this, params, new QQShareListener());
    }

    /**
     * 分享到QQ空间
     */
    public void shareToQzoneWithSummary(String summary) {
        // The summary is built the same way as in shareToQQWithSummary; the image goes in a
        // one-item list as Qzone expects.
        Bundle params = new Bundle();
        params.putInt("req_type", 0);
        params.putString("title", "小学数学拿高分必备神器");
        params.putString("summary", summary + "\n" + AppConfig.getInstance().getShareSummary());
        params.putString("targetUrl", AppConfig.getInstance().getShareUrl());
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(AppConfig.getInstance().getShareUrl());
        params.putStringArrayList("imageUrl", imageUrls);
        tencent.shareToQzone(this, params, new QQShareListener());
    }

    /**
     * 显示每日励志弹窗
     *
     * @param callback 回调
     */
    public void showDailyRewardDialog(DocOpenCallback callback) {
        // The dialog receives a DailyRewardCallback that holds both this activity and the caller's
        // callback.
        DialogUtils.showRewardDialog(this, "每日励志", AppUtils.getDailyRewardMessage(), "点击观看视频", new DailyRewardCallback(this, callback));
    }

    /**
     * Returns without loading in four cases: ads are disabled on a restricted channel, there is no
     * network, the container is already visible, or less than the banner interval has passed since
     * the last banner.
     */
    public void showBannerAd(FrameLayout adLayout) {
        if (DeviceUtils.isRestrictedChannel() && AppConfig.getInstance().isAdDisabled()) {
            return;
        }

        if (!DeviceUtils.isNetworkAvailable()) {
            return;
        }

        // A visible container counts as already showing a banner, so a second call does not reload
        // it.
        if (adLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        // Elapsed time is measured from the stamp set at the previous attempt. With an interval of
        // 30000 ms and a last stamp 20000 ms ago, 20000 < 30000 and the call returns.
        if ((System.currentTimeMillis() - AppConfig.getInstance().getLastBannerTime()) < AppConfig.getInstance().getBannerInterval()) {
            return;
        }

        // In the else branch the second ID is chosen only when the elapsed time is at least the
        // banner interval but below the short interval. For example, with interval 30000, short
        // interval 60000 and elapsed 45000, the second ID is used.
        if (AppUtils.useAlternateAds() && DeviceUtils.isRestrictedChannel()) {
            bannerSlotId = "947425095";
        } else {
            //控制banner广告间隔加载
            if ((System.currentTimeMillis() - AppConfig.getInstance().getLastBannerTime()) < AppConfig.getInstance().getBannerShortInterval()) {
                //在短间隔内，使用另一个广告位
                bannerSlotId = "947425168";
            } else {
                //不在短间隔内，使用普通广告位
                bannerSlotId = "947425095";
            }
        }
        // The stamp is set before loading, whether or not the load later succeeds, so the next
        // interval check counts from this attempt.
        AppConfig.getInstance().setLastBannerTime(System.currentTimeMillis());
        // loadBannerAd reads the container from this field rather than from a parameter, so the
        // field must be set before the load starts.
        bannerContainer = adLayout;
        loadBannerWhenReady();
    }

    /**
     * Returns silently when there is no network, giving no status to onShareStatus, unlike
     * loadRewardWithSlot. Each call creates a new rewardAd for the given slot.
     */
    private void loadRewardAd(String placementId, int orientation) {
        if (!DeviceUtils.isNetworkAvailable()) {
            return;
        }
        rewardAd = new GMRewardAd(this, placementId);
        // A raw map of per-network custom data, passed to the slot through setCustomData.
        Map map = new HashMap();
        map.put("pangle", "pangle media_extra");
        map.put("gdt","gdt custom data");
        map.put("ks","ks custom data");
        GMAdSlotRewardVideo videoSlot = null;
        // The two builders are identical except that restricted channels also get
        // setDownloadType(1).
        if (DeviceUtils.isRestrictedChannel()) {
            videoSlot = new GMAdSlotRewardVideo.Builder()
                    .setVolume(0.8f)
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setCustomData(map)
                    .setRewardName("金币")    //奖励的名称
                    .setRewardAmount(1)      //奖励的数量
                    .setUserID(DeviceUtils.getUserId(this))//用户id
                    .setUseSurfaceView(true)
                    .setOrientation(orientation)    //期望视频的播放方向
                    .setDownloadType(1)
                    .build();
        } else {
            videoSlot = new GMAdSlotRewardVideo.Builder()
                    .setVolume(0.8f)
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setCustomData(map)
                    .setRewardName("金币")    //奖励的名称
                    .setRewardAmount(1)      //奖励的数量
                    .setUserID(DeviceUtils.getUserId(this))//用户id
                    .setUseSurfaceView(true)
                    .setOrientation(orientation)    //期望视频的播放方向
                    .build();
        }

        //触发加载广告
        rewardAd.loadAd(videoSlot, new RewardLoadCallback(this));
        // Load success or failure comes through the RewardLoadCallback given to loadAd; this
        // listener is set on the ad after the request.
        rewardAd.setRewardAdListener(rewardAdListener);
    }

    /**
     * Empty hook. QQShareListener calls it with 5 on completion, 6 on error and 7 on cancel.
     */
    public void onShareResult(int errCode) {

    }

    /**
     * Empty hook that receives the STATUS_ constants from the interstitial and reward flows.
     */
    public void onShareStatus(int status) {
    }

    /**
     * Hands the result to the QQ SDK with a new listener, so a share that returns through an
     * activity result still ends in QQShareListener.
     */
    public void onQQActivityResult(int requestCode, int resultCode, Intent data) {
        if (tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new QQShareListener());
        }
    }

    public void showNoNetworkDialog() {
        // The confirm action goes to a NoNetworkConfirmCallback built with this activity.
        DialogUtils.showMessageDialog(this, "嗨，现在没有连接上网络哦！", new NoNetworkConfirmCallback(this));
    }

    /**
     * Reuses a dialog left over from an earlier call and resets its style, text and icon before
     * showing it. The cancelable settings from a previous showCancelableProgressDialog are left
     * unchanged.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("努力加载中……");
        progressDialog.setIcon(R.drawable.app_icon);
        progressDialog.setProgress(100);
        progressDialog.setIndeterminate(false);
        progressDialog.show();
    }

    /**
     * Same setup as showProgressDialog, plus the two cancel flags; on a reused dialog these
     * overwrite the earlier values.
     */
    public void showCancelableProgressDialog(boolean canCancel, boolean canceledOnTouchOutside) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("努力加载中……");
        progressDialog.setIcon(R.drawable.app_icon);
        progressDialog.setProgress(100);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(canCancel);
        progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        progressDialog.show();
    }

    /**
     * Uses cancel() and then nulls the field, so the next show builds a new dialog. A dialog that
     * exists but is not showing is kept.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }


    private void shareTextWithPrefix(String prefix) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, prefix + "\n" + AppConfig.getInstance().getShareSummary() + "\n" + AppConfig.getInstance().getShareUrl());
        startActivity(intent);
    }

    /**
     * Sends only the summary and URL on two lines; shareWithCallback routes here.
     */
    private void shareAppText() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, AppConfig.getInstance().getShareSummary() + "\n" + AppConfig.getInstance().getShareUrl());
        startActivity(intent);
    }

    /**
     * Each colour setter below first calls isStatusBarSupported with true, ignores its result, and
     * then applies a colour resource.
     */
    public void setStatusBarBlue() {
        StatusBarUtils.isStatusBarSupported(this, true);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.blueBackground));
    }

    public void setStatusBarLessGray() {
        StatusBarUtils.isStatusBarSupported(this, true);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.lessGrayBlack));
    }

    public void setStatusBarLightGray() {
        StatusBarUtils.isStatusBarSupported(this, true);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.lightGray));
    }

    public void setStatusBarWhite() {
        StatusBarUtils.isStatusBarSupported(this, true);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.whiteLight));
    }


    public void setStatusBarBrown() {
        StatusBarUtils.isStatusBarSupported(this, true);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.brownBlack));
    }

    public void showConfirmDialog(Context context, String message, DialogUtils.ConfirmCallback callback) {
        // A new dialog is created on every call and replaces the field, so onDestroy only ever
        // sees the most recent one.
        dialog = new ShareDialog(context, R.style.MyDialog);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButton("好的", new PositiveClickListener(this, callback));
        // Both buttons receive the same callback; the two listener classes that wrap it are what
        // tell them apart.
        dialog.setButton("取消", new NegativeClickListener(this, callback));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both this tencent check and the one inside onQQActivityResult guard the same field.
        super.onActivityResult(requestCode, resultCode, data);
        if (tencent != null) {
            onQQActivityResult(requestCode, resultCode, data);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestStoragePermission() {
        // Runtime permissions exist only from Android M, so earlier versions return without
        // asking.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> permissions = new ArrayList<String>();
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        String[] params = new String[permissions.size()];
        permissions.toArray(params);
        // Request code 1024 must match the one checked in onRequestPermissionsResult. When storage
        // is already granted the array is empty, and requestPermissions is still called with it.
        requestPermissions(params, 1024);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is made fullscreen and transparent before the support check. 0x55000000 is
        // black with alpha 0x55 (85 of 255), used only when that check fails.
        StatusBarUtils.setStatusBarFullscreen(this, true);
        StatusBarUtils.setStatusBarTransparent(this);
        if (!StatusBarUtils.isStatusBarSupported(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
        // Paired with the unregister in onDestroy. EventBus accepts the registration because
        // showAd is a @Subscribe method.
        EventBus.getDefault().register(this);
        Point outSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(outSize);
        getWindowManager().getDefaultDisplay().getSize(outSize);
        // Computed after super.onCreate, so subclasses can use it once their own onCreate has
        // called super.
        displayMetrics = DeviceUtils.getDisplayMetrics(this);
        // Built from AppContext.context rather than this activity.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", AppContext.context);
    }

    @Override
    public void onDestroy() {
        // Each config callback is unregistered before its ad is destroyed, so a config that
        // arrives late has nothing left here to load into.
        GMMediationAdSdk.unregisterConfigCallback(rewardConfigCallback);
        if (rewardAd != null) {
            rewardAd.destroy();
        }

        GMMediationAdSdk.unregisterConfigCallback(bannerConfigCallback);
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        GMMediationAdSdk.unregisterConfigCallback(fullVideoConfigCallback);
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
        }

        GMMediationAdSdk.unregisterConfigCallback(interstitialConfigCallback);
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        // Unregistering here balances the register in onCreate; without it the default bus would
        // keep a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.clearButtons();
                // Before dismissing, the buttons are cleared and a single button with a null
                // listener is set, which drops the references to the confirm listeners and their
                // callback.
                dialog.setButton(getResources().getString(R.string.ensure), (ShareDialog.OnButtonClickListener) null);
                dialog.dismiss();
            }
            dialog = null;
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = null;
        }
        // super.onDestroy runs last, after all ads and dialogs tied to this activity are released.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The foreground flag in AppConfig is set false here and true in onResume, so it tracks
        // resumed activities app-wide.
        AppConfig.getInstance().setForeground(false);
        paused = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denied result, falls to the else branch, which opens this
        // app's details page in the system settings.
        if(requestCode == 1024 && allPermissionsGranted(grantResults)) {
            //获取到权限,可以继续创建广告等操作
            GMMediationAdSdk.requestPermissionIfNecessary(this);
        } else {
            // 打开应用设置界面，让用户手动开启权限
            Intent intent = new Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    /**
     * Returns true for an empty array. For example, {GRANTED, DENIED} stops at the second entry
     * and returns false.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        boolean result = true;
        for(int grant:grantResults) {
            if(grant == PackageManager.PERMISSION_DENIED) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.getInstance().setForeground(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The only place paused is set back to false.
        paused = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        paused = true;
    }

    public void runOnUiTask() {
        // Posts a ShowAdTask built with this activity onto the UI thread.
        runOnUiThread(new ShowAdTask(this));
    }

    /**
     * Unlike prepareInterstitialSlot, this has no limit that stops loading; a recent load only
     * switches to the second slot ID before the time is stamped.
     */
    private void prepareFullVideoSlot() {
        //控制全屏视频广告间隔加载
        if ((System.currentTimeMillis() - AppConfig.getInstance().getLastFullVideoTime()) < AppConfig.getInstance().getFullVideoInterval()) {
            //在短间隔内，使用另一个广告位
            fullVideoSlotId = "947463762";
        } else {
            //不在短间隔内，使用普通广告位
            fullVideoSlotId = "947438781";
        }
        AppConfig.getInstance().setLastFullVideoTime(System.currentTimeMillis());
        loadFullVideoWhenReady();
    }

    /**
     * 加载全屏视频广告
     */
    private void loadFullVideo() {
        //创建广告对象
        fullVideoAd = new GMFullVideoAd(this, fullVideoSlotId);

        // Creates a new ad object from fullVideoSlotId on every call, so the slot must be chosen
        // first. The two builders differ only in setDownloadType(1) for restricted channels. The
        // full-video listener is not set here; it is exposed through getFullVideoAdListener.
        GMAdSlotFullVideo adSlot = null;
        if (DeviceUtils.isRestrictedChannel()) {
            adSlot = new GMAdSlotFullVideo.Builder()
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setUserID(DeviceUtils.getUserId(this))
                    .setDownloadType(1)
                    .setOrientation(1)//期望视频的播放方向
                    .build();
        } else {
            adSlot = new GMAdSlotFullVideo.Builder()
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setUserID(DeviceUtils.getUserId(this))
                    .setOrientation(1)//期望视频的播放方向
                    .build();
        }
        //触发加载广告
        fullVideoAd.loadAd(adSlot, new FullVideoLoadCallback(this));
    }

    /**
     * 如果config配置正常，则加载全屏视频
     */
    private void loadFullVideoWhenReady() {
        //判断config配置是否存在
        if (GMMediationAdSdk.configLoadSuccess()) {
            //config配置存在，直接加载广告
            LogUtil.info(TAG, "load ad 当前config配置存在，直接加载广告");
            // The config is already present, so the ad loads straight away on this thread.
            loadFullVideo();
        } else {
            //如果config配置不存在，先去请求config配置
            LogUtil.info(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            // Nothing loads on this path; what happens next depends on fullVideoConfigCallback
            // once the config arrives.
            GMMediationAdSdk.registerConfigCallback(fullVideoConfigCallback);
        }
    }

    /**
     * With a limit interval of 10000 ms and a last stamp 5000 ms ago, it reports
     * STATUS_LIMIT_REACHED and returns without stamping a new time. Past the limit but under the
     * short interval, it uses the second slot ID.
     */
    public void prepareInterstitialSlot() {
        //控制插屏广告间隔加载
        if ((System.currentTimeMillis() - AppConfig.getInstance().getLastInterstitialTime()) < AppConfig.getInstance().getInterstitialLimitInterval()) {
            onShareStatus(STATUS_LIMIT_REACHED);
            return;
        }
        if ((System.currentTimeMillis() - AppConfig.getInstance().getLastInterstitialTime()) < AppConfig.getInstance().getInterstitialShortInterval()) {
            //在短间隔内，使用另一个广告位
            interstitialSlotId = "947425172";
        } else {
            //不在短间隔内，使用普通广告位
            interstitialSlotId = "947425127";
        }
        // The stamp is set only on loads that pass the limit, so refused calls do not push the
        // window forward.
        AppConfig.getInstance().setLastInterstitialTime(System.currentTimeMillis());
        loadInterstitialWhenReady();
    }

    /**
     * 加载插屏视频广告
     */
    private void loadInterstitialAd() {
        //创建广告对象
        interstitialAd = new GMInterstitialFullAd(this, interstitialSlotId);

        // The two builders differ only in setDownloadType(1) for restricted channels; both request
        // a 600 by 600 image size and volume 0.5.
        GMAdSlotInterstitialFull adSlot = null;
        if (DeviceUtils.isRestrictedChannel()) {
            adSlot = new GMAdSlotInterstitialFull.Builder()
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                    .setImageAdSize(600, 600)
                    .setVolume(0.5f)
                    .setUserID(DeviceUtils.getUserId(this))//用户id
                    .setOrientation(2)//设置期望视频播放的方向
                    .setDownloadType(1)
                    .build();
        } else {
            adSlot = new GMAdSlotInterstitialFull.Builder()
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                    .setImageAdSize(600, 600)
                    .setVolume(0.5f)
                    .setUserID(DeviceUtils.getUserId(this))//用户id
                    .setOrientation(2)//设置期望视频播放的方向
                    .build();
        }
        //触发加载广告
        interstitialAd.loadAd(adSlot, new InterstitialLoadCallback(this));
    }

    /**
     * 如果config配置正常，则加载插屏广告
     */
    private void loadInterstitialWhenReady() {
        //判断config配置是否存在
        if (GMMediationAdSdk.configLoadSuccess()) {
            //config配置存在，直接加载广告
            LogUtil.info(TAG, "load ad 当前config配置存在，直接加载广告");
            loadInterstitialAd();
        } else {
            //如果config配置不存在，先去请求config配置
            LogUtil.info(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            // Nothing loads on this path; what happens next depends on interstitialConfigCallback
            // once the config arrives.
            GMMediationAdSdk.registerConfigCallback(interstitialConfigCallback);
        }
    }

    /************************************激励广告***********************************************/
    /**
     * 如果config配置正常，则加载
     */
    private void loadRewardWithSlot() {
        // Without network it shows a toast, reports STATUS_NO_NETWORK, and closes any progress
        // dialog the caller opened.
        if (!DeviceUtils.isNetworkAvailable()) {
            Toast.makeText(this, "网络不太好哦～～", Toast.LENGTH_LONG).show();
            onShareStatus(STATUS_NO_NETWORK);
            dismissProgress();
            return;
        }
        // When alternate ads are on for a restricted channel, a full-video ad is loaded instead
        // and the reward timestamp is left untouched. Otherwise, if less than the reward interval
        // has passed since the last reward load, the second reward slot ID is used.
        if (AppUtils.useAlternateAds() && DeviceUtils.isRestrictedChannel()) {
            prepareFullVideoSlot();
        } else {
            //控制激励广告间隔加载
            if ((System.currentTimeMillis() - AppConfig.getInstance().getLastRewardTime()) < AppConfig.getInstance().getRewardInterval()) {
                //在短间隔内，使用另一个广告位
                rewardSlotId = "947425169";
            } else {
                //不在短间隔内，使用普通广告位
                rewardSlotId = "947425109";
            }
            AppConfig.getInstance().setLastRewardTime(System.currentTimeMillis());
            //判断config配置是否存在
            if (GMMediationAdSdk.configLoadSuccess()) {
                //config配置存在，直接加载广告
                LogUtil.info(TAG, "load ad 当前config配置存在，直接加载广告");
                // The slot ID is passed explicitly, and loadRewardAd checks the network again
                // before building the ad.
                loadRewardAd(rewardSlotId, 1);
            } else {
                //如果config配置不存在，先去请求config配置
                LogUtil.info(TAG, "load ad 当前config配置不存在，正在请求config配置....");
                GMMediationAdSdk.registerConfigCallback(rewardConfigCallback);
            }
        }
    }

    /************************************Banner广告***********************************************/
    private void removeBanner() {
        // Destroys the ad, then empties and hides the container; both fields keep their references
        // afterwards.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 如果config配置正常，则加载Banner广告
     */
    private void loadBannerWhenReady() {
        // Runs on every banner load attempt, before the config check.
        GMMediationAdSdk.requestPermissionIfNecessary(this);

        //判断config配置是否存在
        if (GMMediationAdSdk.configLoadSuccess()) {
            //config配置存在，直接加载广告
            LogUtil.info(TAG, "load ad 当前config配置存在，直接加载广告");
            loadBannerAd();
        } else {
            //如果config配置不存在，先去请求config配置
            LogUtil.info(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(bannerConfigCallback);
        }
    }

    private void loadBannerAd() {
        // Null until showBannerAd stores a container, so a call through invokeLoadBanner before
        // then does nothing.
        if (bannerContainer == null) {
            return;
        }

        if (!DeviceUtils.isNetworkAvailable()) {
            // The container is hidden rather than left showing an old or empty ad.
            bannerContainer.setVisibility(View.GONE);
            return;
        }
        if (bannerAd != null) {
            //加载前释放旧的广告
            bannerAd.destroy();
        }
        //创建广告对象
        bannerAd = new GMBannerAd(this, bannerSlotId);
        //设置广告监听器
        bannerAd.setAdBannerListener(bannerAdListener);

        //创建AdSlot, 设置相关参数
        Point sizePoint = new Point();
        // The screen width sets the banner size; for example, 1080 px wide gives a height of
        // Math.round(108.0) = 108, and 1085 gives Math.round(108.5) = 109.
        getWindowManager().getDefaultDisplay().getSize(sizePoint);

        GMAdSlotBanner adSlot = null;

        // The two builders differ only in setDownloadType(1) for restricted channels.
        if (DeviceUtils.isRestrictedChannel()) {
            adSlot = new GMAdSlotBanner.Builder()
                    .setBannerSize(6)
                    .setImageAdSize(sizePoint.x, Math.round(sizePoint.x / 10f)) //宽度为屏幕宽度，高度为宽度的十分之一
                    .setAllowShowCloseBtn(true)//是否允许展示关闭按钮
                    .setDownloadType(1)
                    .build();
        } else {
            adSlot = new GMAdSlotBanner.Builder()
                    .setBannerSize(6)
                    .setImageAdSize(sizePoint.x, Math.round(sizePoint.x / 10f)) //宽度为屏幕宽度，高度为宽度的十分之一
                    .setAllowShowCloseBtn(true)//是否允许展示关闭按钮
                    .build();
        }

        //执行加载
        bannerAd.loadAd(adSlot, new BannerLoadCallback(this));
    }

    /**
     * This static accessor and those that follow give code holding a BaseActivity access to
     * private loaders and to fields without writing through them, except setAdLoading.
     */
    public static ShareDialog getDialog(BaseActivity activity) {
        return activity.dialog;
    }

    /**
     * Reaches the private loadRewardAd, which skips the interval and slot choice done in
     * loadRewardWithSlot.
     */
    public static void loadRewardAdFor(BaseActivity activity, String rewardSlotId, int i) {
        activity.loadRewardAd(rewardSlotId, i);
    }

    /**
     * Runs the full reward path: network check, slot choice, timestamp, and config wait.
     */
    public static void invokeLoadReward(BaseActivity activity) {
        activity.loadRewardWithSlot();
    }

    public static FrameLayout getBannerContainer(BaseActivity activity) {
        return activity.bannerContainer;
    }

    public static GMBannerAd getBannerAd(BaseActivity activity) {
        return activity.bannerAd;
    }

    public static void invokeRemoveBanner(BaseActivity activity) {
        activity.removeBanner();
    }

    /**
     * Loads with whatever fullVideoSlotId currently holds, without the timing logic in
     * prepareFullVideoSlot.
     */
    public static void invokeLoadFullVideo(BaseActivity activity) {
        activity.loadFullVideo();
    }

    public static GMFullVideoAd getFullVideoAd(BaseActivity activity) {
        return activity.fullVideoAd;
    }

    public static GMFullVideoAdListener getFullVideoAdListener(BaseActivity activity) {
        return activity.fullVideoAdListener;
    }

    /**
     * Loads with the current interstitialSlotId, bypassing the limit check in
     * prepareInterstitialSlot.
     */
    public static void invokeLoadInterstitial(BaseActivity activity) {
        activity.loadInterstitialAd();
    }

    public static GMInterstitialFullAd getInterstitialAd(BaseActivity activity) {
        return activity.interstitialAd;
    }

    public static GMRewardAd getRewardAd(BaseActivity activity) {
        return activity.rewardAd;
    }

    public static DocOpenCallback getShareCallback(BaseActivity activity) {
        return activity.shareCallback;
    }

    public static String getRewardSlotId(BaseActivity activity) {
        return activity.rewardSlotId;
    }

    public static void invokeInterstitialLoadOnUi(BaseActivity activity) {
        activity.runInterstitialLoadOnUi();
    }

    public static boolean isAdLoading(BaseActivity activity) {
        return activity.adLoading;
    }

    /**
     * Loads into whatever bannerContainer currently holds, without the visibility and interval
     * checks of showBannerAd.
     */
    public static void invokeLoadBanner(BaseActivity activity) {
        activity.loadBannerAd();
    }

    /**
     * Returns the value it just assigned.
     */
    public static boolean setAdLoading(BaseActivity activity, boolean b) {
        return activity.adLoading = b;
    }

    private void runInterstitialLoadOnUi() {
        // Posts an InterstitialTask built with this activity onto the UI thread.
        runOnUiThread(new InterstitialTask(this));
    }

    /**
     * EventBus delivers each posted ShowAdEvent here on the main thread; the body is empty in this
     * class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAd(ShowAdEvent adEvent) {
    }

    /**
     * Inner class, so each instance reaches this activity's hooks and shareCallback; a new one is
     * created for every share and activity result.
     */
    private class QQShareListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            // Counts at most three shares per key: with a stored count of 2 it becomes 3 and the
            // total rises by one, and later completions for that key change neither. The result
            // hook, analytics event, callback and toast still run each time.
            if (AppConfig.getInstance().getShareCount(DeviceUtils.getShareKey()) < 3) {
                AppConfig.getInstance().setShareCount(DeviceUtils.getShareKey(), AppConfig.getInstance().getShareCount(DeviceUtils.getShareKey()) + 1);
                AppConfig.getInstance().setTotalShareCount(AppConfig.getInstance().getTotalShareCount() + 1);
            }
            onShareResult(5);
            MobclickAgent.onEvent(BaseActivity.this, "QQShareOk", TAG);
            if (getShareCallback(BaseActivity.this) != null) {
                // Fires whatever callback shareWithCallback last stored, so a callback set for an
                // earlier share can fire on a later QQ share.
                getShareCallback(BaseActivity.this).onShareSuccess();
            }
            ToastUtils.getInstance(BaseActivity.this).show("分享成功！");
        }

        @Override
        public void onError(UiError e) {
            // Errors are only logged and reported as 6; shareCallback is not told.
            LogUtil.info(TAG, "分享qq好友或qq空间失败");
            onShareResult(6);
            MobclickAgent.onEvent(BaseActivity.this, "QQShareFail", TAG);
        }

        @Override
        public void onCancel() {
            // Cancellation reports 7 and, like an error, leaves shareCallback and the share counts
            // untouched.
            onShareResult(7);
            MobclickAgent.onEvent(BaseActivity.this, "QQShareCancel", TAG);
        }

        @Override
        public void onWarning(int i) {

        }
    }
}
