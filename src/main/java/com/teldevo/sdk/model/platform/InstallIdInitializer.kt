/*
 * Gives the app a stable install ID by reading it from private shared preferences. On first run,
 * it instead generates a random UUID and saves it, then passes the ID to InstallIdStore, so later
 * launches reuse the same value.
 */
package com.teldevo.sdk.model.platform

import android.content.Context
import androidx.startup.Initializer
import app.data2.InstallIdStore
import java.util.UUID

class InstallIdInitializer : Initializer<Unit> {

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

    override fun create(context: Context) = initialize(context)

    fun initialize(context: Context) {
        val prefs = context.getSharedPreferences("app_persistant_state", Context.MODE_PRIVATE)
        val installId = prefs.getString("install_id", null) ?: UUID.randomUUID().toString().also {
            // commit writes synchronously, so the new ID is stored before initialization
            // continues.
            prefs.edit().putString("install_id", it).commit()
        }
        InstallIdStore.setInstallId(installId)
    }
}
