package unnamed;

/**
 * EventBus event: asks MainActivity to show the market-score prompt.
 */
public class MarketScoreEvent {
}
