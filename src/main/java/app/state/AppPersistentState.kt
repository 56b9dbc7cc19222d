/*
 * Keeps app data in private shared preferences that outlive the process: an install id, an
 * optional Braze device id and a launch counter. The constructor registers a one-shot lifecycle
 * callback that adds one to the counter when the first activity starts, so each instance counts at
 * most one launch.
 */
package app.state

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.errors2.logThrowable
import app.lifecycle.ActivityLifecycleAdapter
import com.teldevo.logging.AppErrorCategory
import java.util.UUID

/**
 * Keep record of app relevant information which persists after closing the app.
 */
class AppPersistentState(application: Application) {
    private val prefs: SharedPreferences = application.getSharedPreferences(
        "app_persistant_state",
        Context.MODE_PRIVATE
    )

    /**
     * Computed once per instance. On first access with no stored id, a new one is generated and
     * saved.
     */
    val installId: String by lazy {
        prefs.getString(KEY_INSTALL_ID, null) ?: generateInstallId()
    }

    init {
        application.registerActivityLifecycleCallbacks(
            LaunchCountCallbacks(
                application
            )
        )
    }

    /**
     * commit writes synchronously, so the id is stored before it is returned. A non-fatal error is
     * logged each time a new id is made.
     */
    private fun generateInstallId() = UUID.randomUUID().toString().also {
        prefs.edit().putString(KEY_INSTALL_ID, it).commit()
        logThrowable(
            IllegalStateException("Internal install id was generated"),
            AppErrorCategory.core
        )
    }

    val brazeDeviceId: String? get() = prefs.getString(KEY_BRAZE_DEVICE_ID, null)
    val launches: Int get() = prefs.getInt(KEY_LAUNCHES, 0)

    /**
     * True both before any start (0) and after the first counted start (1).
     */
    fun isFirstLaunch(): Boolean = launches <= 1
    fun hasLaunchedMoreThan(number: Int): Boolean = launches > number

    fun setBrazeDeviceId(deviceId: String?) {
        prefs.edit().putString(KEY_BRAZE_DEVICE_ID, deviceId).apply()
    }

    private inner class LaunchCountCallbacks(private val application: Application) :
        ActivityLifecycleAdapter() {
        override fun onActivityStarted(activity: Activity) {
            // always called by the first activity which gets opened
            application.unregisterActivityLifecycleCallbacks(this)

            val launches = prefs.getInt(KEY_LAUNCHES, 0)
            prefs.edit().putInt(KEY_LAUNCHES, launches + 1).apply()
        }
    }

    companion object {
        private const val KEY_INSTALL_ID = "install_id"
        private const val KEY_BRAZE_DEVICE_ID = "braze_device_id"
        private const val KEY_LAUNCHES = "launches"
    }
}
