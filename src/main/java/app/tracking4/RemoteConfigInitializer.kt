package app.tracking4

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.teldevo.logging.AppErrorCategory
import app.errors2.ErrorReporter

class RemoteConfigInitializer {
    fun observeFetch() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.g()
            .addOnCompleteListener { task ->
                logFetchFailure(task)
            }
    }

    /**
     * When q() is true the task is not reported. Otherwise any throwable from l() is logged under
     * core2.
     */
    private fun logFetchFailure(task: Task<*>) {
        if (task.q()) return
        task.l()?.let { exception ->
            ErrorReporter.logThrowable(exception, AppErrorCategory.core2)
        }
    }
}
