/*
 * Keeps the free-text filter input and its selected values for one search session in a key-value
 * store, and drops them when a different session id arrives. Every public getter and setter first
 * calls resetIfSessionChanged, so reads never return input or selections left from another
 * session, and writes are stored under the id just given. Each value sits under its own key in
 * storage through a PreferenceProperty delegate.
 */
package app.filters

import app.storage.KeyValueStore
import app.storage.PreferenceProperty
import app.storage.StorageHolder
import com.teldevo.shared.common.model.SharedDataId

class SearchSessionState(storage: KeyValueStore) : StorageHolder(storage) {

    companion object

    /**
     * Null until the first getter or setter call stores an id; that first call clears nothing.
     */
    private var searchSessionId: String? by PreferenceProperty(
        String::class.java,
        storage,
        "sss_search_session_id",
        null
    )

    private var freeTextFilterInput: String by PreferenceProperty(
        String::class.java,
        storage,
        "sss_free_text_filter_input",
        ""
    )

    private var freeTextSelections: Set<String> by PreferenceProperty(
        Set::class.java,
        storage,
        "sss_free_text_selections",
        setOf()
    )

    /**
     * When a stored session id differs from id, clears input and selections and stores the new id.
     * With no stored id, id is stored and nothing is cleared.
     */
    private fun resetIfSessionChanged(id: SharedDataId) {
        val sessionId = searchSessionId
        if (sessionId == null) {
            searchSessionId = id.id
        } else if (id != SharedDataId(sessionId)) {
            freeTextFilterInput = ""
            freeTextSelections = setOf()
            searchSessionId = id.id
        }
    }

    fun getFilterInputFor(id: SharedDataId): String {
        resetIfSessionChanged(id)
        return freeTextFilterInput
    }

    fun getSelectionsFor(id: SharedDataId): Set<String> {
        resetIfSessionChanged(id)
        return freeTextSelections
    }

    fun setFilterInputFor(id: SharedDataId, input: String) {
        resetIfSessionChanged(id)
        freeTextFilterInput = input
    }

    fun setSelectionsFor(id: SharedDataId, selections: Set<String>) {
        resetIfSessionChanged(id)
        freeTextSelections = selections
    }
}
