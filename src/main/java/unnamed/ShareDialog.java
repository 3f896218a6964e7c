/*
 * A themed dialog built from the dialog_share layout: setTitle shows the title view, setMessage
 * fills the message, and each setButton call appends an equal-width button to dialog_buttons.
 * Buttons pile up across calls until clearButtons removes them, so a reused dialog has to be
 * cleared before it gets new buttons.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syrerex.net.shuxue.R;

/**
 * A dialog with an optional title, a message and a row of buttons.
 */
public class ShareDialog extends Dialog {
    public interface OnButtonClickListener {
        void onClick(ShareDialog dialog);
    }

    private final TextView titleView;
    private final TextView messageView;
    private final LinearLayout buttonsLayout;

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_share);
        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_message);
        buttonsLayout = findViewById(R.id.dialog_buttons);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        // The title view is made visible here, so a dialog that never gets setTitle keeps whatever
        // visibility the layout gives it.
        titleView.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /** Adds a button; a null listener just dismisses the dialog. */
    public void setButton(String text, final OnButtonClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is given, the dialog is not dismissed here; the listener
                // receives the dialog and decides.
                if (listener == null) {
                    dismiss();
                } else {
                    listener.onClick(ShareDialog.this);
                }
            }
        });
        // Width 0 with weight 1 splits the row evenly; for example, two buttons take half the
        // width each.
        buttonsLayout.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public void clearButtons() {
        buttonsLayout.removeAllViews();
    }
}
