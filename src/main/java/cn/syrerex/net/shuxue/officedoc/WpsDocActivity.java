/*
 * Opens a document whose name comes from the "fileName" extra. Setup starts AppUtils.loadDoc with
 * a DocLoadCallback that holds this activity, and the public static hooks at the end let that
 * callback and the listener classes drive the screen. openPdf renders the local copy inline in the
 * PDFView. openDocument instead hands the same file to WPS Office through an ACTION_VIEW intent
 * and closes this screen, or shows a help dialog when it can't. Back press logs the time spent
 * since startTime before finishing.
 */
package cn.syrerex.net.shuxue.officedoc;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import cn.syrerex.net.shuxue.R;
import cn.syrerex.net.shuxue.base.BaseActivity;
import cn.syrerex.net.shuxue.riji.activity.NoteActivity;

import com.joanzapata.pdfview.PDFView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdEvent;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.DeviceUtils;
import unnamed.DialogCancelListener;
import unnamed.DialogConfirmListener;
import unnamed.DialogDismissListener;
import unnamed.DialogUtils;
import unnamed.DocInfo;
import unnamed.DocLoadCallback;
import unnamed.DraftClickListener;
import unnamed.LeftButtonListener;
import unnamed.LeftLongClickListener;
import unnamed.LogUtil;
import unnamed.NoteClickListener;
import unnamed.PdfLoadListener;
import unnamed.RightButtonListener;
import unnamed.WpsRightLongClickListener;
import unnamed.StoragePaths;
import org.greenrobot.eventbus.Subscribe;
import unnamed.WpsBackListener;

/**
 * Document screen for the file named by the "fileName" extra. It finishes on result code 4399 and
 * on status or event codes STATUS_ERROR and STATUS_LIMIT_REACHED, and on STATUS_FAIL only when
 * finishOnBack is set.
 */
