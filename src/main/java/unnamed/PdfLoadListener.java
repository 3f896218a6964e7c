/*
 * PDF load-complete listener that sets the document activity's public loaded flag to true when the
 * PDF view reports that loading has finished.
 */
package unnamed;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;

import cn.syrerex.net.shuxue.officedoc.WpsDocActivity;

/** Marks the document screen's PDF as loaded. */
public class PdfLoadListener implements OnLoadCompleteListener {
    private final WpsDocActivity a;

    public PdfLoadListener(WpsDocActivity a) {
        this.a = a;
    }

    @Override
    public void loadComplete(int nbPages) {
        a.loaded = true;
    }
}
