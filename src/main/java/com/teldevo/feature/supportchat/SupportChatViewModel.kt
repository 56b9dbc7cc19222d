/*
 * Runs the support chat screen. It keeps the chat state in saved state, merges conversation events
 * into that state through a reducer, and turns user actions into provider calls, analytics and
 * navigation routes. On creation it opens the conversation for the offer in the screen arguments
 * and starts message processing. It also starts collectors for conversation events and for its own
 * state. The nested state and message classes write and read their parcel fields by hand, in
 * matching order, so the state can be kept through savedParcelable.
 */
package com.teldevo.feature.supportchat

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.args.JmOfferArgs
import app.chat.SupportChatTrackerFactory
import app.chat.SupportConversationProvider
import app.screen.BaseEvent
import app.screen.NavViewModel
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.routes.CustomerSupportRouteProvider
import support.conversation.message.SupportConversationUserMessage as ConversationUserMessage
import support.conversation.message.FeedbackSuggestion
import support.conversation.message.FeedbackType
import support.conversation.message.Message2 as Message
import support.conversation.message.SupportMessage

class SupportChatViewModel(
    private val supportConversationProvider: SupportConversationProvider,
    private val stateInteractor: ChatStateReducer,
    private val customerSupportNavigationHelper: CustomerSupportRouteProvider,
    private val openContactFormRouteFactory: JmOfferArgs,
    supportChatAnalyticsFactory: SupportChatTrackerFactory,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    override val trackingState = TrackingScreen.SUPPORT_CHAT.remember()

    override val logger = SupportChatErrorCategory.chat

    /**
     * Starts from the reducer's initial state when nothing is saved. Every change goes through a
     * stateInteractor function inside update, so updates from the event collector and from user
     * actions apply atomically and none overwrites another.
     */
    private val _state: MutableStateFlow<SupportChatState> by savedParcelable(stateInteractor.initialState())
    val stateFlow: StateFlow<SupportChatState> = _state.asStateFlow()

    private val args = SupportChatScreenFactory.create(savedStateHandle)
    /**
     * Analytics are bound to the same tracking screen that trackingState uses, so every tracked
     * chat event is reported against the support chat screen.
     */
    private val analytics = supportChatAnalyticsFactory.create(trackingState.trackingScreen)

    /**
     * Starts four independent coroutines, so opening the conversation, processing messages and the
     * two collectors run concurrently without a fixed order between them.
     */
    init {
        launch { supportConversationProvider.openConversation(args.offerId) }
        launch { supportConversationProvider.processMessages() }
        launch {
            // Runs on every distinct state emission, including input edits, and each run rescans
            // the whole message list.
            stateFlow.collect { state ->
                handleMessages(state.messages)
            }
        }
        launch {
            // Each communication from the provider is folded into the latest state by
            // withConversation.
            supportConversationProvider.observeEvents().collect { communication ->
                _state.update { stateInteractor.withConversation(it, communication) }
            }
        }
    }

    override fun onEventReceived(event: BaseEvent) {
        // GoBack is only tracked here. Events that are neither GoBack nor a SupportChatAction fall
        // through the when and are ignored.
        when (event) {
            is NavViewModel.NavigationEvent.GoBack -> analytics.trackCloseChat()
            is SupportChatAction -> handleChatAction(event)
        }
    }

    private fun handleChatAction(action: SupportChatAction) {
        when (action) {
            is SupportChatAction.StartNewChat -> launch {
                // StartNewChat and ClearChat both just refresh the provider; they differ only in
                // which event is tracked.
                supportConversationProvider.refresh()
                analytics.trackNewChat()
            }

            is SupportChatAction.ClearChat -> launch {
                supportConversationProvider.refresh()
                analytics.trackClearChat()
            }

            is SupportChatAction.InputChange -> _state.update {
                stateInteractor.withInput(it, action.input)
            }

            is SupportChatAction.Send -> launch {
                // The text is read before the input is cleared on the next line. Reading it
                // afterwards would send an empty string.
                val message = ConversationUserMessage(value = stateFlow.value.input)
                _state.update { state -> stateInteractor.withInput(state, "") }
                supportConversationProvider.sendMessage(message)
                analytics.trackSendMessage(message)
            }

            is SupportChatAction.SuggestionClick -> launch {
                // Keeps only suggestions whose id matches. If none match, the message is still
                // sent, with an empty suggestion list and no resolution tracking.
                val suggestions = stateFlow.value.suggestions.filter { it.id == action.id }
                handleFeedbackResponse(suggestions)
                val message = ConversationUserMessage(
                    value = action.message,
                    suggestions = suggestions,
                )
                supportConversationProvider.sendMessage(message)
                analytics.trackSuggestedMessage(message)
            }

            is SupportChatAction.MessageActionClick -> {
                when (action.id) {
                    ChatActionType.MESSAGE -> {
                        analytics.trackContactForm()
                        // The contact form route is built from the screen arguments, not from chat
                        // state.
                        emitRoute(
                            openContactFormRouteFactory.createRoute(
                                JmOfferArgs.Arguments(
                                    niceId = args.niceId,
                                    offerIdForDetails = args.offerIdForDetails,
                                    searchParams = args.searchParams,
                                    isJmOffer = args.isJmOffer
                                )
                            )
                        )
                    }

                    ChatActionType.OTHER -> launch {
                        analytics.trackContactSupport()
                        emitRoute(customerSupportNavigationHelper.openCustomerSupport())
                    }
                }
            }

            is SupportChatAction.ErrorRetryClick -> {
                // A retry only works when the message id exists and its raw message is a user
                // message. Otherwise the action returns silently. When it works, the same message
                // object is sent again.
                val source = stateFlow.value.messages
                    .firstOrNull { it.id == action.messageId }
                    ?.rawSupportMessage as? ConversationUserMessage
                    ?: return

                launch { supportConversationProvider.sendMessage(source) }
            }
        }
    }

    private fun handleFeedbackResponse(suggestions: List<SupportMessage>) {
        // Only the first feedback suggestion counts. YES is tracked as success and any other type
        // as failure. With no feedback suggestion, nothing is tracked.
        suggestions.filterIsInstance<FeedbackSuggestion>()
            .firstOrNull()
            ?.also {
                when (it.type) {
                    FeedbackType.YES -> analytics.trackResolutionSuccess()
                    else -> analytics.trackResolutionFailure()
                }
            }
    }

    private fun handleMessages(messages: List<SupportChatMessage>) {
        messages.forEach { message ->
            if (message.type == MessageType.AGENT_FORM) {
                // The raw message may be null, because SupportChatMessage defaults it to null.
                analytics.trackAgentEscalation(message.rawSupportMessage)
            }
            if (message.type == MessageType.CHAT_CLOSED) {
                analytics.trackChatEnded()
            }
        }
    }

    /**
     * These are the UI events this screen handles. handleChatAction's when covers every subclass,
     * so adding one forces a new branch there.
     */
    sealed class SupportChatAction : BaseEvent() {
        data object ClearChat : SupportChatAction()

        data class ErrorRetryClick(val messageId: String) : SupportChatAction()

        data class InputChange(val input: String) : SupportChatAction()
        data class MessageActionClick(val id: ChatActionType) : SupportChatAction()
        data object Send : SupportChatAction()
        data object StartNewChat : SupportChatAction()
        data class SuggestionClick(val id: String, val message: String) : SupportChatAction()
    }

    enum class ChatActionType(val id: String) {
        MESSAGE("action_send_message"), OTHER("action_other_options");

        companion object {
            /**
             * Maps an action id string to its entry; for example, "action_other_options" gives
             * OTHER. An unknown id throws IllegalArgumentException instead of returning null.
             */
            fun fromActionId(id: String): ChatActionType {
                return entries.firstOrNull { it.id == id }
                    ?: throw IllegalArgumentException("Unknown id: $id")
            }
        }
    }

    data class SupportChatState(
        val messages: List<SupportChatMessage> = emptyList(),
        val suggestions: List<SupportMessage> = emptyList(),
        val input: String = "",
        val isSendEnabled: Boolean = false,
        val isInputAvailable: Boolean = true,
    ) : Parcelable {
        companion object {
            @Suppress("PrivatePropertyName")
            @JvmField
            val CREATOR = object : Parcelable.Creator<SupportChatState> {
                // Reads fields in exactly the order writeToParcel writes them: message count and
                // messages, suggestion count and suggestions, input, then the two flags.
                override fun createFromParcel(parcel: Parcel) = SupportChatState(
                    messages = buildList<SupportChatMessage> {
                        repeat(parcel.readInt()) {
                            SupportChatMessage.CREATOR.createFromParcel(parcel)
                                .also { add(it) }
                        }
                    },
                    suggestions = buildList<SupportMessage> {
                        repeat(parcel.readInt()) {
                            // A null result is skipped, so the list can come out shorter than the
                            // count that was read.
                            parcel.readParcelable<SupportMessage>(SupportChatState::class.java.classLoader)
                                ?.also { add(it) }
                        }
                    },
                    input = parcel.readString()!!,
                    isSendEnabled = parcel.readInt() != 0,
                    isInputAvailable = parcel.readInt() != 0,
                )

                override fun newArray(size: Int) = arrayOfNulls<SupportChatState?>(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The size prefix tells the reader how many items follow. For example, two messages
            // write 2, then each message's four fields.
            dest.writeInt(messages.size)
            messages.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(suggestions.size)
            // Suggestions go through writeParcelable, which records each item's class so
            // readParcelable can rebuild the concrete SupportMessage type.
            suggestions.forEach { dest.writeParcelable(it, flags) }
            dest.writeString(input)
            dest.writeInt(if (isSendEnabled) 1 else 0)
            dest.writeInt(if (isInputAvailable) 1 else 0)
        }
    }

    data class SupportChatMessage(
        val id: String,
        val type: MessageType,
        val value: String = "",
        val rawSupportMessage: Message? = null,
    ) : Parcelable {
        companion object {
            @Suppress("PrivatePropertyName")
            @JvmField
            val CREATOR = object : Parcelable.Creator<SupportChatMessage> {
                override fun createFromParcel(parcel: Parcel) = SupportChatMessage(
                    id = parcel.readString()!!,
                    type = MessageType.valueOf(parcel.readString()!!),
                    value = parcel.readString()!!,
                    rawSupportMessage = parcel.readParcelable(SupportChatMessage::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<SupportChatMessage?>(size)
            }
        }

        override fun describeContents() = 0
        /**
         * Must stay in the order CREATOR reads: id, type name, value, then rawSupportMessage.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Id and value are non-null Strings, so the !! reads in CREATOR hold for parcels
            // written here.
            dest.writeString(id)
            dest.writeString(type.name)
            dest.writeString(value)
            dest.writeParcelable(rawSupportMessage, flags)
        }
    }

    /**
     * Entry names are written into parcels, and handleMessages reacts only to AGENT_FORM and
     * CHAT_CLOSED.
     */
    enum class MessageType {
        HEADER,
        USER,
        PARTNER,
        FEEDBACK,
        INTRO,
        THANK_YOU_FOR_FEEDBACK,
        AGENT_FORM,
        ERROR,
        LOADING,
        CHAT_CLOSED,
        THANK_YOU_FOR_FEEDBACK_WITH_HELP,
        FINDING_AGENT,
        AGENT_AVAILABLE,
        AGENT_NOT_AVAILABLE
    }
}
