/*
 * Holds the state given to onRestoreInstanceState so it can be applied later through restoreState.
 * When stateRestorationDelayed is set, the superclass receives null and the held state waits for
 * restoreState. restoreState applies it at once when the view is laid out with no layout pending,
 * otherwise on the next layout change. clearStateAfterRestoration drops the held state after each
 * application, and statePersistenceEnabled false keeps nothing.
 */
package com.teldevo.shared.view.android

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class PersistentStateRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    private var savedState: Parcelable? = null

    var statePersistenceEnabled: Boolean = true

    var stateRestorationDelayed: Boolean = false

    var clearStateAfterRestoration: Boolean = true

    private fun clearStateIfNeeded() {
        if (clearStateAfterRestoration) {
            clearState()
        }
    }

    fun clearState() {
        savedState = null
    }

    fun hasSavedState(): Boolean {
        return savedState != null
    }

    fun restoreState() {
        if (hasSavedState()) {
            if (isLaidOut && !isLayoutRequested) {
                restoreSuperState(savedState)
                clearStateIfNeeded()
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                    ) {
                        // The listener removes itself first so the restore happens on one layout
                        // change only.
                        view.removeOnLayoutChangeListener(this)
                        // savedState is read when the layout changes, so a clearState call in
                        // between passes null to the superclass.
                        restoreSuperState(savedState)
                        clearStateIfNeeded()
                    }
                })
            }
        }
    }

    private fun restoreSuperState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        savedState = if (statePersistenceEnabled) parcelable else null
        if (stateRestorationDelayed) {
            super.onRestoreInstanceState(null)
        } else {
            super.onRestoreInstanceState(parcelable)
            clearStateIfNeeded()
        }
    }
}
