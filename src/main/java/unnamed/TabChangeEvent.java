package unnamed;

/**
 * EventBus event: asks MainActivity to switch to the tab at tabIndex.
 */
public class TabChangeEvent {
    public int tabIndex;

    public TabChangeEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
