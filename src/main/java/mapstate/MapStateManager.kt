package mapstate

import android.content.Intent
import android.os.Bundle
import app.maplist.MapListManager

/**
 * Keeps the wish-list map's selected offer across a recreation: save stores the stable id of the
 * offer at the selected index, restore reads it back into stateId, which the map controller turns
 * into a position once the offers are loaded. -1 means no offer to restore.
 */
class MapStateManager(private val mapListManager: MapListManager) {

    var stateId: Long = NO_ID
        private set

    /**
     * The saved state wins over the intent's extras; with neither, stateId stays -1.
     */
    fun restore(intent: Intent, savedInstanceState: Bundle?) {
        stateId = (savedInstanceState ?: intent.extras)?.getLong(KEY_SELECTED_ID, NO_ID) ?: NO_ID
    }

    /**
     * An index outside the current list saves nothing.
     */
    fun save(outState: Bundle, selectedIndex: Int) {
        mapListManager.getItemAt(selectedIndex)?.let { outState.putLong(KEY_SELECTED_ID, it.id) }
    }

    companion object {
        private const val KEY_SELECTED_ID = "map_selected_item_id"
        private const val NO_ID = -1L
    }
}
