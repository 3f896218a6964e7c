package unnamed;

import cn.syrerex.net.shuxue.base.BaseActivity;

/**
 * The no-network notice was acknowledged: closes the progress dialog.
 */
public class NoNetworkConfirmCallback implements DialogUtils.ConfirmCallback {
    public BaseActivity a;

    public NoNetworkConfirmCallback(BaseActivity a) {
        this.a = a;
    }

    @Override
    public void onConfirm() {
        a.dismissProgress();
    }

    @Override
    public void onCancel() {
    }
}
