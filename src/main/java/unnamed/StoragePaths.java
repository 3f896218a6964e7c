package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its documents: a "docs" folder in the app's files directory.
 */
public class StoragePaths {
    public static StoragePaths dirs;

    /** Ends with "/". */
    public String rootPath;

    public StoragePaths(Context context) {
        File root = new File(context.getFilesDir(), "docs");
        root.mkdirs();
        rootPath = root.getAbsolutePath() + "/";
    }

    public static void init(Context context) {
        dirs = new StoragePaths(context);
    }
}
