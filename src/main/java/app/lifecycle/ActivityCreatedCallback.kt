/*
 * Turns activity creation into a single lambda call, with the new activity as receiver; every
 * other lifecycle event does nothing.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityCreatedCallback(private val callback: Activity.() -> Unit) : Application.ActivityLifecycleCallbacks {
  /**
   * The saved-instance bundle is dropped; the callback sees only the activity.
   */
  override fun onActivityCreated(activity: Activity, bundle: Bundle?): Unit = callback(activity)
  override fun onActivityStarted(activity: Activity): Unit = Unit
  override fun onActivityResumed(activity: Activity): Unit = Unit
  override fun onActivityPaused(activity: Activity): Unit = Unit
  override fun onActivityStopped(activity: Activity): Unit = Unit
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle): Unit = Unit
  override fun onActivityDestroyed(activity: Activity): Unit = Unit
}
