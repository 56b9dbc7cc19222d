package state

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a list's scroll state across a saved instance state: the layout manager's state is put
 * into the bundle on save and handed back to the layout manager on restore.
 */
class PersistentStateHelper(private val recyclerView: RecyclerView) {

    fun saveState(outState: Bundle) {
        recyclerView.layoutManager?.onSaveInstanceState()?.let { outState.putParcelable(KEY_LIST_STATE, it) }
    }

    fun restoreState(savedInstanceState: Bundle?) {
        val state = savedInstanceState?.let { BundleCompat.getParcelable(it, KEY_LIST_STATE, Parcelable::class.java) }
        state?.let { recyclerView.layoutManager?.onRestoreInstanceState(it) }
    }

    private companion object {
        const val KEY_LIST_STATE = "persistent_list_state"
    }
}
