/*
 * Holds the user's region choices, meaning country, language and currency, all nullable with null
 * defaults, plus two fortune banner flags defaulting to false, each stored under its own short key
 * in user settings.
 */
package app.di

import app.storage.PreferenceProperty
import app.storage.StorageHolder
import app.storage.UserSettings

class RegionPreferences(storage: UserSettings) : StorageHolder(storage) {

    var country: String? by PreferenceProperty(
        String::class.java, storage, key = "cou", defaultValue = null)
    var language: String? by PreferenceProperty(
        String::class.java, storage, key = "lan", defaultValue = null)
    var currency: String? by PreferenceProperty(
        String::class.java, storage, key = "cur", defaultValue = null)
    /**
     * javaObjectType passes the boxed Boolean class to the delegate.
     */
    var isFortuneBannerDismissed: Boolean by PreferenceProperty(
        Boolean::class.javaObjectType, storage, key = "fortune_banner_dismissed", defaultValue = false)
    var isFortuneBannerViewed: Boolean by PreferenceProperty(
        Boolean::class.javaObjectType, storage, key = "fortune_banner_viewed", defaultValue = false)
}
