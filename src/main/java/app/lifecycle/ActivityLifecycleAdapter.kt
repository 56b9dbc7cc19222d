/*
 * Gives every Application.ActivityLifecycleCallbacks method an empty body, so a subclass
 * registered with the application overrides only the events it handles.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity lifecycle callbacks that do nothing; subclasses override only the events they need.
 */
abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
  /**
   * bundle is the activity's saved state, null on a fresh start.
   */
  override fun onActivityCreated(activity: Activity, bundle: Bundle?): Unit = Unit
  override fun onActivityStarted(activity: Activity): Unit = Unit
  override fun onActivityResumed(activity: Activity): Unit = Unit
  override fun onActivityPaused(activity: Activity): Unit = Unit
  override fun onActivityStopped(activity: Activity): Unit = Unit
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle): Unit = Unit
  override fun onActivityDestroyed(activity: Activity): Unit = Unit
}
