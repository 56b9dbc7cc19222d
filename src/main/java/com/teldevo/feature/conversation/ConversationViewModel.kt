/*
 * Drives a chat screen: the screen state lives in one MutableStateFlow that is seeded by
 * ConversationStateReducer and changed only through its reducer calls or copy updates. The init
 * block mirrors every conversation list from ConversationListController into that state. It also
 * watches the state for offer messages that are neither loading nor completed, asks a result
 * holder for their offers and folds the returned list items back into the state. UI events arrive
 * in onEventReceived, which either updates the state, launches provider calls, emits routes or
 * passes rating clicks to ConversationEventHandler. The nested State and message types are
 * Parcelable with hand-written parcel code, so each reader must consume fields in exactly the
 * order its writer produced them.
 */
package com.teldevo.feature.conversation

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.args.SearchArgs
import app.chat2.ConversationListController
import app.di.AppConfig
import app.context.asLiveData
import app.context.toBroadcastFlow
import app.conversation.model.MessageStatus
import app.conversation.model.UserMessage
import app.data2.AnalyticsContext
import app.errors2.HtgErrorSubCategory
import kotlinx.coroutines.rx2.asFlow
import app.lifecycle2.SingleEventLiveData
import app.mapping.toSearchFiltersParams
import app.booking.summary.HtgPriceState
import app.booking.summary.RatingStars
import app.booking.util.BookingTextFormatter
import app.config2.IntentFactory
import app.config2.OffersListData
import app.config2.OffersListItem
import app.config2.ResultHolderProvider
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.search.parameters.SearchParameters
import app.ui.text.CustomAnnotatedString
import app.tracking.Tracker
import app.tracking.impression.VisibilityState
import app.tracking.list.ScreenImpressionsTracker
import com.teldevo.shared.common.model.Image
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import io.reactivex.Observable

/**
 * The internal constructor limits creation to this module; the IntentFactory, AppConfig and
 * Tracker are passed on to the analytics and event-handler helpers built below, not stored as
 * fields here.
 */
