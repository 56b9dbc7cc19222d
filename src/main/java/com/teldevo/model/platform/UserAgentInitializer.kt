/*
 * At startup, records the screen size in UserAgentStore twice, once as raw pixels and once as dp,
 * each formatted as width x height.
 */
package com.teldevo.model.platform

import android.content.Context
import android.util.DisplayMetrics
import androidx.startup.Initializer
import platform.UserAgentStore

class UserAgentInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initScreenSize(context)
    }

    fun initScreenSize(context: Context) {
        val dm: DisplayMetrics = context.getResources().getDisplayMetrics()
        UserAgentStore.setPixelSize("${dm.widthPixels}x${dm.heightPixels}")
        val density = dm.density
        // toInt truncates, so 1080x2400 px at density 2.625 gives 411x914.
        UserAgentStore.setDpSize("${(dm.widthPixels / density).toInt()}x${(dm.heightPixels / density).toInt()}")
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
