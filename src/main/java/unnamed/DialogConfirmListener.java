package unnamed;

import cn.syrerex.net.shuxue.officedoc.WpsDocActivity;

/** "知道啦" on the missing-WPS dialog: closes it. */
public class DialogConfirmListener implements ShareDialog.OnButtonClickListener {

    public DialogConfirmListener(WpsDocActivity a) {
    }

    @Override
    public void onClick(ShareDialog dialog) {
        dialog.dismiss();
    }
}
