/*
 * Each prompt starts from create, which sets the style, the optional title, the message and the
 * cancel rules. Its buttons are then wired either to a ConfirmCallback or to plain listeners. Only
 * the one-button confirm and the tip dialog can be closed with back, and none of the dialogs
 * closes on an outside touch.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.syrerex.net.shuxue.R;

/**
 * Builds and shows the app's ShareDialog prompts. A button tap dismisses the dialog, then tells
 * the callback.
 */
public class DialogUtils {
    /**
     * Each button tap calls one of these; a dialog built without a negative button never calls
     * onCancel.
     */
    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }

    private static ShareDialog create(Context context, String title, String message, boolean cancelable) {
        ShareDialog dialog = new ShareDialog(context, R.style.MyDialog);
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private static void addButtons(ShareDialog dialog, String positive, String negative, ConfirmCallback callback) {
        // The dialog is dismissed before the callback runs, so a callback that opens another
        // dialog or finishes the activity does so with this one already gone.
        dialog.setButton(positive, d -> {
            d.dismiss();
            callback.onConfirm();
        });
        // A null negative label leaves a single-button dialog.
        if (negative != null) {
            dialog.setButton(negative, d -> {
                d.dismiss();
                callback.onCancel();
            });
        }
    }

    public static void showConfirmDialog(Context context, String message, ConfirmCallback callback) {
        showConfirmDialog(context, null, message, "确定", "取消", callback);
    }

    public static void showConfirmDialog(Context context, String title, String message, String positiveText,
                                         String negativeText, ConfirmCallback callback) {
        // The dialog is not cancelable, so back does nothing and only the buttons close it.
        ShareDialog dialog = create(context, title, message, false);
        addButtons(dialog, positiveText, negativeText, callback);
        dialog.show();
    }

    /** One button; back cancels the dialog and tells the cancel listener. */
    public static void showConfirmDialog(Context context, String title, String message, String buttonText,
                                         ShareDialog.OnButtonClickListener confirm,
                                         DialogInterface.OnCancelListener cancel) {
        ShareDialog dialog = create(context, title, message, true);
        // Only back reaches this listener; the button's dismiss is not a cancel, so a tap reaches
        // confirm alone.
        dialog.setOnCancelListener(cancel);
        dialog.setButton(buttonText, d -> {
            d.dismiss();
            confirm.onClick(d);
        });
        dialog.show();
    }

    public static void showTipDialog(Context context, String title, String message, String buttonText,
                                     DialogInterface.OnDismissListener listener) {
        ShareDialog dialog = create(context, title, message, true);
        // The dismiss listener covers every way out, back included, because a cancelled dialog is
        // also dismissed.
        dialog.setOnDismissListener(listener);
        dialog.setButton(buttonText, null);
        dialog.show();
    }

    public static void showRewardDialog(Context context, String title, String message, String buttonText,
                                        ConfirmCallback callback) {
        ShareDialog dialog = create(context, title, message, false);
        // 取消 goes to onCancel, so the caller can tell a refusal from a confirm.
        addButtons(dialog, buttonText, "取消", callback);
        dialog.show();
    }

    public static void showMessageDialog(Context context, String message, ConfirmCallback callback) {
        ShareDialog dialog = create(context, null, message, false);
        addButtons(dialog, "确定", null, callback);
        dialog.show();
    }
}
