/*
 * Describes the navigation route to the deletion result screen. It names ResultFragment, supplies
 * the intent factory and passes Args as the route argument, and parse restores the same Args from
 * the destination's SavedStateHandle.
 */
package com.teldevo.feature.profile.settings.deleteaccount.result

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState
import app.config2.IntentFactory
import kotlinx.parcelize.Parcelize

class ResultScreenKey(
    private val args: Args,
    private val fragmentHolderActivityIntentFactory: IntentFactory,
) : BaseFragmentRoute() {

    @Parcelize
    data class Args(
        val isSuccessful: Boolean,
    ) : Parcelable

    override val fragmentClass = ResultFragment::class

    override val intentFactory: IntentFactory
        get() = fragmentHolderActivityIntentFactory

    override val argument: Args
        get() = args

    companion object {
        /**
         * ResultViewModel calls this at construction to read the success flag back.
         */
        fun parse(savedStateHandle: SavedStateHandle): Args =
            restoreFromSavedState(savedStateHandle)
    }
}
