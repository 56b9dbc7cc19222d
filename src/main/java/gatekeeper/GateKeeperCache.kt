package gatekeeper

import java.util.concurrent.ConcurrentHashMap

/**
 * Thread-safe in-memory cache for gateKeepers.
 *
 * Uses a [ConcurrentHashMap]. The outer key is the appId
 * and the inner map stores gateKeeper entries keyed by their name.
 *
 * Data for an appId is overwritten on each call to [setGateKeepers].
 */
class GateKeeperCache {
    private val cache = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    /**
     * Returns cached gateKeepers for the given appId, or null if nothing has been cached yet.
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val gateKeepers = cache[appId] ?: return null
        // Returns a new list, so later setGateKeepers calls won't change it. Its order follows the
        // map, not the stored input list.
        return gateKeepers.map { it.value }
    }

    /**
     * Stores the full list of gateKeepers for the given appId.
     * Any previously cached gateKeepers for this appId are replaced entirely.
     */
    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val map = ConcurrentHashMap<String, GateKeeper>()
        // Duplicate names keep the last entry. The map is filled before it is published, so
        // readers never see a partial set.
        gateKeeperList.forEach { map[it.name] = it }
        cache[appId] = map
    }
}
