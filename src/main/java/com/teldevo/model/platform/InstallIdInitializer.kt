/*
 * Keeps a stable random install id: create reads it from private preferences, saves a new UUID
 * only when none is stored yet, and publishes it to InstallIdStore.
 */
package com.teldevo.model.platform

import android.content.Context
import android.content.SharedPreferences
import androidx.startup.Initializer
import platform.InstallIdStore
import java.util.UUID

class InstallIdInitializer: Initializer<Unit> {

    override fun create(context: Context) {
        initInstallId(context)
    }

    fun initInstallId(context: Context) {
        val pref: SharedPreferences =
            context.getSharedPreferences("app_persistant_state", Context.MODE_PRIVATE)
        var id = pref.getString("install_id", null)
        if (id == null) {
            id = UUID.randomUUID().toString()
            // commit writes synchronously, so the id is on disk before it is published.
            pref.edit().putString("install_id", id).commit()
        }
        InstallIdStore.set(id)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
