/*
 * Gives the editor access to the map by SearchParamsKey. Plain keys act on one entry; multi keys
 * act on every entry whose name starts with the key's text, which covers the indexed entries.
 */
@file:JvmName("SearchParamsEditorKt")

package com.teldevo.shared.common.search

fun SearchParams.edit() = SearchParamsEditor(this)

internal fun Map<String, String>.get(key: SearchParamsKey): Map<String, String> {
    return if (!key.multi) {
        this[key.value]?.let { mapOf(key.value to it) } ?: emptyMap()
    } else {
        val values = mutableMapOf<String, String>()
        entries.forEach {
            // Prefix match, so any key beginning with this text is included, indexed or not.
            if (it.key.startsWith(key.value)) {
                values[it.key] = it.value
            }
        }
        values
    }
}

internal fun MutableMap<String, String>.remove(key: SearchParamsKey) {
    if (key.multi) {
        val multiEntriesKey = mutableMapOf<String, String>()
        // Matches are gathered first and removed afterwards, since deleting from the map while
        // iterating its entries would throw ConcurrentModificationException.
        entries.forEach {
            if (it.key.startsWith(key.value)) {
                multiEntriesKey[it.key] = it.value
            }
        }
        keys.removeAll(multiEntriesKey.keys)
    }
    remove(key.value)
}

internal fun MutableMap<String, String>.set(key: SearchParamsKey, value: String) {
    put(key.value, value)
}
