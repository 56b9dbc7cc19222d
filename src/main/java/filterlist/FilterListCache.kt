package filterlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/*
Keeps filter lists in memory only, keyed by session. Nothing is persisted to storage, so the
cache does not survive process death.
 */
internal object FilterListCache {
    // Single-threaded view of the dispatcher, so all cache access is serialized.
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)

    private var currentSessionId: String? = null
    private var currentFilterList: FilterList? = null
    private val filterListsBySession: MutableMap<String, FilterList> = mutableMapOf()

    fun getFilterList(sessionId: String): FilterList? {
        // Blocks the caller until the single-threaded dispatcher runs the lookup. Unknown sessions
        // yield null.
        return runBlocking(dispatcher) {
            val filterLists = filterListsBySession
            filterLists[sessionId]
        }
    }

    /**
     * Each list saved for a session goes into the map, replacing any earlier one. Saves also
     * update the current fields.
     */
    fun saveFilterList(filterList: FilterList, sessionId: String) {
        runBlocking(dispatcher) {
            currentSessionId = sessionId
            currentFilterList = filterList
            val savedFilterList = filterListsBySession.get(sessionId)
            if (savedFilterList !== filterList) {
                filterListsBySession.put(sessionId, filterList)
            }
        }
    }
}
