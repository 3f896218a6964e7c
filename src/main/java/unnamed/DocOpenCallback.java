package unnamed;

/**
 * Told when a share started with BaseActivity.shareWithCallback completes.
 */
public interface DocOpenCallback {
    void onShareSuccess();
}
