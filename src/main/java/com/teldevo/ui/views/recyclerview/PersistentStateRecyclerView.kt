/*
 * Keeps the RecyclerView's restored instance state so it can be applied right away or later.
 * onRestoreInstanceState stores the incoming state. It either applies the state at once or, when
 * restoration is delayed, waits for a caller to invoke restoreSavedState. restoreSavedState
 * applies the stored state now if a completed layout exists, or else on the next layout change.
 * Either path then drops the stored state when clearStateAfterRestoration is set.
 */
package com.teldevo.ui.views.recyclerview

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Persists RecyclerView scroll state that is configurable through
 * [statePersistenceEnabled] and [clearStateAfterRestoration].
 *
 * If [stateRestorationDelayed] is true, [onRestoreInstanceState] only keeps the state;
 * [restoreSavedState] applies it once the view is laid out.
 */
open class PersistentStateRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(
    context, attrs, defStyleAttr
) {
    var statePersistenceEnabled: Boolean = true
    var stateRestorationDelayed: Boolean = false
    var clearStateAfterRestoration: Boolean = true

    private var savedState: Parcelable? = null

    fun hasSavedState() = savedState != null

    /**
     * Clears the saved state if [clearStateAfterRestoration] is set to true.
     */
    private fun clearStateIfConfigured() {
        if (clearStateAfterRestoration) {
            clearSavedState()
        }
    }

    fun restoreSavedState() {
        if (!hasSavedState()) {
            return
        }

        // Until the view has a finished layout with no pending request, a one-shot layout-change
        // listener waits to apply the state.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself so the state is applied on one layout change
                    // only.
                    view.removeOnLayoutChangeListener(this)
                    // This calls RecyclerView's version and bypasses this class's override, which
                    // would otherwise store the state again. savedState is read at layout time, so
                    // clearing it in the meantime passes null.
                    super@PersistentStateRecyclerView.onRestoreInstanceState(savedState)
                    clearStateIfConfigured()
                }
            })
        } else {
            super.onRestoreInstanceState(savedState)
            clearStateIfConfigured()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // With persistence disabled nothing is kept, so a later restoreSavedState returns early,
        // but the non-delayed path below still applies the incoming state.
        savedState = if (statePersistenceEnabled) {
            state
        } else {
            null
        }

        if (stateRestorationDelayed) {
            // The superclass is still called, as View requires, but with null so that nothing is
            // applied yet.
            super.onRestoreInstanceState(null)
        } else {
            super.onRestoreInstanceState(state)
            clearStateIfConfigured()
        }
    }

    fun clearSavedState() {
        savedState = null
    }
}
