package unnamed;

/**
 * EventBus event: asks MainActivity to check for an update.
 */
public class UpdateEvent {
}
