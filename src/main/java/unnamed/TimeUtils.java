package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Dates for the daily checks.
 */
public class TimeUtils {
    public static boolean hasLastOpenTime() {
        return AppConfig.getInstance().getSavedLaunchTime() > 0;
    }

    /** The launch time saved by AppConfig.saveLaunchTime. */
    public static Date getLastOpenTime() {
        return new Date(AppConfig.getInstance().getSavedLaunchTime());
    }

    /** Today as "yyyy-MM-dd". */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static int randomInt(int bound) {
        return new Random().nextInt(bound);
    }
}
