package app.browser

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A page to open in the in-app browser, with the extra HTTP headers its first request sends.
 */
@Parcelize
data class BrowserLink(
    val uri: Uri,
    val headers: Map<String, String>,
) : Parcelable
