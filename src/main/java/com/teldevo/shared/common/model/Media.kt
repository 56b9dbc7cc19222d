/*
 * Gives parcelable media subclasses a helper that turns a possibly partial URL into an absolute
 * one.
 */
package com.teldevo.shared.common.model

import android.os.Parcelable

private const val PROTOCOL_HTTP = "http"
private const val PROTOCOL_HTTPS = "https"

abstract class Media : Parcelable {

    protected fun processUrl(url: String?): String {
        return when {
            url.isNullOrBlank() -> ""
            url.startsWith("$PROTOCOL_HTTP://") || url.startsWith("$PROTOCOL_HTTPS://") -> url
            else -> "$PROTOCOL_HTTPS${if (url.contains("//")) ":" else "://"}$url"
        }
    }
}
