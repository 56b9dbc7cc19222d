/*
 * A navigation route that starts ComponentBase as a foreground service from the given activity,
 * passing a LOGS command extra.
 */
package app.di.core

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.ui.consolepermission.ComponentBase

class LogsServiceLauncher : BaseNavigationRoute() {

  override fun startFromActivity(activity: FragmentActivity) {
    val intent = Intent(activity, ComponentBase::class.java)
    intent.putExtra("com.teldevo.COMMAND", "LOGS")
    activity.startForegroundService(intent)
  }

}
