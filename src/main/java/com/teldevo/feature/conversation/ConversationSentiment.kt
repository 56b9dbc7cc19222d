/*
 * Extension flags that tell whether an AI text item currently carries a positive or a negative
 * rating.
 */
package com.teldevo.feature.conversation

val ConversationViewModel.ConversationAiText.isPositive: Boolean
    get() = messageRating == ConversationViewModel.MessageRating.POSITIVE

val ConversationViewModel.ConversationAiText.isNegative: Boolean
    get() = messageRating == ConversationViewModel.MessageRating.NEGATIVE
