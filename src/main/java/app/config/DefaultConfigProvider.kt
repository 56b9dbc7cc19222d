/*
 * Reads a flag's fallback value from Android resources, using the resource id carried by its
 * settings. Map values are kept there as JSON text and decoded on each read.
 */
package app.config

import android.content.Context
import app.debugutil.SettingsProvider
import app.di.SettingsReader
import kotlinx.serialization.json.Json

class DefaultConfigProvider(private val context: Context) : SettingsReader {
    /**
     * The resource id comes from settings.resourceId. A missing resource makes Resources throw instead
     * of returning null.
     */
    override fun readBoolean(remoteConfigId: SettingsProvider): Boolean? =
        context.resources.getBoolean(remoteConfigId.settings.resourceId)

    override fun readInteger(remoteConfigId: SettingsProvider): Int? =
        context.resources.getInteger(remoteConfigId.settings.resourceId)

    override fun readString(remoteConfigId: SettingsProvider): String? {
        return context.resources.getString(remoteConfigId.settings.resourceId)
    }

    /**
     * The string must be a JSON object whose values decode as strings, such as {"a":"b"};
     * malformed text throws instead of returning null.
     */
    override fun readMap(remoteConfigId: SettingsProvider): Map<*, *>? {
        val str = getNonEmptyString(remoteConfigId.settings.resourceId)
        return Json.decodeFromString<Map<String, String>>(str)
    }

    private fun getNonEmptyString(id: Int): String {
        val str = context.resources.getString(id)

        // A blank resource, even one holding only spaces, fails here with IllegalStateException
        // before any JSON decoding.
        if (str.isBlank()) {
            error("Config default resource is empty - $id")
        }

        return str
    }
}
