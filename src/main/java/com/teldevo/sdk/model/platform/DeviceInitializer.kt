/*
 * At startup, classifies the device as mobile or tablet from the screen width and passes the
 * result to setModelType. create delegates to initialize, which can also be called directly.
 */
package com.teldevo.sdk.model.platform

import android.content.Context
import androidx.startup.Initializer
import app.data2.setModelType

class DeviceInitializer: Initializer<Unit> {
    override fun create(context: Context) {
        initialize(context)
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

    fun initialize(context: Context) {

        val displayMetrics = context.resources.displayMetrics
        // Width in pixels divided by density gives the width in dp; for example, 1080 px at
        // density 2.75 is about 393, which counts as mobile.
        val yInches: Float = displayMetrics.widthPixels / displayMetrics.density
        // Screens narrower than 600dp count as mobile, wider ones as tablet
        val screenType = when {
            yInches < 600 -> DeviceType.mobile
            else -> DeviceType.tablet
        }

        setModelType(screenType)
    }
}
