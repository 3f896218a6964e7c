/*
 * Click handler for the PDF screen's back button; it hands the held activity to PdfActivity's
 * static handleBack.
 */
package unnamed;

import android.view.View;

import cn.syrerex.net.shuxue.officedoc.PdfActivity;

/** Back button of the PDF screen. */
public class PdfBackListener implements View.OnClickListener {
    private final PdfActivity a;

    public PdfBackListener(PdfActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        PdfActivity.handleBack(a);
    }
}
