/*
 * Base for Parcelable media, with a helper that turns URLs into absolute http or https form.
 */
package com.teldevo.data.models

import android.os.Parcelable

private const val PROTOCOL_HTTP = "http"
private const val PROTOCOL_HTTPS = "https"

@Suppress("PublicApiImplicitType")
abstract class Media : Parcelable {

    protected fun processUrl(url: String?): String {

        return when {

            url.isNullOrBlank() -> ""

            url.startsWith("$PROTOCOL_HTTP://") || url.startsWith("$PROTOCOL_HTTPS://") -> url

            else -> "$PROTOCOL_HTTPS${if (url.startsWith("//")) ":" else "://"}$url"
        }
    }
}
