/*
 * Reports whether a Configuration is in night mode. It uses isNightModeActive on API 30 and above,
 * and masks the night bits of uiMode on older versions.
 */
package app.theme

import android.content.res.Configuration
import app.search.util.BuildVersionInteractor

fun Configuration.isNightMode(
    buildVersionInteractor: BuildVersionInteractor = BuildVersionInteractor(),
): Boolean {
    return if (buildVersionInteractor.sdkInt() >= 30) {
        isNightModeActive
    } else {
        val nightModeFlag = this.uiMode and Configuration.UI_MODE_NIGHT_MASK
        nightModeFlag == Configuration.UI_MODE_NIGHT_YES
    }
}
