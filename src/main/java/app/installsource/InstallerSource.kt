/*
 * Reports how the app was installed as "playstore", "other" or "unknown", computing the answer
 * once on first request and caching it for the lifetime of the instance. The installer package
 * name comes from the install-source API on API 30 and later, and from the deprecated lookup on
 * earlier versions.
 */
package app.installsource

import android.content.Context
import android.os.Build
import app.errors2.HtgErrorUtils
import com.teldevo.logging.AppErrorCategory

class InstallerSource(private val context: Context) : InstallationSourceProvider {

    /**
     * Kotlin's lazy is synchronized by default, so computeSource runs at most once even when
     * several threads call getSource at the same time.
     */
    private val cachedSource by lazy { computeSource() }

    override fun getSource(): String {
        return cachedSource
    }

    private fun computeSource() = classifySource(context)

    // Failures while classifying are logged and reported as "unknown".
    private fun classifySource(context: Context) = try {
        when {
            isFromPlayStore(context) -> "playstore"
            else -> "other"
        }
    } catch (e: Exception) {
        HtgErrorUtils.logThrowable(e, AppErrorCategory.tracker)
        "unknown"
    }

    /**
     * Any exception from the package manager, such as an unknown package name, becomes null.
     * isFromPlayStore treats null as not Play Store, so the result is "other" rather than
     * "unknown".
     */
    private fun readInstallerPackage(context: Context) = runCatching {
        when {
            Build.VERSION.SDK_INT >= 30 -> {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            }

            else -> {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        }
    }.getOrNull()

    private fun isFromPlayStore(context: Context): Boolean {
        val playStorePackageName = listOf("com.android.vending", "com.google.android.feedback")
        val installerPackage = readInstallerPackage(context)
        return installerPackage != null && installerPackage in playStorePackageName
    }
}
