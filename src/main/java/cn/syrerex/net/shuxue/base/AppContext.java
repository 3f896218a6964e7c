package cn.syrerex.net.shuxue.base;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps itself and its context in static fields for code that has no activity.
 */
public class AppContext extends Application {
    public static Context context;
    public static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }
}
