/*
 * Builds a user agent string by filling the supplied format, in order, with the device name,
 * screen pixel and dp sizes, OS release, app version name and code, and an encoded install id.
 */
package app.state

import android.content.Context
import android.os.Build
import app.search.util.Base64Codec
import app.search.util.ScreenMetrics
import app.util2.BuildInfo
import app.util2.DeviceUtils

class UserAgent(
    private val context: Context,
    private val appState: AppPersistentState,
    private val userAgentFormat: String,
) {
    /**
     * The encoded install id is computed once on first use and reused by every later call.
     */
    private val userAgentLazy = lazy { Base64Codec.encodeSha256Base64(appState.installId) }

    fun buildUserAgent(): String {
        return String.format(
            userAgentFormat,
            DeviceUtils.getDeviceName(),
            ScreenMetrics.getPixelSizeString(context),
            ScreenMetrics.getDpSizeString(context),
            Build.VERSION.RELEASE,
            BuildInfo.getVersionName(),
            BuildInfo.getVersionCode(),
            getUserAgent()
        )
    }

    fun getUserAgent() = userAgentLazy.value
}
