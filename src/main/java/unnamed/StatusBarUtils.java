package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and system UI flags of an activity's window.
 */
public class StatusBarUtils {
    /** False before Android 6 (no dark status bar text); otherwise sets the text dark or light. */
    public static boolean isStatusBarSupported(Activity activity, boolean darkText) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        setLightStatusBar(activity, darkText);
        return true;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Lets the content reach under the status bar. */
    public static void setStatusBarFullscreen(Activity activity, boolean fullscreen) {
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int ui = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(fullscreen ? ui | flags : ui & ~flags);
    }

    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    /** Dark status bar text on a light bar (Android 6 and up). */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int ui = decor.getSystemUiVisibility();
        int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(light ? ui | flag : ui & ~flag);
    }
}
