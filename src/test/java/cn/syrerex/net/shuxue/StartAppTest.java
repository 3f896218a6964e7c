/*
 * A Robolectric test that finds the launcher activity through the package manager and starts it
 * with setup. It then walks the decor view tree, collects the text of every shown TextView, prints
 * it, and expects the privacy consent welcome line among it.
 */
package cn.syrerex.net.shuxue;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher activity, as the home screen would, and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherShowsPrivacyConsent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the launch intent, so the test follows whichever activity the
        // manifest marks as the launcher.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();

        StringBuilder shown = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), shown);
        System.out.println(screen.getSimpleName() + " shows:\n" + shown);
        assertTrue(shown.toString().contains("欢迎使用《小学数学》"));
    }

    static void collectText(View view, StringBuilder out) {
        // Walks the tree depth first: a TextView's text is added only when isShown, meaning the
        // view and all its ancestors are visible. Then each ViewGroup's children are visited in
        // order.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
