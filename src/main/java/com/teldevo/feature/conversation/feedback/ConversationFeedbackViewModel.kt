/*
 * Runs a one-field feedback form for a single message. Each input change rebuilds the Form
 * content, and Submit takes the non-blank text, switches the screen to Idle and sends the text
 * through ConversationListController in a coroutine. State lives in a MutableStateFlow registered
 * for saved-state restoration and is exposed read-only as state. Close emits a back route.
 */
package com.teldevo.feature.conversation.feedback

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.chat2.ConversationListController
import app.context.toBroadcastFlow
import app.errors2.HtgErrorSubCategory
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking
import app.tracking.Tracker
import com.teldevo.feature.conversation.ConversationErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.routes.BackRoute

class ConversationFeedbackViewModel(
    override var tracker: Tracker,
    private val conversationProvider: ConversationListController,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    override val logger: HtgErrorSubCategory = ConversationErrorCategory.feedback

    /**
     * State and FormContent are Parcelable so this flow can be kept under the given saved-state
     * key.
     */
    private val _state = MutableStateFlow(State()).restoreStateFlow("conversation_feedback_view_model_state")

    val state = _state.toBroadcastFlow()

    override val trackingState: ScreenTracking = TrackingScreen.CONVERSATION_FEEDBACK.remember()

    private val args: ConversationFeedbackScreen.Args = ConversationFeedbackScreen.fromSavedState(savedStateHandle)

    override fun onEventReceived(event: BaseEvent) {
        when (event) {
            is Event.Close -> emitRoute(BackRoute())

            is Event.InputChange -> updateInput(event.input)

            is Event.Submit -> {
                val content = state.value.content
                // Once a submit has set content to Idle, later Submit events return here, so one
                // form sends at most once.
                if (content !is FormContent.Form) return
                if (content.input.isBlank()) return
                // The text is copied before updateInput("") clears it. The Idle update then
                // replaces the cleared Form, so the screen ends in Idle.
                val message = content.input
                updateInput("")
                _state.update { it.withContent(FormContent.Idle) }
                // State is already Idle before the send starts, so the screen does not wait on its
                // result.
                launch { conversationProvider.sendFeedback(args.messageId, message) }
            }
        }
    }

    private fun updateInput(input: String) {
        // The send flag follows the input: "  " gives Form("  ", false), while "hi" gives
        // Form("hi", true).
        _state.update { it.withContent(FormContent.Form(input, input.isNotBlank())) }
    }

    sealed class Event : BaseEvent() {
        data class InputChange(val input: String) : Event()
        object Submit : Event()
        object Close : Event()
    }

    @Parcelize
    data class State(
        val content: FormContent = FormContent.Form(""),
    ) : Parcelable {
        fun withContent(content: FormContent): State = copy(content = content)
    }

    sealed class FormContent : Parcelable {
        @Parcelize
        object Idle : FormContent()

        @Parcelize
        data class Form(
            val input: String,
            val isSendEnabled: Boolean = false,
        ) : FormContent()
    }
}
