/*
 * Through App Startup's create, with no other initializers required first, reads this app's
 * version name and code from PackageManager and stores them in AppVersionStore.
 */
package com.teldevo.model.platform

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.startup.Initializer
import platform.AppVersionStore

class VersionInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initVersion(context)
    }

    fun initVersion(context: Context) {
        try {
            val pm: PackageManager = context.getPackageManager()
            val packageInfo: PackageInfo = pm.getPackageInfo(context.getPackageName(), 0)
            AppVersionStore.setName(packageInfo.versionName)
            AppVersionStore.setCode(packageInfo.versionCode)
        } catch (ignore: Throwable) {
            AppVersionStore.setName("unknown")
            AppVersionStore.setCode(0)
        }
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