class ConversationViewModel internal constructor(
    tracker: Tracker,
    private val conversationProvider: ConversationListController,
    private val stateInteractor: ConversationStateReducer,
    private val openDetailsRouteFactory: SearchArgs,
    private val offerListFeedFactory: ResultHolderProvider,
    private val impressionsTrackerProxy: ScreenImpressionsTracker,
    fragmentHolderActivityIntentFactory: IntentFactory,
    localConfig: AppConfig,
    savedStateHandle: SavedStateHandle
) : NavViewModel(savedStateHandle) {

    /**
     * Backs the tracker required by NavViewModel with the injected instance.
     */
    override var tracker: Tracker = tracker

    /**
     * Remembered tracking state for the CONVERSATION screen; the analytics helper reads its
     * trackingScreen, so this must be initialized before analytics is first used.
     */
    override val trackingState = TrackingScreen.CONVERSATION.remember()
    override val logger : HtgErrorSubCategory = ConversationErrorCategory.conversation

    /**
     * Single source of truth for the screen; every write goes through update, whose
     * compare-and-set loop may run a lambda more than once under contention, so the reducer calls
     * passed to it should have no side effects.
     */
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(
        value = stateInteractor.createInitialState()
    )
    /**
     * Read-only view used both by the UI through getUiState and by the offer-loading collector in
     * init.
     */
    private val state: StateFlow<State> = mutableState.toBroadcastFlow()

    /**
     * Backing store for one-shot events; only the read-only LiveData in events is exposed.
     */
    private val _events = SingleEventLiveData<BaseEvent>()
    val events = _events.asLiveData()

    /**
     * Built lazily, but the handler below reads it during construction, so in practice it is
     * created as soon as the ViewModel is.
     */
    private val analytics by lazy {
        ConversationAnalytics(
            tracker = tracker,
            trackingScreen = trackingState.trackingScreen,
            impressionsTrackerProxy = impressionsTrackerProxy,
            localConfig = localConfig,
            conversationProvider = conversationProvider
        )
    }

    /**
     * Rating clicks are delegated here; the handler runs its work in this ViewModel's scope and
     * navigates through emitRoute, the same path OpenDetails uses.
     */
    private val conversationEventHandler = ConversationEventHandler(
        conversationProvider = conversationProvider,
        analytics = analytics,
        coroutineScope = this,
        navigate = ::emitRoute,
        fragmentHolderActivityIntentFactory = fragmentHolderActivityIntentFactory
    )

    /**
     * Runs after all property initializers above, so state, analytics and the event handler
     * already exist when collection starts.
     */
    init {
        // Starts the provider's own collection with this ViewModel, which is also the coroutine
        // scope for every launch in this class.
        conversationProvider.startCollecting(this)

        // Each emitted conversation list is reduced into the current state together with
        // hasMoreConversations, read at the moment of that emission.
        launch {
            conversationProvider.conversations.collect { conversations ->
                mutableState.update {
                    stateInteractor.loadConversations(
                        analytics, it, conversations, conversationProvider.hasMoreConversations()
                    )
                }
            }
        }

        // Reacts to every state emission, so an offers message is fetched only once as long as
        // markOfferSeen leaves it loading or completed; the next emission then skips it through
        // the guard below.
        launch {
            state.collect { conversationState ->
                conversationState.messages.filterIsInstance<ConversationAiOffers>()
                    .forEach { aiOffers ->
                        if (aiOffers.isLoading || aiOffers.isCompleted) return@forEach

                        // Marks the message first, so the state change is published before the
                        // fetch starts for it.
                        mutableState.update { reduce ->
                            stateInteractor.markOfferSeen(reduce, aiOffers.messageId)
                        }

                        val resultHolder = offerListFeedFactory.resultHolder
                        // Using the message id as dataId lets returned items carry it back;
                        // OfferCard.fromItem turns that dataId into the card's sectionId, which
                        // the visibility handler later uses to find this message.
                        resultHolder.setResult(
                            OffersListData(
                                dataId = aiOffers.messageId,
                                searchParams = aiOffers.searchParameters.toSearchFiltersParams(),
                                offersIds = aiOffers.offerIds
                            )
                        )
                        // A child coroutine, so collecting the Rx result stream never blocks the
                        // outer state collector; each list the Observable emits, adapted with
                        // asFlow, is merged into the state by withNewOffers.
                        launch {
                            (resultHolder.result as Observable<List<OffersListItem>>).asFlow().collect { listItems ->
                                mutableState.update { reduce ->
                                    stateInteractor.withNewOffers(reduce, listItems)
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Exposes only the read-only flow; UI code cannot write the state directly.
     */
    fun getUiState(): StateFlow<State> = state

    /**
     * Returns the same lazy analytics instance; JvmName sets its JVM method name to
     * requireAnalytics.
     */
    @JvmName("requireAnalytics")
    private fun getAnalytics() = analytics

    /**
     * Each branch returns quickly on the caller's thread; provider calls and lookups that may
     * suspend or block run in launched coroutines.
     */
    override fun onEventReceived(event: BaseEvent) {
        when (event) {
            is ConversationEvent.SendMessage -> {
                // The text to send comes from the current state, not from the event, so it is
                // whatever the last InputChange stored.
                val input = state.value.input
                // Empty or whitespace-only input sends nothing and tracks nothing.
                if (input.isBlank()) return
                getAnalytics().trackSent()
                // Clearing the input also recomputes isSendEnabled, which is false for an empty
                // string.
                updateInput(input = "")
                // A session whose conversation has a close timestamp triggers a reload; this
                // launch and the send below are independent coroutines, so this code imposes no
                // order between them.
                launch {
                    if (conversationProvider.requireSession.conversation.closeTimeStampMs != null) {
                        conversationProvider.loadConversations()
                    }
                }
                launch {
                    // The message is built from the captured input, so typing after the tap does
                    // not change what is sent.
                    conversationProvider.requireSession.sendMessage(
                        UserMessage(value = input)
                    )
                }
            }

            is ConversationEvent.OpenDetails -> emitRoute(
                route = openDetailsRouteFactory.create(
                    args = SearchArgs.Args(
                        searchFeedIndex = SearchFeedIndex(event.offerId),
                        callerType = SearchArgs.CallerType.STATIC_OFFERS,
                        sourceFoTracking = "conversational_ai",
                        searchParams = event.searchParameters.toSearchFiltersParams()
                    )
                )
            )

            is ConversationEvent.Retry -> {
                // Looks up the failed message in the live session by the failure item's messageId;
                // firstOrNull yields null when nothing matches.
                val messageToRetry = conversationProvider.requireSession.conversation.messages.firstOrNull {
                    it.id == event.conversationAiFailure.messageId
                }
                // Only a user message is resent; a missing match or any other message type makes
                // Retry do nothing.
                if (messageToRetry is UserMessage) {
                    launch {
                        conversationProvider.requireSession.sendMessage(
                            messageToRetry
                        )
                    }
                }
            }

            is ConversationEvent.InputChange -> updateInput(input = event.input)
            is ConversationEvent.ResetConversation -> {
                // Tracking happens synchronously before the clear is launched, so it is recorded
                // even if clearing fails.
                getAnalytics().trackClear()
                launch {
                    conversationProvider.clearConversations()
                }
            }

            is ConversationEvent.ClearError -> {
                // Tracks a history event, then asks the provider for the next page of
                // conversations.
                getAnalytics().trackHistory()
                launch {
                    conversationProvider.loadMoreConversations()
                }
            }

            is ConversationEvent.OfferCardVisibilityChange -> {
                // Runs off the main thread and reads a snapshot of the state, so a later update
                // does not change this lookup.
                launch(context = Dispatchers.IO) {
                    // The card's sectionId is used as the message id; both placeholders and real
                    // cards set sectionId from the owning offers message.
                    val offers = stateInteractor.findOfferById(
                        currentState = state.value,
                        messageId = event.offerCard.searchFeedIndex.sectionId
                    )

                    if (offers != null) {
                        // The index within the message's offers list is reported as the adapter
                        // position; an impression is tracked only when both the message and the
                        // offer are found.
                        val offerPair = findOfferPair(
                            offers = offers,
                            offerId = event.offerCard.searchFeedIndex.offerId
                        )
                        if (offerPair != null) {
                            getAnalytics().trackOfferImpression(
                                visibilityState = event.visibilityTrackingEvent,
                                searchFeedIndex = event.offerCard.searchFeedIndex,
                                analyticsHolder = offers,
                                offer = offerPair.first,
                                adapterPosition = offerPair.second,
                            )
                        }
                    }
                }
            }

            is ConversationEvent.PositiveMessageRatingClick,
            is ConversationEvent.NegativeMessageRatingClick -> conversationEventHandler.handleEvent(
                event = event
            )

            is ConversationEvent.OnDiscountInfoClick -> {
                // Shows the card's tooltip; a card without one sets the message to null, which is
                // the same as hidden.
                mutableState.update { it.copy(discountInfoMessage = event.offerCard.discountTooltip) }
            }

            is ConversationEvent.HideDiscountInfo -> {
                mutableState.update { it.copy(discountInfoMessage = null) }
            }
        }
    }

    /**
     * Linear scan of the message's offers; a null offers list or no match gives null, and with
     * duplicate ids the first wins, e.g. ids [a, b, c] and offerId b give (b, 1).
     */
    private fun findOfferPair(offers: ConversationAiOffers, offerId: String): Pair<Offer, Int>? {
        offers.offers?.let { listItems ->
            listItems.forEachIndexed { index, it ->
                if (it.offer.id == offerId) {
                    return Pair(it.offer, index)
                }
            }
        }
        return null
    }

    /**
     * Send stays disabled while the AI is answering: it needs non-blank input and a last item that
     * is not ConversationAiLoading, e.g. "hi" after a loading item gives false, while "hi" with no
     * messages gives true.
     */
    private fun updateInput(input: String) {
        mutableState.update {
            it.copy(
                input = input,
                isSendEnabled = input.isBlank().not() &&
                        it.messages.lastOrNull() !is ConversationAiLoading
            )
        }
    }

    /**
     * Rating state of an AI text message; EMPTY is a value of its own, separate from the null
     * rating ConversationAiText allows.
     */
    enum class MessageRating {
        POSITIVE, NEGATIVE, EMPTY
    }

    /**
     * Parcelled by constant name, so reordering constants keeps old parcels readable but renaming
     * one breaks them.
     */
    enum class SendStatus : Parcelable {
        LOADING, SUCCESS, FAILURE;

        companion object {
            /**
             * Maps SUCCESS and FAILURE directly; every other MessageStatus is shown as LOADING.
             */
            fun fromMessageStatus(messageStatus: MessageStatus): SendStatus {
                return if (messageStatus == MessageStatus.SUCCESS) {
                    SUCCESS
                } else if (messageStatus == MessageStatus.FAILURE) {
                    FAILURE
                } else {
                    LOADING
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<SendStatus> = object : Parcelable.Creator<SendStatus> {
                override fun createFromParcel(parcel: Parcel): SendStatus {
                    // valueOf throws for a name that is not a constant, and the !! fails on a null
                    // string.
                    return SendStatus.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<SendStatus?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * No file descriptors are written, so the contents flag is 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }
    }

    /**
     * Screen state; scrollToItemId and discountInfoMessage are optional and default to null.
     */
    data class State(
        val messages: List<ConversationItem> = emptyList(),
        val input: String = "",
        val isSendEnabled: Boolean = false,
        val discountInfoMessage: String? = null,
        val scrollToItemId: String? = null,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    // Reads in the exact order writeToParcel writes: message count, messages,
                    // input, send flag, discount text, scroll id.
                    return State(
                        messages = List(parcel.readInt()) {
                            // Each item is read with State's class loader and must be non-null;
                            // the concrete subtype comes from the class name writeParcelable
                            // stored.
                            parcel.readParcelable<ConversationItem>(State::class.java.classLoader)!!
                        },
                        input = parcel.readString()!!,
                        isSendEnabled = parcel.readInt() != 0,
                        discountInfoMessage = parcel.readString(),
                        scrollToItemId = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count goes first so the reader knows how many items to read back.
            dest.writeInt(messages.size)
            messages.forEach { dest.writeParcelable(it, flags) }
            dest.writeString(input)
            // Booleans travel as ints; the reader treats any nonzero value as true.
            dest.writeInt(if (isSendEnabled) 1 else 0)
            dest.writeString(discountInfoMessage)
            dest.writeString(scrollToItemId)
        }
    }

    /**
     * Display model for one offer card; isPlaceholder marks cards shown before real data arrives.
     */
    data class OfferCard(
        val id: String,
        val searchFeedIndex: SearchFeedIndex,
        val summary: String,
        val generalTitle: String,
        val location: String,
        val rating: RatingStars,
        val images: List<Image> = emptyList(),
        val htgPriceState: HtgPriceState,
        val discountTooltip: String?,
        val isPlaceholder: Boolean = false
    ) {
        companion object OfferCardFactory {
            /**
             * Placeholder cards use the message id as sectionId, so they share the same keying as
             * real cards, with underscore filler text and zero stars.
             */
            fun createPlaceholder(messageId: String, id: String): OfferCard = OfferCard(
                id = id,
                searchFeedIndex = SearchFeedIndex(sectionId = messageId, offerId = id),
                summary = "_____________________________",
                generalTitle = "_____________________________________",
                location = "______________________",
                rating = RatingStars.Data(
                    starsValue = 0.0f,
                    starsText = "____",
                    reviewCount = null
                ),
                htgPriceState = HtgPriceState.Data(
                    formattedPrice = CustomAnnotatedString("__________"),
                    isBookedOut = false,
                    discount = HtgPriceState.Data.Discount(discountPercentage = "___", strikedPrice = "__")
                ),
                discountTooltip = null,
                isPlaceholder = true
            )

            /**
             * The sectionId comes from item.dataId, which is the messageId passed to setResult; a
             * null generalTitle becomes "", null images an empty list, and a missing priceInfo a
             * null tooltip.
             */
            fun fromItem(item: OffersListItem, htgPriceState: HtgPriceState): OfferCard = OfferCard(
                id = item.offer.id,
                searchFeedIndex = SearchFeedIndex(
                    sectionId = item.dataId,
                    offerId = item.offer.id
                ),
                summary = BookingTextFormatter.getTitleText(item.offer),
                generalTitle = item.offer.generalTitle ?: "",
                location = BookingTextFormatter.getDistanceLine(item.offer),
                rating = RatingStars.fromRating(item.offer.ratings),
                htgPriceState = htgPriceState,
                images = item.offer.images.orEmpty(),
                discountTooltip = item.priceInfo?.discountTooltip
            )
        }
    }

    /**
     * Base of every chat list item; describeContents is final so no subtype can declare file
     * descriptors.
     */
    sealed class ConversationItem : Parcelable {
        abstract val trackingKey: String
        abstract val messageId: String

        final override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Placeholder shown while an AI reply is pending; as the last item it disables sending in
     * updateInput.
     */
    data class ConversationAiLoading(
        override val messageId: String,
        val hasHeader: Boolean
    ) : ConversationItem() {
        /**
         * Keys are a type prefix plus the message id, e.g. messageId m1 gives ai_loading_m1, so
         * items of different types with the same id stay distinct.
         */
        override val trackingKey = "ai_loading_$messageId"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConversationAiLoading> = object : Parcelable.Creator<ConversationAiLoading> {
                override fun createFromParcel(parcel: Parcel): ConversationAiLoading {
                    return ConversationAiLoading(
                        messageId = parcel.readString()!!,
                        hasHeader = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ConversationAiLoading>(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            dest.writeInt(if (hasHeader) 1 else 0)
        }
    }

    /**
     * The timestamp defaults to the time of construction, so rebuilding an item without passing it
     * gives a new time.
     */
    data class ConversationAiText(
        override val messageId: String,
        val message: String,
        val isHeader: Boolean = true,
        val messageRating: MessageRating? = null,
        override val timestamp: Long = System.currentTimeMillis(),
        override val timestampLabel: String? = null,
        override val analyticsContext: AnalyticsContext? = null
    ) : ConversationItem(), Timestamped, AnalyticsSource {
        override val trackingKey = "ai_text_$messageId"
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConversationAiText> = object : Parcelable.Creator<ConversationAiText> {
                override fun createFromParcel(parcel: Parcel): ConversationAiText {
                    return ConversationAiText(
                        messageId = parcel.readString()!!,
                        message = parcel.readString()!!,
                        isHeader = parcel.readInt() != 0,
                        messageRating = if (parcel.readInt() == 0) null else MessageRating.valueOf(parcel.readString()!!),
                        timestamp = parcel.readLong(),
                        timestampLabel = parcel.readString(),
                        analyticsContext = parcel.readParcelable(ConversationAiText::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ConversationAiText>(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            dest.writeString(message)
            dest.writeInt(if (isHeader) 1 else 0)
            // A presence flag is written before the name so the reader knows whether a string
            // follows.
            if (messageRating == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(messageRating.name)
            }
            dest.writeLong(timestamp)
            dest.writeString(timestampLabel)
            dest.writeParcelable(analyticsContext, flags)
        }
    }

    /**
     * The send status is written inline through SendStatus.writeToParcel rather than
     * writeParcelable, so no class name is stored and the reader calls the CREATOR directly.
     */
    data class ConversationUserText(
        override val messageId: String,
        val message: String,
        val status: SendStatus,
        override val timestamp: Long = System.currentTimeMillis(),
        override val timestampLabel: String? = null,
        override val analyticsContext: AnalyticsContext? = null
    ) : ConversationItem(), Timestamped, AnalyticsSource {
        override val trackingKey = "user_text_$messageId"
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConversationUserText> = object : Parcelable.Creator<ConversationUserText> {
                override fun createFromParcel(parcel: Parcel): ConversationUserText {
                    return ConversationUserText(
                        messageId = parcel.readString()!!,
                        message = parcel.readString()!!,
                        status = SendStatus.CREATOR.createFromParcel(parcel),
                        timestamp = parcel.readLong(),
                        timestampLabel = parcel.readString(),
                        analyticsContext = parcel.readParcelable(ConversationUserText::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ConversationUserText>(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            dest.writeString(message)
            // Must stay paired with the direct CREATOR call in createFromParcel, which expects
            // only the constant name at this position.
            status.writeToParcel(dest = dest, flags = flags)
            dest.writeLong(timestamp)
            dest.writeString(timestampLabel)
            dest.writeParcelable(analyticsContext, flags)
        }
    }

    /**
     * isLoading and isCompleted gate the offer fetch in init; offers holds the raw list items and
     * uiOffers the cards built for display.
     */
    data class ConversationAiOffers(
        override val messageId: String,
        val offerIds: List<String>,
        val searchParameters: SearchParameters,
        val offers: List<OffersListItem>? = null,
        val isLoading: Boolean = false,
        val isCompleted: Boolean = false,
        val uiOffers: List<OfferCard> = emptyList(),
        override val analyticsContext: AnalyticsContext? = null
    ) : ConversationItem(), AnalyticsSource {
        override val trackingKey = "ai_offers_$messageId"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConversationAiOffers> = object : Parcelable.Creator<ConversationAiOffers> {
                override fun createFromParcel(parcel: Parcel): ConversationAiOffers {
                    // uiOffers is never written, so a restored item always has an empty uiOffers
                    // list.
                    val messageId = parcel.readString()!!
                    val offerIds = parcel.createStringArrayList()!!
                    val searchParameters = parcel.readParcelable<SearchParameters>(ConversationAiOffers::class.java.classLoader)!!
                    // A 0 flag restores a null offers list; otherwise a count precedes the items.
                    val offers = if (parcel.readInt() == 0) {
                        null
                    } else {
                        List(parcel.readInt()) {
                            parcel.readParcelable<OffersListItem>(ConversationAiOffers::class.java.classLoader)!!
                        }
                    }
                    val isLoading = parcel.readInt() != 0
                    val isCompleted = parcel.readInt() != 0
                    val analyticsContext = parcel.readParcelable<AnalyticsContext>(ConversationAiOffers::class.java.classLoader)
                    return ConversationAiOffers(
                        messageId = messageId, offerIds = offerIds, searchParameters = searchParameters,
                        offers = offers, isLoading = isLoading, isCompleted = isCompleted,
                        analyticsContext = analyticsContext
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ConversationAiOffers>(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            dest.writeStringList(offerIds)
            dest.writeParcelable(searchParameters, flags)
            // Writes a presence flag, then the count and items, so an empty list and a null list
            // stay distinguishable.
            if (offers == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(offers.size)
                offers.forEach { dest.writeParcelable(it, flags) }
            }
            dest.writeInt(if (isLoading) 1 else 0)
            dest.writeInt(if (isCompleted) 1 else 0)
            dest.writeParcelable(analyticsContext, flags)
        }
    }

    /**
     * The default id is a random UUID, so two default-built history items differ both in
     * trackingKey and in data-class equality.
     */
    data class ConversationHistory(
        override val messageId: String = UUID.randomUUID().toString()
    ) : ConversationItem() {
        override val trackingKey = "history_$messageId"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConversationHistory> = object : Parcelable.Creator<ConversationHistory> {
                override fun createFromParcel(parcel: Parcel): ConversationHistory {
                    return ConversationHistory(messageId = parcel.readString()!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<ConversationHistory>(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
        }
    }

    /**
     * Gets a random id by default in the same way, so each timeout item is distinct.
     */
    data class ConversationTimeout(
        override val messageId: String = UUID.randomUUID().toString()
    ) : ConversationItem() {
        override val trackingKey = "timeout_$messageId"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConversationTimeout> = object : Parcelable.Creator<ConversationTimeout> {
                override fun createFromParcel(parcel: Parcel): ConversationTimeout {
                    return ConversationTimeout(messageId = parcel.readString()!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<ConversationTimeout>(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
        }
    }

    /**
     * The id defaults to "0", giving the trackingKey ai_welcome_0 unless another id is passed.
     */
    data class ConversationAiWelcome(
        override val messageId: String = "0",
        val marketCountry: String,
        override val timestamp : Long = System.currentTimeMillis(),
        override val timestampLabel: String? = null,
    ) : ConversationItem(), Timestamped {
        override val trackingKey = "ai_welcome_$messageId"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConversationAiWelcome> = object : Parcelable.Creator<ConversationAiWelcome> {
                override fun createFromParcel(parcel: Parcel): ConversationAiWelcome {
                    return ConversationAiWelcome(
                        messageId = parcel.readString()!!,
                        marketCountry = parcel.readString()!!,
                        timestamp = parcel.readLong(),
                        timestampLabel = parcel.readString()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ConversationAiWelcome>(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            dest.writeString(marketCountry)
            dest.writeLong(timestamp)
            dest.writeString(timestampLabel)
        }
    }

    /**
     * Its messageId is the id Retry looks up in the session to find the message to resend.
     */
    data class ConversationAiFailure(
        override val messageId: String
    ) : ConversationItem() {
        override val trackingKey = "ai_error_$messageId"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConversationAiFailure> = object : Parcelable.Creator<ConversationAiFailure> {
                override fun createFromParcel(parcel: Parcel): ConversationAiFailure {
                    return ConversationAiFailure(messageId = parcel.readString()!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<ConversationAiFailure>(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
        }
    }

    /**
     * Implemented in this file by the AI text, user text and welcome items.
     */
    interface Timestamped {
        val timestamp: Long
        val timestampLabel: String?
    }

    /**
     * Implemented in this file by the AI text, user text and AI offers items.
     */
    interface AnalyticsSource {
        val analyticsContext: AnalyticsContext?
    }

    /**
     * onEventReceived handles every subtype declared here.
     */
    sealed class ConversationEvent : BaseEvent() {
        object SendMessage : ConversationEvent()
        data class OpenDetails(val offerId: String, val searchParameters: SearchParameters) : ConversationEvent()
        data class Retry(val conversationAiFailure: ConversationAiFailure) : ConversationEvent()
        data class InputChange(val input: String) : ConversationEvent()
        object ResetConversation : ConversationEvent()
        /**
         * Handled by tracking a history event and loading more conversations.
         */
        object ClearError : ConversationEvent()
        /**
         * Carries the card so the handler can reach both its sectionId and its offerId.
         */
        data class OfferCardVisibilityChange(
            val visibilityTrackingEvent: VisibilityState,
            val offerCard: OfferCard
        ) : ConversationEvent()

        /**
         * Both rating clicks are forwarded unchanged to ConversationEventHandler.
         */
        data class PositiveMessageRatingClick(val message: ConversationAiText) : ConversationEvent()
        data class NegativeMessageRatingClick(val message: ConversationAiText) : ConversationEvent()

        /**
         * Opens the card's discount tooltip; HideDiscountInfo clears it again.
         */
        data class OnDiscountInfoClick(val offerCard: OfferCard) : ConversationEvent()

        object HideDiscountInfo : ConversationEvent()
    }
}
