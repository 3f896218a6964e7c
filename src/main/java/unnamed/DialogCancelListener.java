package unnamed;

import android.content.DialogInterface;

import cn.syrerex.net.shuxue.officedoc.WpsDocActivity;

/** Cancelling the missing-WPS dialog leaves the document screen as it is. */
public class DialogCancelListener implements DialogInterface.OnCancelListener {

    public DialogCancelListener(WpsDocActivity a) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
