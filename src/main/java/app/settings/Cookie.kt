/*
 * Parcelable description of one cookie: its name, title, storage kind, optional description and
 * optional ttl text.
 */
package app.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Cookie(
    val name: CookieName,
    val title: String,
    val storage: CookieStorage,
    val description: String?,
    val ttl: String?
) : Parcelable
