/*
 * Builds and updates the conversation screen state as immutable copies. loadConversations turns
 * the conversation list into display items, while withNewOffers and markOfferSeen patch a single
 * offers item. Items for closed conversations are read from ConversationItemsStore by message id.
 * The open conversation (the last one, with no close time) is rebuilt on every load and shows
 * ratings. After each change, a failure or loading placeholder may follow a trailing user message,
 * and sending is enabled only when input is non-blank and no loading item ends the list.
 */
package com.teldevo.feature.conversation

import app.config2.OffersListItem
import app.conversation.model.ConversationAiMessage
import app.conversation.model.Conversation
import app.conversation.model.ConversationMessage
import app.conversation.model.Rating2
import app.conversation.model.UserMessage
import app.di.EnvironmentProvider
import app.format.DateFormatters
import app.mapping.TimeUtils
import app.model.prirara.ContextSources
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

internal class ConversationStateReducer(
    appDateFormatters: DateFormatters,
    private val environmentProvider: EnvironmentProvider,
    private val conversationItemsCache: ConversationItemsStore
) {

    /**
     * Country label from the environment settings, empty when any link in the chain is null; it is
     * resolved once on first use and stays fixed for this reducer's lifetime.
     */
    private val userName: String by lazy(::resolveUserName)
    private val dateFormatter: DateTimeFormatter by lazy {
        createDateFormatter(appDateFormatters)
    }

    @Suppress("UnusedPrivateMember")
    private fun findLastOpenConversation(conversations: List<Conversation>): Conversation? {
        val lastSession = conversations.lastOrNull()
        // A null close timestamp means open; for an empty list lastSession is null, which also
        // reads as open, so null is returned.
        val isOpen = lastSession?.closeTimeStampMs == null

        return if (isOpen) {
            lastSession
        } else {
            null
        }
    }

    private fun createTimestampItem(): ConversationViewModel.ConversationAiWelcome {
        // The welcome label always shows a date, unlike message labels, which appear only after a
        // five-minute gap.
        val timestamp = System.currentTimeMillis()
        val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
        val text = dateFormatter.format(dateTime)
        return ConversationViewModel.ConversationAiWelcome(
            marketCountry = userName,
            timestamp = timestamp,
            timestampLabel = text
        )
    }

    private fun buildConversationItems(
        messages: List<ConversationMessage>,
        currentState: ConversationViewModel.State,
        conversation: Conversation?,
        showRating: Boolean,
        useCache: Boolean
    ): List<ConversationViewModel.ConversationItem> {
        val conversationItems = mutableListOf<ConversationViewModel.ConversationItem>()
        messages.forEach { message ->
            val messageItems = mutableListOf<ConversationViewModel.ConversationItem>()
            // Cached items are used only for history builds; any non-empty hit is appended as is
            // and skips the rebuild for that message.
            val cachedItems = conversationItemsCache.getItems(message.id)
            if (useCache && cachedItems.isNotEmpty()) {
                conversationItems.addAll(cachedItems)
                return@forEach
            }
            when (message) {
                is ConversationAiMessage -> {
                    // The time label is compared against items built earlier in this same call,
                    // and each call starts with an empty list, so the first message of every
                    // conversation gets a label.
                    messageItems.add(
                        ConversationViewModel.ConversationAiText(
                            messageId = message.id,
                            message = message.value.message,
                            messageRating = if (showRating) {
                                // Only the open conversation maps ratings; history items carry
                                // null.
                                message.toSentiment()
                            } else {
                                null
                            },
                            timestampLabel = conversationItems.formatMessageTime(
                                message.timestampMs
                            ),
                            analyticsContext = conversation?.toAiContextEntity(message)
                        )
                    )
                    // An offers item is added only when the message data is ContextSources with a
                    // non-empty source list.
                    val sources = (message.value.data as? ContextSources)?.sources ?: emptyList()
                    if (sources.isNotEmpty()) {
                        // Offers, loading and completed values are copied from the matching item
                        // in the current state, so a rebuild keeps fetched offers; a new message
                        // starts with null offers and both flags false.
                        messageItems.add(
                            ConversationViewModel.ConversationAiOffers(
                                messageId = message.id,
                                offerIds = sources,
                                searchParameters = message.value.searchParameters,
                                // keep state of existing items
                                offers = currentState.messages.findOfferMessage(
                                    message.id
                                )?.offers,
                                isLoading = currentState.messages.findOfferMessage(
                                    message.id
                                )?.isLoading ?: false,
                                // keep state of existing items
                                isCompleted = currentState.messages.findOfferMessage(
                                    message.id
                                )?.isCompleted ?: false,
                                analyticsContext = conversation?.toAiContextEntity(message)
                            )
                        )
                    }
                }
                is UserMessage -> {
                    // This status later decides whether appendStatusMessages adds a failure or a
                    // loading item.
                    messageItems += ConversationViewModel.ConversationUserText(
                        messageId = message.id,
                        message = message.value,
                        status = ConversationViewModel.SendStatus.fromMessageStatus(message.status),
                        timestampLabel = conversationItems.formatMessageTime(
                            message.timestampMs
                        ),
                        analyticsContext = conversation?.toAiContextEntity(message)
                    )
                }
            }
            conversationItems.addAll(messageItems.toList())
            // Items are stored for every message built here, open conversation included, so a
            // later history build can reuse them.
            conversationItemsCache.putItems(message.id, messageItems.toList())
            messageItems.clear()
        }
        return conversationItems
    }

    /**
     * Returns the tracking key to scroll to, or null when the last key did not change. For a list
     * ending [AiText(k1), AiOffers(k2)] it returns k1. With a single offers item, getOrNull(-1)
     * gives null.
     */
    private fun getSenderLabel(
        currentState: ConversationViewModel.State,
        conversationItems: List<ConversationViewModel.ConversationItem>,
    ): String? {
        val lastOldItem = currentState.messages.lastOrNull()
        val lastNewItem = conversationItems.lastOrNull()

        // scroll only if there are new items
        if (lastOldItem?.trackingKey != lastNewItem?.trackingKey) {
            // if new offer has been added, scroll to ai message over offers
            return if (
                lastNewItem is ConversationViewModel.ConversationAiOffers
            ) {
                conversationItems.getOrNull(conversationItems.size - 2)?.trackingKey
            } else {
                lastNewItem?.trackingKey
            }
        }

        return null
    }

    @Suppress("SpreadOperator")
    private fun List<ConversationViewModel.ConversationItem>.appendStatusMessages(): List<ConversationViewModel.ConversationItem> {
        var result = this
        // The last item is read once, before any addition, and a single status is compared, so at
        // most one placeholder is appended.
        val lastScreenItem = result.lastOrNull()
        if (
            lastScreenItem is ConversationViewModel.ConversationUserText &&
            lastScreenItem.status == ConversationViewModel.SendStatus.FAILURE
        ) {
            result = result + ConversationViewModel.ConversationAiFailure(
                messageId = lastScreenItem.messageId
            )
        }

        if (
            lastScreenItem is ConversationViewModel.ConversationUserText &&
            lastScreenItem.status == ConversationViewModel.SendStatus.LOADING
        ) {
            result = result + ConversationViewModel.ConversationAiLoading(
                lastScreenItem.messageId,
                true
            )
        }
        return result
    }

    @Suppress("UnusedPrivateMember")
    private fun List<ConversationViewModel.ConversationItem>.replaceItem(
        oldItem: ConversationViewModel.ConversationItem,
        newItem: ConversationViewModel.ConversationItem
    ): List<ConversationViewModel.ConversationItem> {
        // Every item whose tracking key matches oldItem's is swapped; size and order stay the
        // same.
        return map {
            if (it.trackingKey == oldItem.trackingKey) {
                newItem
            } else {
                it
            }
        }
    }

    /**
     * Returns a label only when more than 300000 ms have passed since the latest Timestamped item
     * in this list; with no such item the base is 0. For example, a previous time of 1000000 and a
     * current time of 1200000 give a gap of 200000, so the result is null.
     */
    private fun List<ConversationViewModel.ConversationItem>.formatMessageTime(timestamp: Long): String? {
        val previousMessageTimestamp =
            filterIsInstance<ConversationViewModel.Timestamped>().lastOrNull()?.timestamp ?: 0L
        if (timestamp - previousMessageTimestamp > 5 * 60 * 1000) {
            val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
            return dateFormatter.format(dateTime)
        }
        return null
    }

    /**
     * Only the last conversation decides this; an empty list counts as not closed.
     */
    private fun isConversationClosed(conversations: List<Conversation>): Boolean =
        conversations.lastOrNull()?.closeTimeStampMs != null

    /**
     * The first offers item with this message id wins if several match.
     */
    private fun List<ConversationViewModel.ConversationItem>.findOfferMessage(messageId: String): ConversationViewModel.ConversationAiOffers? =
        filterIsInstance<ConversationViewModel.ConversationAiOffers>().find {
            it.messageId == messageId
        }

    private fun resolveUserName(): String {
        return environmentProvider.environment?.state?.settings?.country?.label.orEmpty()
    }

    private fun createDateFormatter(appDateFormatters: DateFormatters) =
        appDateFormatters.dateFormatter

    // the open conversation is built separately, so it is left out of the history
    private fun excludeOpenConversation(conversations: List<Conversation>): List<Conversation> {
        val openConversation = findLastOpenConversation(conversations)
        return if (openConversation != null) {
            // List minus removes only the first element equal to the open conversation.
            conversations - openConversation
        } else {
            conversations
        }
    }

    private fun ConversationViewModel.State.updateInputState(): ConversationViewModel.State {
        // Sending is blocked while the list ends in a loading placeholder; otherwise it depends on
        // whether the input has non-whitespace text.
        val sendEnabled = if (messages.lastOrNull() is ConversationViewModel.ConversationAiLoading) {
            false
        } else {
            input.isNotBlank()
        }
        return copy(isSendEnabled = sendEnabled)
    }

    private fun ConversationAiMessage.toSentiment(): ConversationViewModel.MessageRating =
        when (rating) {
            Rating2.NEGATIVE -> ConversationViewModel.MessageRating.NEGATIVE
            Rating2.POSITIVE -> ConversationViewModel.MessageRating.POSITIVE
            // A null rating maps to EMPTY, so AI items in the open conversation always carry a
            // non-null sentiment.
            null -> ConversationViewModel.MessageRating.EMPTY
        }

    /**
     * The welcome item created here is later carried through loadConversations, which picks it out
     * of the current state.
     */
    fun createInitialState(): ConversationViewModel.State =
        ConversationViewModel.State(
            messages = listOf(createTimestampItem())
        )

    fun findOfferById(
        currentState: ConversationViewModel.State,
        messageId: String,
    ): ConversationViewModel.ConversationAiOffers? = currentState.messages.findOfferMessage(messageId)

    fun withNewOffers(
        currentState: ConversationViewModel.State,
        offers: List<OffersListItem>
    ) = if (offers.isNotEmpty()) {
        // The target item is chosen only by the first offer's dataId; if no item matches, the
        // state and the cache are left unchanged.
        val offersMessageId = offers.first().dataId
        currentState.messages.findOfferMessage(offersMessageId)?.let { offerMessage ->
            val offerUpdate = offerMessage.copy(
                offers = offers,
                isLoading = false,
                isCompleted = true
            )
            // The cache is updated as well, so a later history build reuses the completed offers.
            conversationItemsCache.updateItem(offerUpdate)
            currentState.copy(
                messages = currentState.messages.replaceItem(
                    oldItem = offerMessage,
                    newItem = offerUpdate
                ).appendStatusMessages()
            ).updateInputState()
        } ?: currentState
    } else {
        currentState
    }

    /**
     * Sets the matching offers item to loading without touching the cache; an unknown id returns
     * the state unchanged.
     */
    fun markOfferSeen(currentState: ConversationViewModel.State, messageId: String) =
        currentState.messages.findOfferMessage(messageId)?.let { offerMessage ->
            currentState.copy(
                messages = currentState.messages.replaceItem(
                    oldItem = offerMessage,
                    newItem = offerMessage.copy(
                        isLoading = true
                    )
                ).appendStatusMessages()
            ).updateInputState()
        } ?: currentState

    fun loadConversations(
        analytics: ConversationAnalytics,
        currentState: ConversationViewModel.State,
        conversations: List<Conversation>,
        showHistory: Boolean,
    ): ConversationViewModel.State {

        val recentUnfinishedConversation = findLastOpenConversation(conversations)

        // The open conversation skips the cache and shows ratings, so rating changes appear on
        // every load.
        val recentMessagesItems = recentUnfinishedConversation?.let { session ->
            buildConversationItems(
                messages = recentUnfinishedConversation.messages,
                currentState = currentState,
                conversation = session,
                showRating = true,
                useCache = false
            )
        } ?: emptyList()

        val allMessagesItems = excludeOpenConversation(conversations).flatMap { session ->
            buildConversationItems(
                messages = session.messages,
                currentState = currentState,
                conversation = session,
                showRating = false,
                useCache = true
            )
        }

        // Welcome items come from the current state rather than being recreated, so their
        // timestamp stays the one from createInitialState.
        val timestampItems = currentState.messages.filterIsInstance<ConversationViewModel.ConversationAiWelcome>()

        // The welcome item is reported to analytics on every load, not only the first.
        timestampItems.firstOrNull()?.let(analytics::trackWelcome)

        val historyItems =
            if (showHistory) {
                val history = ConversationViewModel.ConversationHistory()
                listOf(history)
            } else {
                emptyList()
            }

        // A timeout item appears when the last conversation is closed; the open conversation is
        // then null, so recentMessagesItems is empty.
        val closingItems = if (isConversationClosed(conversations)) {
            val timeout = ConversationViewModel.ConversationTimeout()
            listOf(timeout)
        } else {
            emptyList()
        }

        closingItems.firstOrNull()?.let(analytics::trackSessionEnd)

        // Top-to-bottom order is history marker, closed conversations, welcome, open conversation,
        // timeout. Placeholders follow only a trailing user text, which cannot end the list once a
        // timeout item is added.
        val conversationItems = (
                historyItems + // first item in list is displayed on top
                        allMessagesItems +
                        timestampItems +
                        recentMessagesItems +
                        closingItems
                ).appendStatusMessages()

        // The scroll key compares the old and new last items, so it is null when a load adds no
        // new trailing item.
        return currentState.copy(
            messages = conversationItems,
            scrollToItemId = getSenderLabel(currentState, conversationItems)
        ).updateInputState()
    }

    companion object
}
