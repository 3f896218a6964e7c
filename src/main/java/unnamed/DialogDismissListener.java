package unnamed;

import android.content.DialogInterface;

import cn.syrerex.net.shuxue.officedoc.WpsDocActivity;

/** Closing the open-failed tip leaves the document screen as it is. */
public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public DialogDismissListener(WpsDocActivity a) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
