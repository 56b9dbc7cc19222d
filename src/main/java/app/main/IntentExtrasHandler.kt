package app.main

import android.content.Intent
import app.format.SettingsFlags
import app.config.RemoteConfigStorage
import app.debugutil.IntTag
import app.debugutil.DebugOnlyFactory
import app.theme2.AppTheme

/**
 * Handler for processing intent extras.
 * Handles Appium test flags, power user IDs, and remote config values.
 */
class IntentExtrasHandler(
    private val appBuildInfo: SettingsFlags,
    private val localConfigStorage: RemoteConfigStorage
) {

    private fun applyAppiumTestFlag(intent: Intent) {
        val isAppiumTest = intent.getStringExtra("isAppiumTest")?.toBooleanStrictOrNull() ?: false

        if (isAppiumTest) {
            AppiumTestMode.enable()
            AppTheme.updatePreviewDark(true)
        }
    }

    /**
     * Apply power user ID from intent extras.
     * Stores the power user ID in local config storage.
     */
    private fun applyPowerUserId(intent: Intent) {
        val powerUserId = intent.getStringExtra("powerUserId")

        powerUserId?.let { localConfigStorage.powerUserId = it }
    }

    /**
     * Apply remote config values from intent extras.
     * Parses config strings like "feature_enabled=true;max_limit=500" and applies them.
     */
    private fun applyRemoteConfigValues(intent: Intent) {
        val configs = intent.getStringExtra("remoteConfigValues")

        configs?.let { configString ->
            // Split only outside of {} brackets
            val entries = configString.split(";(?=(?:[^{}]*\\{[^{}]*\\})*[^{}]*\$)".toRegex())
            val configMap = entries.filter { it.contains("=") }.associate { entry ->
                val (key, value) = entry.split("=", limit = 2)

                if (value.startsWith("{") && value.endsWith("}")) {
                    key to value.removeSurrounding("{", "}").split(", ").associate { pair ->
                        val (mapKey, mapValue) = pair.split("=")
                        mapKey to mapValue
                    }
                } else key to value
            }

            configMap.forEach { (key, value) ->
                val debugOnly = DebugOnlyFactory.createDebugOnly(key)
                val typedValue = when (debugOnly.settings) {
                    is IntTag.IntTagOne -> value.toString().toBooleanStrict()
                    is IntTag.IntTagTwo -> value.toString().toInt()
                    is IntTag.IntTagThree -> value as Map<String, String>
                    is IntTag.IntTagFour -> value.toString()
                    else -> throw IllegalArgumentException("Unsupported remote config type: ${debugOnly.settings::class.simpleName}")
                }

                localConfigStorage.setConfigValueTyped(debugOnly, typedValue)
            }
        }
    }

    /**
     * Handle intent extras unless the build info check returns true.
     * Processes Appium test flags, power user IDs, and remote config values.
     */
    fun handleIntent(intent: Intent) {
        if (appBuildInfo.isRelease()) return

        // Apply all intent extras processing
        applyAppiumTestFlag(intent)
        applyPowerUserId(intent)
        applyRemoteConfigValues(intent)
    }
}
