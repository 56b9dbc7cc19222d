/*
 * Stores config overrides and debug switches in LocalConfigStorage. Each flag is keyed by the name
 * UrlTransformer produces for it, so reads and writes of the same flag use the same key.
 */
package app.config

import app.debugutil.SettingsProvider
import app.di.UrlTransformer
import app.storage.PreferenceProperty
import app.storage.StorageHolder
import kotlin.reflect.KClass

class RemoteConfigStorage(
    private val remoteConfigNameResolver: UrlTransformer,
    storage: LocalConfigStorage,
) : StorageHolder(storage) {

    /**
     * javaObjectType gives the boxed class, for example java.lang.Integer for Int, as the type
     * passed to storage.get.
     */
    fun getConfigValue(remoteConfigId: SettingsProvider, kotlinClass: KClass<*>): Any? =
        storage.get(
            kotlinClass.javaObjectType,
            remoteConfigNameResolver.transform(remoteConfigId)
        )

    fun setConfigValue(remoteConfigId: SettingsProvider, value: Any) =
        storage.put(remoteConfigNameResolver.transform(remoteConfigId), value)

    /**
     * Only Boolean, String, Int and Map values are written; a value of any other type, such as
     * Long, is silently dropped.
     */
    fun setConfigValueTyped(remoteConfigId: SettingsProvider, value: Any) {
        when (value) {
            is Boolean -> setConfigValue(remoteConfigId, value)
            is String -> setConfigValue(remoteConfigId, value)
            is Int -> setConfigValue(remoteConfigId, value)
            is Map<*, *> -> setConfigValue(remoteConfigId, value)
        }
    }

    var powerUserId by PreferenceProperty(String::class.java, storage, PREF_POWER_USER, "")

    fun clearPowerUserId() {
        storage.remove(PREF_POWER_USER)
    }

    /**
     * Removes every stored key that begins with app_ and leaves other keys, such as power_user_id,
     * in place.
     */
    fun clearAppKeys() {
        val allAppKeys = storage.getAll().keys.filter { it.startsWith("app_") }
        allAppKeys.forEach {
            storage.remove(it)
        }
    }

    /**
     * Both switches read as false while unset.
     */
    var isBookingConfirmationEnabled by PreferenceProperty(Boolean::class.javaObjectType, storage, "booking", false)

    var isSignOutUserEnabled by PreferenceProperty(Boolean::class.javaObjectType, storage, "logout", false)

    private companion object {
        private const val PREF_POWER_USER = "power_user_id"
    }
}
