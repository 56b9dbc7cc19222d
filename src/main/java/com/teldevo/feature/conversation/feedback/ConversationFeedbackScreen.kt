/*
 * A navigation route that opens ConversationFeedbackFragment and carries the id of the message
 * receiving feedback as its argument. ConversationFeedbackViewModel reads the same Args back from
 * its SavedStateHandle through fromSavedState.
 */
package com.teldevo.feature.conversation.feedback

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState
import app.config2.IntentFactory
import kotlinx.parcelize.Parcelize

class ConversationFeedbackScreen(
    private val args: Args,
    override val intentFactory: IntentFactory,
) : BaseFragmentRoute() {

    @Parcelize
    data class Args(
        val messageId: String,
    ) : Parcelable

    companion object {
        /**
         * Called with the view model's SavedStateHandle, so Args must stay Parcelable.
         */
        fun fromSavedState(savedStateHandle: SavedStateHandle): Args {
            return restoreFromSavedState(savedStateHandle)
        }
    }

    override val fragmentClass = ConversationFeedbackFragment::class

    override val argument: Args
        get() = args
}