public class WpsDocActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "dev-WpsDocActivity";
    public PDFView pdfView;
    public String fileName;
    public boolean needCover;
    /**
     * Defaults to false, in which case STATUS_FAIL leaves the screen open.
     */
    public boolean finishOnBack;
    public RelativeLayout emptyLayout;

    public FrameLayout bannerContainer3;

    public boolean printed;
    public boolean loaded;

    public TextView rightButton;
    public TextView leftButton;
    public boolean shared = false;
    public boolean isPrintFile;
    /**
     * This is a running total changed only through addProgress and read through getTotalProgress.
     */
    public int totalProgress;
    public RelativeLayout noteLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wpsdoc);
        setStatusBarBlue();
        leftButton = findViewById(R.id.btn_left);
        rightButton = findViewById(R.id.btn_right);

        shareAppText();
        AppUtils.trackPage(this, TAG);

        //记录时长
        startTime = System.currentTimeMillis();
    }

    private void finishActivity() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // bannerContainer3 is assigned during onCreate, so it is set here. hideAd is checked again
        // on every resume so that the banner and both buttons hide as soon as it turns true.
        if (AppConfig.getInstance().hideAd
                && (bannerContainer3.getVisibility() == View.VISIBLE)) {
            bannerContainer3.setVisibility(View.GONE);
        }

        if (AppConfig.getInstance().hideAd) {
            rightButton.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void shareAppText() {
        bannerContainer3 = findViewById(R.id.banner_container);
        showBannerAd(bannerContainer3);
        findViewById(R.id.btn_back).setOnClickListener(new WpsBackListener(this));
        findViewById(R.id.tv_beizhus).setOnClickListener(new NoteClickListener(this));

        Intent intent = getIntent();
        needCover = intent.getBooleanExtra("needCover", false);
        fileName = intent.getStringExtra("fileName");
        isPrintFile = intent.getBooleanExtra("isPrintFile", false);
        LogUtil.d("dev", "传递进来的文件名=" + fileName);
        LogUtil.d("dev", "传递进来的文件 x5 enable=" + AppConfig.getInstance().x5Enabled);
        TextView tittle = findViewById(R.id.tv_title);
        // The title is cut at the first ".pdf", so "unit2.pdf" shows as "unit2".
        tittle.setText(fileName.contains(".pdf") ? fileName.substring(0,
                fileName.indexOf(".pdf")) : fileName);
        noteLayout = findViewById(R.id.rl_doc_note);
        noteLayout.setOnClickListener(this);
        findViewById(R.id.ll_caogao).setOnClickListener(new DraftClickListener(this));
        pdfView = findViewById(R.id.mSuperFileView);
        emptyLayout = findViewById(R.id.rl_empty);
        // This stays hidden unless starting WPS throws in openWithWps.
        emptyLayout.setVisibility(View.GONE);

        AppUtils.loadDoc(fileName, new DocLoadCallback(WpsDocActivity.this));

        // By default only the right button is shown. The checks below can hide both.
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.VISIBLE);

        leftButton.setOnClickListener(new LeftButtonListener(this));
        rightButton.setOnClickListener(new RightButtonListener(this));
        leftButton.setOnLongClickListener(new LeftLongClickListener(this));
        rightButton.setOnLongClickListener(new WpsRightLongClickListener(this));

        if (AppConfig.getInstance().hideAd) {
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
            // The return skips the tablet check, which could only hide buttons that are already
            // hidden.
            return;
        }

        if (DeviceUtils.isTablet() && AppConfig.getInstance().isRestricted()) {
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when the MIME type matches none of the listed substrings or WPS is not
     * installed. On API 24 and up, a content URI from the app's ".fileprovider" authority is used
     * because file URIs given to other apps throw FileUriExposedException, and the read-grant flag
     * lets WPS open it.
     */
    private Intent buildViewIntent(File file) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);
        String type = DeviceUtils.getMimeType(file);

        Uri fileUri = null;
        //如果SDK版本大于等于24，就是7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider"
                    , file);//通过FileProvider创建一个content类型的Uri
        } else {
            fileUri = Uri.fromFile(file);
        }
        // Matching is by substring. "application/pdf" matches "pdf", but a type such as
        // "application/vnd.openxmlformats-officedocument.wordprocessingml.document" contains none
        // of these, so it yields null.
        if (type.contains("pdf") || type.contains("vnd.ms-powerpoint") ||
                type.contains("vnd.ms-word") || type.contains("vnd.ms-excel") ||
                type.contains("text/plain") || type.contains("text/html")) {
            // Naming the WPS component sends the intent straight to WPS instead of a chooser.
            if (DeviceUtils.isAppInstalled("cn.wps.moffice_eng")) {
                intent.setClassName("cn.wps.moffice_eng",
                        "cn.wps.moffice.documentmanager.PreStartActivity2");
                intent.setData(fileUri);

            } else {
                return null;
            }
        } else {
            return null;
        }
        return intent;
    }

    /**
     * There are three outcomes. A null intent shows the confirm dialog and keeps the screen. A
     * started intent closes this screen. An exception from startActivity shows the empty layout
     * and the tip dialog.
     */
    private void openWithWps(File file) {
        Intent intent = buildViewIntent(file);
        if (intent == null) {
            DialogUtils.showConfirmDialog(this, "温馨提示",
                    "文档打开空白，请尝试以下方法解决：\n方法1:（推荐）安装WPS Office软件，一般手机系统默认自带，如未安装，可到应用市场下载安装；\n方法2:先退出应用，保证网络通畅，再重新打开应用（可能会小概率地重现问题）。\n注意:如要使用打印/分享功能，请确保您的手机已经安装WPS Office软件，谢谢！",
                    "知道啦", new DialogConfirmListener(this), new DialogCancelListener(this));
            return;
        }
        try {
            emptyLayout.setVisibility(View.GONE);
            startActivity(intent);
            finishActivity();
        } catch (Exception e) {
            emptyLayout.setVisibility(View.VISIBLE);
            DialogUtils.showTipDialog(this, "温馨提示",
                    "文档打开空白，请尝试以下方法解决：\n方法1:（推荐）安装WPS Office软件，一般手机系统默认自带，如未安装，可到应用市场下载安装；\n方法2:先退出应用，保证网络通畅，再重新打开应用（可能会小概率地重现问题）。\n注意:如要使用打印/分享功能，请确保您的手机已经安装WPS Office软件，谢谢！",
                    "知道啦", new DialogDismissListener(this));
        }
    }

    /**
     * This is set in onCreate and read by recordAndFinish to log the time spent on the screen.
     */
    public long startTime;

    private void recordAndFinish() {
        AppUtils.recordDuration(startTime);
        finishActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any request whose result is 4399 closes this screen, whatever the requestCode.
        if (resultCode == 4399) {
            finishActivity();
        }

    }

    @Override
    public void onBackPressed() {
        recordAndFinish();
    }

    private void openDocument() {
        openFile(null);
    }

    /** A null info opens the downloaded copy of this screen's document. */
    private void openFile(DocInfo info) {
        if (info == null) {
            // "lesson" becomes rootPath + "lesson.pdf", and "lesson.pdf" is kept as is. rootPath
            // is joined directly, with no separator added.
            String name = fileName.endsWith(".pdf") ? fileName : fileName + ".pdf";
            info = new DocInfo(new File(StoragePaths.dirs.rootPath + name));
        }
        openWithWps(info.file);
    }

    private void openPdf() {
        // This changes fileName itself, so the suffix stays. After it, the note screen receives
        // "x.pdf", and openFile leaves the name as is because it already ends in ".pdf".
        fileName = fileName + ".pdf";
        String filePath = StoragePaths.dirs.rootPath + fileName;
        File myFile = new File(filePath);
        LogUtil.d(TAG, "filePath:" + filePath);
        // PdfLoadListener is given this activity to report load results back to it.
        pdfView.a(myFile).b(false).a(true).a(new PdfLoadListener(this)).a();
    }

    private void finishIfNeeded() {
        if (finishOnBack) {
            finishActivity();
        }
    }

    /**
     * Keep this mapping identical to showAdFromMain: STATUS_ERROR and STATUS_LIMIT_REACHED always
     * finish, STATUS_FAIL defers to finishOnBack, and other codes are ignored.
     */
    @Override
    public void onShareStatus(int status) {
        switch (status) {
            case STATUS_FAIL:
                finishIfNeeded();

                break;
            case STATUS_ERROR:
                finishActivity();
                break;

            case STATUS_LIMIT_REACHED:
                finishActivity();
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only noteLayout registers this activity as its click listener. The note screen is opened
        // with the current fileName.
        switch (v.getId()) {
            case R.id.rl_doc_note:
                Intent intent = new Intent(this, NoteActivity.class);
                intent.putExtra("fileName", fileName);
                startActivity(intent);
                break;
        }
    }

    /**
     * EventBus calls this on the main thread, so it can finish the activity directly. It only
     * fires while this object is registered with the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAdFromMain(AdEvent event) {
        if (event == null) {
            return;
        }

        // With no default case, any other code is ignored, which matches onShareStatus.
        switch (event.getCode()) {
            case STATUS_ERROR:
                finishActivity();
                break;
            case STATUS_FAIL:
                finishIfNeeded();
                break;
            case STATUS_LIMIT_REACHED:
                finishActivity();
                break;
        }
    }

    /**
     * These static hooks give the listener and callback classes access to private methods and
     * fields. Each takes the activity explicitly.
     */
    public static void backAndFinish(WpsDocActivity activity) {
        activity.recordAndFinish();
    }

    public static void loadPdf(WpsDocActivity activity) {
        activity.openPdf();
    }

    public static void loadDocument(WpsDocActivity activity) {
        activity.openDocument();
    }

    public static TextView getLeftButton(WpsDocActivity activity) {
        return activity.leftButton;
    }

    public static TextView getRightButton(WpsDocActivity activity) {
        return activity.rightButton;
    }

    public static FrameLayout getBannerContainer(WpsDocActivity activity) {
        return activity.bannerContainer3;
    }

    public static int getTotalProgress(WpsDocActivity activity) {
        return activity.totalProgress;
    }

    public static void close(WpsDocActivity activity) {
        activity.finishActivity();
    }

    /**
     * Returns the new total. For example, 30 plus 20 stores and returns 50.
     */
    public static int addProgress(WpsDocActivity activity, int amount) {
        return activity.totalProgress += amount;
    }
}
