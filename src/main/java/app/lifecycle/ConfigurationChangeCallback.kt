/*
 * Forwards each configuration change to a lambda and ignores low-memory notifications.
 */
package app.lifecycle

import android.content.ComponentCallbacks
import android.content.res.Configuration

class ConfigurationChangeCallback(private val callback: (Configuration) -> Unit) : ComponentCallbacks {
  override fun onConfigurationChanged(newConfig: Configuration) = callback(newConfig)
  override fun onLowMemory(): Unit = Unit
}
