/*
 * Persists the set of activated AB test names in the key-value store, with an empty set as the
 * declared default.
 */
package app.di

import app.storage.KeyValueStore
import app.storage.PreferenceProperty
import app.storage.StorageHolder

class AbTestsPreferences(storage: KeyValueStore) : StorageHolder(storage) {
    var activatedAbTest: Set<String> by PreferenceProperty(
        Set::class.java, storage, key = "atp_activated_ab_tests", defaultValue = emptySet<String>())
}
