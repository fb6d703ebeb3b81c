/*
 * Holds counters, flags and action objects for activity lifecycle tracking. On construction it
 * registers a lifecycle observer on the application, and that observer is given this tracker.
 */
package app.executor;

import app.action.ActionDispatcher;

import app.helper.ActivityLifecycleObserver;

import app.tracking.TrackingAction;

import com.brisafen.common.BaseApplication;

public final class ActivityTracker {
   public int stoppedCount;
   public int resumedCount;
   public boolean paused;
   public final ActionDispatcher navigator;
   public final TrackingAction settings;
   public final TrackingAction permissions;
   public final TrackingAction analytics;
   public boolean firstLaunch;
   public boolean active;

   public ActivityTracker(BaseApplication application, ActionDispatcher navigator, TrackingAction settings, TrackingAction permissions, TrackingAction analytics) {
      this.navigator = navigator;
      this.settings = settings;
      this.permissions = permissions;
      this.analytics = analytics;
      // Both flags start true, while the counters and paused keep their defaults of 0 and false.
      this.firstLaunch = true;
      this.active = true;
      application.registerActivityLifecycleCallbacks(new ActivityLifecycleObserver(1, this));
   }
}
