/*
 * Reads the app's own version name and code from PackageManager at startup and hands them to
 * setVersionName and setVersionCode. create delegates to initialize, and no other initializer is
 * required first.
 */
package com.teldevo.sdk.model.platform

import android.content.Context
import android.content.pm.PackageInfo
import androidx.startup.Initializer
import app.data2.setVersionCode
import app.data2.setVersionName

class VersionInitializer : Initializer<Unit> {

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

    override fun create(context: Context) = initialize(context)

    @Suppress("TooGenericExceptionCaught")
    fun initialize(context: Context) {
        try {
            val info: PackageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            setVersionName(info.versionName)
            // versionCode is deprecated on newer Android versions but still returns an Int here.
            @Suppress("DEPRECATION")
            setVersionCode(info.versionCode)
        } catch (e: Throwable) {
            setVersionName("unknown")
            setVersionCode(0)
        }
    }
}
