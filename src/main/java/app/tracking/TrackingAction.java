package app.tracking;

/**
 * An action that ActivityTracker keeps for the settings, permission and analytics steps.
 */
public interface TrackingAction {
}
