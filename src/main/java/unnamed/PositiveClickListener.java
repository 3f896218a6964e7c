/*
 * Confirm handler for the confirm dialog: it dismisses the dialog stored on the activity before
 * calling onConfirm, so the callback runs with the dialog already closed.
 */
package unnamed;

import cn.syrerex.net.shuxue.base.BaseActivity;

/**
 * Confirm button of BaseActivity.showConfirmDialog: dismisses the dialog, then confirms.
 */
public class PositiveClickListener implements ShareDialog.OnButtonClickListener {
    private final BaseActivity a;
    private final DialogUtils.ConfirmCallback callback;

    public PositiveClickListener(BaseActivity a, DialogUtils.ConfirmCallback callback) {
        this.a = a;
        this.callback = callback;
    }

    @Override
    public void onClick(ShareDialog dialog) {
        // Dismisses the activity's stored dialog through getDialog, not the dialog passed in as
        // the argument.
        BaseActivity.getDialog(a).dismiss();
        callback.onConfirm();
    }
}
