/*
 * When App Startup calls create, classifies the device as phone or tablet by its screen width in
 * dp and stores the result in DeviceTypeStore.
 */
package com.teldevo.model.platform

import android.content.Context
import android.util.DisplayMetrics
import androidx.startup.Initializer
import platform.DeviceTypeStore

class DeviceInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initDeviceType(context)
    }

    fun initDeviceType(context: Context) {
        val dm: DisplayMetrics = context.getResources().getDisplayMetrics()
        val density = dm.density
        // For example, 1080 px at density 2.625 gives about 411 dp, which counts as a phone.
        val widthDp = dm.widthPixels / density
        // Screens narrower than 600dp count as phones
        DeviceTypeStore.set(
            if (widthDp < 600f) DeviceType.PHONE else DeviceType.TABLET
        )
    }
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
