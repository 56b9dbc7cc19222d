/*
 * Enables the auto-hide header only when ResourceFlags does not report a tablet and remote config
 * enables FeatureFlag.SerpAutoHideHeader; on tablets the config is not consulted.
 */
package ui.search

import android.content.res.Resources
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.search.util.ResourceFlags

class FeatureAvailabilityCheck(private val remoteConfig: DataLoader) {

    fun isFeatureEnabled(resources: Resources): Boolean =
        !ResourceFlags.isTablet(resources) && remoteConfig.isConfigEnabled(FeatureFlag.SerpAutoHideHeader)
}
