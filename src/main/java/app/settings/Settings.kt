/*
 * Parcelable bundle of every parsed settings part, built from the settings response JSON by
 * toSettings, one field per part.
 */
package app.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Settings(
    val urls: UrlCollection,
    val country: Country,
    val language: Language,
    val currency: Currency,
    val clickIdLengths: ClickIdLengthCollection,
    val abValues: AbValueCollection,
    val remoteSettings: RemoteSettingCollection,
    val cookies: CookieCollection
) : Parcelable
