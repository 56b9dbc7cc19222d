/*
 * Forwards only user attributes whose value differs from the one last stored, saving each
 * forwarded value as JSON under its type's key. If the logged-in flag arrives with a value not
 * stored, all stored attributes are cleared first. Every attribute in that batch is then forwarded
 * again. Events and user ids pass straight through.
 */
package app.tracking2

import app.storage.KeyValueStore
import app.tracking.InternalEvent
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import app.tracking.attribute.AttributeValue
import app.tracking.attribute.TrackingParam
import app.tracking.attribute.UserAttribute
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class StoredAttributeTracker(
    actual: TrackingSink,
    private val storage: KeyValueStore,
    private val json: Json,
) : TrackingSink {
    private val delegate: TrackingSink = actual

    override fun track(event: InternalEvent, screen: TrackingScreen, params: TrackingParams) {
        delegate.track(event, screen, params)
    }

    override fun dispatch(attributes: List<UserAttribute>) {
        if (hasLoginChanged(attributes)) {
            clearStoredAttributes()
        }

        delegate.dispatch(filterNewAttributes(attributes))
    }

    override fun setUserId(userId: String) {
        delegate.setUserId(userId)
    }

    private fun hasLoginChanged(attributes: List<UserAttribute>): Boolean {
        // Also true when the logged-in flag has never been stored, as on the first dispatch. False
        // when the batch has no logged-in flag.
        return attributes.find { it.type == TrackingParam.FLAG_USER_LOGGED_IN }
            ?.let { !isAttributeStored(it) } ?: false
    }

    private fun filterNewAttributes(attributes: List<UserAttribute>): List<UserAttribute> {
        return buildList {
            for (attribute in attributes) {
                if (!isAttributeStored(attribute)) {
                    add(attribute)
                    // Stored as soon as it is added, so a later attribute of the same type in the
                    // same list is compared against this value.
                    storeAttribute(attribute)
                }
            }
        }
    }

    private fun isAttributeStored(attribute: UserAttribute): Boolean {
        // Compares the decoded AttributeValue with attribute.value using equals. A missing key or
        // a null stored string gives false.
        if (storage.contains(attribute.type.key())) {
            return storage.get(String::class.java, attribute.type.key())?.let { stored ->
                json.decodeFromString<AttributeValue>(stored as String)
            } == attribute.value
        }

        return false
    }

    private fun storeAttribute(attribute: UserAttribute) {
        val attributeValue = json.encodeToString(attribute.value)

        storage.put(attribute.type.key(), attributeValue)
    }

    private fun clearStoredAttributes() {
        TrackingParam.values().forEach { param ->
            storage.remove(param.key())
        }
    }
}
