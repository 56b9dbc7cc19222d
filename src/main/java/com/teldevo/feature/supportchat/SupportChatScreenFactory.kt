/*
 * Route that opens SupportChatFragment with an OfferDetailsArgs argument. Its create function
 * rebuilds that argument from a SavedStateHandle through restoreFromSavedState.
 */
package com.teldevo.feature.supportchat

import androidx.lifecycle.SavedStateHandle
import app.args.OfferDetailsNav
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState
import app.config2.IntentFactory

class SupportChatScreenFactory(
    override val argument: OfferDetailsNav.OfferDetailsArgs,
    override val intentFactory: IntentFactory
) : BaseFragmentRoute() {

    override val fragmentClass = SupportChatFragment::class

    companion object {
        fun create(savedStateHandle: SavedStateHandle): OfferDetailsNav.OfferDetailsArgs =
            restoreFromSavedState(savedStateHandle)
    }
}
