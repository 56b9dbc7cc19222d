/*
 * Turns a settings provider into the entry name of the Android resource whose id its settings
 * hold.
 */
package app.di

import android.content.Context
import app.debugutil.SettingsProvider

class ContextResourceNameResolver(private val context: Context) : UrlTransformer {

    override fun transform(remoteConfigId: SettingsProvider): String {
        return context.resources.getResourceEntryName(remoteConfigId.settings.resourceId)
    }
}
