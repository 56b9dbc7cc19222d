package app.tracking4

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.teldevo.logging.AppErrorCategory
import app.errors2.HtgErrorUtils

class RemoteConfigInitializer {
    fun observeFetch() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                logFetchFailure(task)
            }
    }

    /**
     * A successful task is not reported. Otherwise any exception of the task is logged under
     * core.
     */
    private fun logFetchFailure(task: Task<*>) {
        if (task.isSuccessful) return
        task.exception?.let { exception ->
            HtgErrorUtils.logThrowable(exception, AppErrorCategory.core)
        }
    }
}
