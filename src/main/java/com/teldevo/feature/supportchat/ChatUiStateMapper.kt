/*
 * Maps the reducer's SupportChatState onto the screen's SupportChatScreenState during composition.
 * Each SupportChatMessage becomes exactly one UI item chosen by its MessageType. User, partner and
 * error items can show the message's own text; several other types show a string looked up by
 * resource id; header, loading and divider items carry only their id. The input text and the send
 * and availability flags are copied through as they are, and each quick-reply suggestion becomes a
 * labelled ChatSuggestion. Nothing is kept between calls, so the result depends only on the state
 * passed in.
 */
package com.teldevo.feature.supportchat

import androidx.compose.runtime.Composable
import app.chat.ChatPartnerItem
import app.chat.ChatSuggestion
import app.chat.DividerItem
import app.chat.ErrorMessage
import app.chat.HeaderItem
import app.chat.PartnerMessage
import app.chat.PartnerMessageActions
import app.chat.SupportChatScreenState
import app.chat.UserMessage
import app.resources.StringResourceIds
import app.theme2.getString
import app.ui.material.IconDrawables
import com.teldevo.R
import support.conversation.message.FeedbackSuggestion
import support.conversation.message.FeedbackType
import support.conversation.message.IntroSuggestion
import support.conversation.message.IntroType
import support.conversation.message.SupportMessage
import com.teldevo.feature.supportchat.SupportChatViewModel.ChatActionType
import com.teldevo.feature.supportchat.SupportChatViewModel.MessageType
import com.teldevo.feature.supportchat.SupportChatViewModel.SupportChatState

/**
 * Holds no fields; every call maps the given state afresh.
 */
class ChatUiStateMapper {

    @Composable
    fun toUiState(state: SupportChatState): SupportChatScreenState =
        SupportChatScreenState(
            messages = state.messages.map { message ->
                when (message.type) {
                    MessageType.HEADER -> HeaderItem(message.id)

                    MessageType.USER -> UserMessage(
                        messageId = message.id,
                        text = message.value,
                    )

                    MessageType.PARTNER -> PartnerMessage(
                        id = message.id,
                        text = message.value,
                    )

                    // Feedback and intro items ignore the message value and show a fixed resource
                    // string.
                    MessageType.FEEDBACK ->
                        PartnerMessage(
                            id = message.id,
                            text = getString(StringResourceIds.app_support_chat_feedback_message),
                        )

                    MessageType.INTRO ->
                        PartnerMessage(
                            id = message.id,
                            text = getString(StringResourceIds.app_support_chat_intro_message),
                        )

                    MessageType.THANK_YOU_FOR_FEEDBACK -> PartnerMessage(
                        id = message.id,
                        text = getString(StringResourceIds.app_support_chat_feedback_thank_you),
                    )

                    // The error item's own value is shown if it has any non-blank text. Otherwise
                    // the generic error string is used. The action label is always the fixed error
                    // button string.
                    MessageType.ERROR -> ErrorMessage(
                        messageId = message.id,
                        text = message.value.ifBlank {
                            getString(StringResourceIds.app_support_chat_error_generic_message)
                        },
                        actionLabel = getString(StringResourceIds.app_support_chat_error_button_label),
                    )

                    // Loading shows a partner-side item with no text; only the id is carried over.
                    MessageType.LOADING -> ChatPartnerItem(
                        messageId = message.id,
                    )

                    // A closed chat becomes a divider, not a message bubble.
                    MessageType.CHAT_CLOSED -> DividerItem(message.id)
                    // Both action ids come from ChatActionType, so whatever handles an action tap
                    // must compare against ChatActionType.MESSAGE.id and ChatActionType.OTHER.id.
                    // The envelope action comes first and the telephone action second.
                    MessageType.AGENT_FORM -> {
                        PartnerMessage(
                            id = message.id,
                            text = getString(StringResourceIds.app_support_chat_agent_escalation_message),
                            actions = listOf(
                                PartnerMessageActions(
                                    id = ChatActionType.MESSAGE.id,
                                    icon = IconDrawables.of(R.drawable.ic_envelope_close),
                                    label = getString(StringResourceIds.app_support_chat_agent_escalation_message_action),
                                ),
                                PartnerMessageActions(
                                    id = ChatActionType.OTHER.id,
                                    icon = IconDrawables.of(R.drawable.ic_telephone),
                                    label = getString(StringResourceIds.app_support_chat_agent_escalation_other_action),
                                ),
                            ),
                        )
                    }

                    // Shows the same thank-you string as THANK_YOU_FOR_FEEDBACK. The reducer turns
                    // this static message type into an agent form item instead.
                    MessageType.THANK_YOU_FOR_FEEDBACK_WITH_HELP -> PartnerMessage(
                        id = message.id,
                        text = getString(StringResourceIds.app_support_chat_feedback_thank_you),
                    )

                    // These three agent states use literal text instead of a resource id, so their
                    // wording does not come from the string resources.
                    MessageType.FINDING_AGENT ->
                        PartnerMessage(
                            id = message.id,
                            text = "Finding agent...",
                        )

                    MessageType.AGENT_AVAILABLE ->
                        PartnerMessage(
                            id = message.id,
                            text = "Agent available",
                        )

                    MessageType.AGENT_NOT_AVAILABLE ->
                        PartnerMessage(
                            id = message.id,
                            text = "Agent not available",
                        )
                }
            },
            input = state.input,
            inputSuggestions = state.suggestions.map { suggestion ->
                suggestion.toQuickReplyItem()
            },
            isSendEnabled = state.isSendEnabled,
            isInputAvailable = state.isInputAvailable,
        )

    /**
     * Keeps the suggestion's id as suggestionId and takes only the label from resources, chosen by
     * the intro or feedback type. The outer when on the subtype and each inner when on its type
     * are expressions. A new SupportMessage subtype, IntroType or FeedbackType value therefore
     * needs a branch here.
     */
    @Composable
    private fun SupportMessage.toQuickReplyItem(): ChatSuggestion {
        val key = id

        return when (this) {
            is IntroSuggestion -> when (type) {
                IntroType.CAN_BRING_DOG -> ChatSuggestion(
                    suggestionId = key,
                    label = getString(StringResourceIds.app_support_chat_intro_suggestion_bring_dog),
                )

                IntroType.HOW_MANY_BEDS -> ChatSuggestion(
                    suggestionId = key,
                    label = getString(StringResourceIds.app_support_chat_intro_suggestion_many_beds_are),
                )
            }

            is FeedbackSuggestion -> when (type) {
                FeedbackType.YES -> ChatSuggestion(
                    suggestionId = key,
                    label = getString(StringResourceIds.app_support_chat_feedback_yes),
                )

                FeedbackType.NO -> ChatSuggestion(
                    suggestionId = key,
                    label = getString(StringResourceIds.app_support_chat_feedback_no),
                )
            }
        }
    }
}
