/*
 * Reads flag values from the remote settings of the current environment and parses them from text
 * into the requested type. A missing or blank value gives null without logging. A value that fails
 * to parse is logged as an invalid-settings error and also gives null, so ConfigChain falls
 * through to later readers.
 */
package app.config

import app.debugutil.SettingsProvider
import app.di.SettingsReader
import app.di.UrlTransformer
import com.teldevo.environment.EnvironmentErrorCategory
import kotlinx.serialization.json.Json
import app.errors2.HtgErrorUtils

class RemoteConfigValueProvider(
    private val remoteSettingsProvider: RemoteSettingsProvider,
    private val logHelper: ConfigErrorLogger,
    private val remoteConfigNameResolver: UrlTransformer,
) : SettingsReader {

    /**
     * A null at any step, such as no environment or no settings collection, makes the result null;
     * the lookup key is the transformed flag name.
     */
    private fun getRawValue(remoteConfigId: SettingsProvider): String? =
        remoteSettingsProvider
            .getSettingsConfig()
            ?.values
            ?.get(remoteConfigNameResolver.transform(remoteConfigId))

    private fun logParseError(exception: Exception, remoteConfigId: SettingsProvider, value: String) {
        logHelper.logException(
            IllegalArgumentException(
                "Config value wasn't parsable, name - ${remoteConfigNameResolver.transform(remoteConfigId)}, value - $value",
                exception
            )
        )
    }

    /**
     * toBooleanStrict accepts only the exact text true or false, so TRUE or 1 is logged and
     * returns null.
     */
    override fun readBoolean(remoteConfigId: SettingsProvider): Boolean? {
        val value = getRawValue(remoteConfigId)

        if (value.isNullOrBlank()) {
            return null
        }

        return try {
            value.toBooleanStrict()
        } catch (exception: IllegalArgumentException) {
            logParseError(exception, remoteConfigId, value)
            null
        }
    }

    /**
     * Json decoding errors are SerializationException, a subclass of IllegalArgumentException, so
     * this catch handles them.
     */
    override fun readMap(remoteConfigId: SettingsProvider): Map<*, *>? {
        val value = getRawValue(remoteConfigId)

        if (value.isNullOrBlank()) {
            return null
        }

        return try {
            Json.decodeFromString<Map<String, String>>(value)
        } catch (exception: IllegalArgumentException) {
            logParseError(exception, remoteConfigId, value)
            null
        }
    }

    /**
     * For example, 42 parses to 42, while 4.2 or a number beyond Int range throws
     * NumberFormatException and is logged.
     */
    override fun readInteger(remoteConfigId: SettingsProvider): Int? {
        val value = getRawValue(remoteConfigId)

        if (value.isNullOrBlank()) {
            return null
        }

        return try {
            value.toInt()
        } catch (exception: NumberFormatException) {
            logParseError(exception, remoteConfigId, value)
            null
        }
    }

    /**
     * Any non-blank text is returned as it is, without trimming.
     */
    override fun readString(remoteConfigId: SettingsProvider): String? {
        val value = getRawValue(remoteConfigId)

        if (value.isNullOrBlank()) {
            return null
        }

        return value
    }

    /**
     * Reports parse failures under the invalidSettings category of the environment error utility.
     */
    class ConfigErrorLogger {
        fun logException(exception: Exception) {
            HtgErrorUtils.logThrowable(
                throwable = exception,
                category = EnvironmentErrorCategory.invalidSettings,
            )
        }
    }
}
