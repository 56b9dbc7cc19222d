/*
 * Wraps a context so that resources, assets and layout inflaters obtained through it see a uiMode
 * forced to night or day. The override Configuration and the themed context are both lazy, so
 * neither is built until getResources or getAssets is first called. themedContext reads
 * overrideConfiguration, which fixes their build order.
 */
package app.theme

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.view.LayoutInflater

/**
 * The purpose of this class is to force a specific theme for views, that's initialised using this context.
 */
class ThemeOverrideContext(forceTheme: ForceTheme, baseContext: Context) : ContextWrapper(baseContext) {
    /**
     * Forced theme.
     */
    enum class ForceTheme {
        /**
         * FOLLOW_APP_SETTINGS leaves the base uiMode unchanged, so the override configuration
         * matches the base context's configuration.
         */
        FORCE_DARK, FORCE_LIGHT, FOLLOW_APP_SETTINGS
    }

    private val overrideConfiguration by lazy {
        // The constructor parameters are captured here and only read on first access.
        createOverrideConfiguration(baseContext, forceTheme)
    }

    private val themedContext by lazy {
        createThemedContext(baseContext, this)
    }

    private fun createOverrideConfiguration(baseContext: Context, forceTheme: ForceTheme): Configuration {
        return Configuration(baseContext.getResources().getConfiguration()).apply {
            var uiMode = baseContext.resources.configuration.uiMode
            when (forceTheme) {
                // First clears the night bits, then sets NIGHT_YES, keeping the other uiMode bits
                // such as the UI mode type. For example, TYPE_NORMAL with NIGHT_NO becomes
                // TYPE_NORMAL with NIGHT_YES.
                ForceTheme.FORCE_DARK -> uiMode = uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or Configuration.UI_MODE_NIGHT_YES
                ForceTheme.FORCE_LIGHT -> uiMode = uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or Configuration.UI_MODE_NIGHT_NO
                ForceTheme.FOLLOW_APP_SETTINGS -> {
                }
            }
            this.uiMode = uiMode
        }
    }

    private fun createThemedContext(baseContext: Context, overrideContext: ThemeOverrideContext): Context {
        // createConfigurationContext returns a context whose resources use the overridden uiMode,
        // so themed resource lookups resolve night or day qualifiers.
        val newContext = baseContext.createConfigurationContext(overrideContext.overrideConfiguration)
        Resources(
                newContext.resources.assets,
                newContext.resources.displayMetrics,
                overrideContext.overrideConfiguration
        )
        return newContext;
    }

    override fun getAssets(): AssetManager {
        // Serves assets from the themed context instead of the base context, keeping them
        // consistent with getResources.
        return themedContext.resources.assets
    }

    override fun getResources(): Resources {
        return themedContext.resources
    }

    override fun getSystemService(name: String): Any? {
        return if (Context.LAYOUT_INFLATER_SERVICE == name) {
            val original = super.getSystemService(name) as LayoutInflater
            // Cloning the inflater into this context makes inflated views receive this wrapper,
            // and with it the overridden resources.
            original.cloneInContext(this)
        } else {
            super.getSystemService(name)
        }
    }
}
