/*
 * Small helpers for a RecyclerView and its LinearLayoutManager.
 */
package app.ui.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun LinearLayoutManager.findFirstVisibleOrCompletelyPosition(): Int =
    findFirstCompletelyVisibleItemPosition().let {
        // NO_POSITION is -1, so any real index wins; otherwise the first partly visible item is
        // used.
        if (it > RecyclerView.NO_POSITION) it else findFirstVisibleItemPosition()
    }

fun RecyclerView.getLinearLayoutManager(): LinearLayoutManager? =
    layoutManager.let {
        if (it is LinearLayoutManager) it else null
    }
