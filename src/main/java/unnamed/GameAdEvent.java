package unnamed;

/**
 * EventBus event: asks MainActivity to show an ad for a game.
 */
public class GameAdEvent {
}
