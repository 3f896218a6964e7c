/*
 * Shows the PDF named by the "fileName" intent extra in a PDFView, with that name minus any ".pdf"
 * suffix as the title. shareAppText runs once from onCreate. It wires the back button, reads the
 * extra, sets the title and starts loading. Back press and the static handleBack both end in
 * finish().
 */
package cn.syrerex.net.shuxue.officedoc;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.syrerex.net.shuxue.R;
import cn.syrerex.net.shuxue.base.BaseActivity;

import com.joanzapata.pdfview.PDFView;
import com.umeng.analytics.MobclickAgent;

import unnamed.AppUtils;
import unnamed.LogUtil;
import unnamed.PdfBackListener;

public class PdfActivity extends BaseActivity {

    public static final String TAG = "PdfActivity";
    public PDFView pdfView;
    public String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        setStatusBarBlue();
        shareAppText();
        AppUtils.trackPage(this, "PdfActivity");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void shareAppText() {

        findViewById(R.id.btn_back).setOnClickListener(new PdfBackListener(this));

        Intent intent = getIntent();
        // The extra is required, because a missing one leaves fileName null and the contains call
        // below throws.
        fileName = intent.getStringExtra("fileName");
        LogUtil.d("dev", "传递进来的文件名=" + fileName);
        TextView tittle = findViewById(R.id.tv_title);
        // The title is cut at the first ".pdf". For example, "ch1.pdf" becomes "ch1", and a name
        // without ".pdf" is shown unchanged.
        tittle.setText(fileName.contains(".pdf")?fileName.substring(0,
                fileName.indexOf(".pdf")):fileName);
        pdfView = findViewById(R.id.mSuperFileView);
        loadPdf();

    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        finishActivity();
    }

    private void finishActivity() {
        finish();
    }

    private void loadPdf() {
        // The source passed in is the raw extra with ".pdf" appended, not the trimmed title.
        pdfView.a(fileName + ".pdf").b(false).a(true).a();
    }

    /**
     * Gives PdfBackListener a way to reach the private goBack.
     */
    public static void handleBack(PdfActivity activity) {
        activity.goBack();
    }
}
