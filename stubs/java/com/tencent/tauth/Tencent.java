/**
 * Stand-in for the QQ SDK's Tencent (not the real SDK): a share sends the params to the QQ app
 * for a result, and onActivityResultData turns that result into IUiListener calls.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final int REQUEST_SHARE = 5101;

    public final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    private void share(Activity activity, Bundle params, IUiListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(QQ_PACKAGE);
        intent.setType("text/plain");
        intent.putExtras(params);
        intent.putExtra("appId", appId);
        try {
            activity.startActivityForResult(intent, REQUEST_SHARE);
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError(-1, "QQ未安装", null));
        }
    }

    /**
     * For REQUEST_SHARE: an "error" extra -> onError, RESULT_OK -> onComplete, otherwise onCancel.
     * Returns false for any other request code.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_SHARE) {
            return false;
        }
        if (data != null && data.hasExtra("error")) {
            listener.onError(new UiError(data.getIntExtra("error_code", -1), data.getStringExtra("error"), null));
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data != null ? data : new JSONObject());
        } else {
            listener.onCancel();
        }
        return true;
    }
}
