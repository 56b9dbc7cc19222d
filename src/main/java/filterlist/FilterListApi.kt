package filterlist

import kotlinx.coroutines.flow.SharedFlow

/**
 * One search session's filter list: [load] reads the search's filters once, [applyFreeText] reads
 * a text as filters on top of them; each change is [state] and goes out on [eventStream].
 */
interface FilterListApi {
    val eventStream: SharedFlow<FilterListEvent>

    val state: FilterList

    suspend fun load()

    suspend fun applyFreeText(freeText: String)
}
