package unnamed;

import java.io.File;

/** The document WpsDocActivity.openFile hands to WPS. */
public class DocInfo {
    public final File file;

    public DocInfo(File file) {
        this.file = file;
    }
}
