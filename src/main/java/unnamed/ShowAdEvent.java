package unnamed;

/**
 * EventBus event: asks BaseActivity screens to show an ad.
 */
public class ShowAdEvent {
}
