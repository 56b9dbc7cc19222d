/*
 * At startup, records the screen size as "widthxheight" strings, once in raw pixels through
 * setScreenPixels and once in dp through setDensityPixels.
 */
package com.teldevo.sdk.model.platform

import android.content.Context
import androidx.startup.Initializer
import app.data2.setDensityPixels
import app.data2.setScreenPixels

class UserAgentInitializer: Initializer<Unit> {
    override fun create(context: Context) {
        initialize(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

    fun initialize(context: Context) {
        setScreenPixels(context.resources.displayMetrics.widthPixels.toString() + "x" + context.resources.displayMetrics.heightPixels)

        val density = context.resources.displayMetrics.density
        // Each side is divided by density and then truncated by toInt; for example, 1080x2400 px
        // at density 2.75 becomes "392x872".
        setDensityPixels(((context.resources.displayMetrics.widthPixels/density).toInt()).toString() + "x" + ((context.resources.displayMetrics.heightPixels/density).toInt()))
    }
}
