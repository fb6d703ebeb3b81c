package toggles;

/**
 * Takes a new on/off state; the second argument says whether the change is animated.
 */
public interface StateUpdater {
    void update(boolean enabled, boolean animate);
}
