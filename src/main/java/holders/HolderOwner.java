package holders;

/**
 * The network callback of a connectivity monitor: it hands connectivity changes on to the monitor
 * it belongs to (a ResourceHolder) on the main thread.
 */
public class HolderOwner {
    public Object resourceHolder;
}
