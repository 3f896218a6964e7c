package unnamed;

/**
 * Posted by MainActivity with a share/ad status code for the open screens.
 */
public class AdEvent {
    private final int code;

    public AdEvent(int code) {
        this.code = code;
    }

    public int getType() {
        return code;
    }

    public int getCode() {
        return code;
    }
}
