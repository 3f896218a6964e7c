/*
 * One shared instance shows short toasts. Each getInstance call replaces its context with the
 * caller's application context, so show uses the context from the most recent getInstance.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {
    private static ToastUtils instance;
    private Context context;

    public static ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
