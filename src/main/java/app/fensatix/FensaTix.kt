/*
 * Collects throwables reported by objects once enable() has been called. Each reporter is
 * remembered in a weakly held set. When SDK reporting is on, the throwable is analyzed and saved
 * as FensaTix diagnostic data. Each report then calls rethrowOnMainThread, which posts to the main
 * looper only if shouldRethrow returns true, and shouldRethrow always returns false here.
 */
package app.fensatix

import app.diagnostics.DiagnosticData
import app.diagnostics.ThrowableAnalyzer
import app.sdk.SdkConfig

import android.os.Handler
import android.os.Looper

import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers the objects that reported an exception and reports the exception when enabled.
 */
object FensaTix {
    /**
     * Backed by a WeakHashMap, so remembering a reporter does not keep it alive, and its entry
     * disappears once it is garbage collected.
     */
    private val reportedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    private var enabled: Boolean = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun reportCrash(e: Throwable?, o: Any) {
        // Before enable() is called, reports are dropped entirely and the object is not
        // remembered.
        if (!enabled) {
            return
        }
        reportedObjects.add(o)
        if (SdkConfig.isReportingEnabled()) {
            ThrowableAnalyzer.analyze(e)
            DiagnosticData.Builder.build(e, DiagnosticData.Type.FensaTix).save()
        }
        rethrowOnMainThread(e)
    }

    @JvmStatic
    fun shouldRethrow(): Boolean = false

    @JvmStatic
    fun isReported(o: Any) = reportedObjects.contains(o)

    @JvmStatic
    fun rethrowOnMainThread(e: Throwable?) {
        if (shouldRethrow()) {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    if (isReported(this)) {
                        return
                    }
                    try {
                        if (isReported(this)) {
                            return
                        }
                        try {
                            throw (RuntimeException(e))
                        } catch (e: Throwable) {
                            reportCrash(e, this)
                        }
                    } catch (e: Throwable) {
                        reportCrash(e, this)
                    }
                }
            })
        }
    }
}
