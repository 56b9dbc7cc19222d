/*
 * Gathers the data of one analytics event and hands it to a tracking sink. A Builder is created
 * with the sink, the event and the screen. Callers chain its methods, which fill a param map keyed
 * by EventParam value strings, a context map keyed by context name, an extras map and some plain
 * fields. send then copies the builder's state into a TrackingParams through the secondary
 * constructor and passes it to the sink. The maps are handed over by reference, so the sent object
 * and the builder share them.
 */
package app.tracking

import android.text.TextUtils
import androidx.collection.ArrayMap
import app.context.formatDate
import com.google.gson.JsonObject
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsReader
import com.teldevo.shared.common.tracking.TrackingScreen
import wishlist.WishlistEntry

/**
 * Holds the event's fields. Only eventType, screenId and searchId can be reassigned. Being a data
 * class, equality covers all sixteen properties, and copy() shares the same map instances rather
 * than cloning them.
 */
data class TrackingParams(
    var eventType: EventKind,
    var screenId: String?,
    val params: ArrayMap<String, Any?>,
    val extra: MutableMap<String, Any?>,
    val contexts: ArrayMap<String, NamedContext>,
    var searchId: String?,
    val category: String?,
    val action: String?,
    val value: String?,
    val property: String?,
    val uiElement: String?,
    val offerId: String?,
    val offerPosition: Int?,
    val offerAnalytics: JsonObject?,
    val offerAnalyticsSchema: String?,
    val wishListAnalytics: WishlistEntry?
) {

    /**
     * Reads every builder property in the primary constructor's order. In the shown code it is
     * called only from Builder.send, so the three maps are the builder's own instances.
     */
    constructor(builder: Builder) : this(
        builder.eventType,
        builder.screenId,
        builder.params,
        builder.extras,
        builder.contexts,
        builder.searchId,
        builder.category,
        builder.action,
        builder.value,
        builder.property,
        builder.uiElement,
        builder.offerId,
        builder.offerPosition,
        builder.offerAnalytics,
        builder.offerAnalyticsSchema,
        builder.wishListAnalytics
    )

    /**
     * Overwrites any earlier value under the same key. A null value still creates the key, so
     * hasParam then returns true while getParam returns null.
     */
    fun putParam(type: EventParam, value: String?) {
        params[type.value] = value
    }

    /**
     * Finds a context only if it was stored under a name equal to the class's binary name, since
     * withContext keys entries by the context's own name. If the entry under that key is not a T,
     * cast throws ClassCastException.
     */
    fun <T : NamedContext> getContext(classType: Class<T>): T? =
        contexts[classType.name]?.let(classType::cast)

    /**
     * Ignores keys and scans every stored context, so subclasses of contextType match too,
     * whatever name they were stored under.
     */
    fun <T : NamedContext> getContextsOfType(contextType: Class<T>): List<T> =
        contexts.values.filterIsInstance(contextType)

    fun getParam(type: EventParam): Any? = params[type.value]

    /**
     * Yields null both when the key is missing and when the value is not a String. For example, an
     * Int stored for PRICE_PER_NIGHT comes back as null.
     */
    fun getStringParam(type: EventParam): String? = params[type.value] as? String

    /**
     * Unlike getParam, this tells an absent key apart from a key mapped to null.
     */
    fun hasParam(type: EventParam): Boolean = params.containsKey(type.value)

    /**
     * The sink, event and screen are used only by send. Every other method mutates this builder
     * and returns it for chaining.
     */
    class Builder(
        private val trackingProvider: TrackingSink,
        private val trackingEvent: InternalEvent,
        private val trackingScreen: TrackingScreen
    ) {
        // These properties have private setters, so they change only through the builder methods
        // below. They are read once per send by the TrackingParams constructor.
        var screenId: String? = null
            private set
        var category: String? = null
            private set
        var action: String? = null
            private set
        var value: String? = null
            private set
        var property: String? = null
            private set
        var uiElement: String? = null
            private set
        var offerId: String? = null
            private set
        var offerPosition: Int? = null
            private set
        var offerAnalytics: JsonObject? = null
            private set
        var offerAnalyticsSchema: String? = null
            private set
        var wishListAnalytics: WishlistEntry? = null
            private set
        var searchId: String? = null
            private set
        // A later write with the same key replaces the earlier one. For example, withCampaign
        // after withCategoryActionLabel leaves the campaign's CATEGORY value.
        val params = ArrayMap<String, Any?>()
        val contexts = ArrayMap<String, NamedContext>()
        // Stays UNDEFINED unless event(EventKind) is called.
        var eventType: EventKind = EventKind.UNDEFINED
            private set
        // A LinkedHashMap, so entries keep insertion order. In the shown code only
        // withSearchParams writes here.
        val extras: MutableMap<String, Any?> = LinkedHashMap()

        // Null is ignored. A second context with the same name replaces the first.
        fun withContext(context: NamedContext?) = apply {
            if (context != null) this.contexts[context.name] = context
        }

        fun withContexts(contextsList: List<NamedContext?>) = apply {
            // Nulls in the list are skipped. Among duplicate names, the later list item wins.
            contextsList.forEach { context -> if (context != null) this.contexts[context.name] = context }
        }

        fun screenId(screenId: String?) = apply {
            this.screenId = screenId
        }

        fun searchId(searchId: String?) = apply {
            this.searchId = searchId
        }

        // This writes the params map. By contrast, category(), action() and withProperty() set
        // separate properties and leave the CATEGORY, ACTION and PROPERTY params untouched.
        fun withParam(type: EventParam, value: Any?) = apply {
            params[type.value] = value
        }

        fun withOfferId(offerId: String?) = apply {
            this.offerId = offerId
        }

        fun withSearchParams(params: SearchParams?): Builder {
            if (params != null) {
                val reader = SearchParamsReader.from(params)
                // Both extras are written only when an arrival exists. The duration is stored
                // exactly as the reader returns it, so it may be null.
                reader.arrival?.let {
                    extras["selected_arrival"] = it.formatDate()
                    extras["selected_duration"] = reader.duration
                }
            }
            return this
        }

        fun withWishListAnalytics(wishListAnalytics: WishlistEntry?) = apply {
            this.wishListAnalytics = wishListAnalytics
        }

        // May be called repeatedly. Each call builds a new TrackingParams over the same maps, so
        // later builder calls also change what earlier sends received.
        fun send() {
            trackingProvider.track(trackingEvent, trackingScreen, TrackingParams(this))
        }

        fun withCategoryActionLabel(category: String,
                                    action: String,
                                    label: String? = null,
                                    property: String? = null) = apply {
            // category and action cannot be null but are skipped when empty, and label and
            // property are skipped when null or empty. For example, ("search", "", null, "map")
            // writes only CATEGORY and PROPERTY.
            if (category.isNotEmpty()) {
                withParam(EventParam.CATEGORY, category)
            }
            if (action.isNotEmpty()) {
                withParam(EventParam.ACTION, action)
            }
            if (!label.isNullOrEmpty()) {
                withParam(EventParam.LABEL, label)
            }
            if (!property.isNullOrEmpty()) {
                withParam(EventParam.PROPERTY, property)
            }
        }

        /**
         * Category, action and label as in withCategoryActionLabel, plus a value param (skipped
         * when null or empty).
         */
        fun withCategoryActionLabelValue(category: String,
                                         action: String,
                                         label: String?,
                                         value: String?) = withCategoryActionLabel(category, action, label).apply {
            if (!value.isNullOrEmpty()) {
                withParam(EventParam.VALUE, value)
            }
        }

        fun withCampaign(
            category: String,
            action: String,
            provider: String?,
            sourceButton: String?,
            campaignName: String?,
            deeplink: String?,
            title: String?,
            message: String?
        ) = apply {
            // Unlike withCategoryActionLabel, category and action are written even when empty.
            // TextUtils.isEmpty treats both null and zero length as empty, so such optional values
            // are left out.
            withParam(EventParam.CATEGORY, category)
            withParam(EventParam.ACTION, action)
            if (!TextUtils.isEmpty(provider)) withParam(EventParam.PROVIDER, provider)
            if (!TextUtils.isEmpty(sourceButton)) withParam(EventParam.SOURCE_BUTTON, sourceButton)
            if (!TextUtils.isEmpty(campaignName)) withParam(EventParam.CAMPAIGN_NAME, campaignName)
            if (!TextUtils.isEmpty(deeplink)) withParam(EventParam.DEEPLINK, deeplink)
            if (!TextUtils.isEmpty(title)) withParam(EventParam.TITLE, title)
            if (!TextUtils.isEmpty(message)) withParam(EventParam.MESSAGE, message)
        }

        /**
         * An interaction with a design element: the interaction type goes out as the label and the
         * element as the property, beside category and action (the four fields of a structured
         * event).
         */
        fun withElementEvent(
            category: String,
            action: String,
            interactionType: String,
            designElement: String
        ) = withCategoryActionLabel(category, action, label = interactionType, property = designElement)

        fun event(type: EventKind) = apply {
            this.eventType = type
        }

        /**
         * An interaction of the builder's event kind: the four structured fields, and the sub
         * action, value and item as extra params.
         */
        fun event(
            category: String,
            action: String,
            label: String? = null,
            subAction: String? = null,
            property: String? = null,
            value: String? = null,
            itemType: String? = null,
            itemId: String? = null
        ) = withCategoryActionLabel(category, action, label, property).apply {
            // These four only skip null, so an empty string is still written, unlike an empty
            // label or property.
            subAction?.let { withParam(EventParam.SUB_ACTION, it) }
            value?.let { withParam(EventParam.VALUE, it) }
            itemType?.let { withParam(EventParam.ITEM_TYPE, it) }
            itemId?.let { withParam(EventParam.ITEM_ID, it) }
        }

        // Sets the action property only. The ACTION param is written by the with... methods.
        fun action(action: String?) = apply {
            this.action = action
        }

        fun category(category: String?) = apply {
            this.category = category
        }

        fun withOfferClick(category: String,
                           clickId: String,
                           unitId: String,
                           providerId: String,
                           providerName: String,
                           pricePerNight: Int? = null,
                           ssa: String? = null,
                           ssc: String? = null,
                           checkIn: String? = null,
                           duration: Int? = null,
                           sourceGroup: String? = null,
                           sourceButton: String? = null
        ) = apply {
            // The five required values are always written. Each optional one is added only when
            // non-null, so empty strings still go in. Numbers stay Int, which getStringParam reads
            // as null.
            withParam(EventParam.CATEGORY, category)
            withParam(EventParam.CLICK_ID, clickId)
            withParam(EventParam.UNIT_ID, unitId)
            withParam(EventParam.PROVIDER_ID, providerId)
            withParam(EventParam.PROVIDER_NAME, providerName)
            pricePerNight?.let { withParam(EventParam.PRICE_PER_NIGHT, it) }
            ssa?.let { withParam(EventParam.SSA, it) }
            ssc?.let { withParam(EventParam.SSC, it) }
            checkIn?.let { withParam(EventParam.CHECK_IN, it) }
            duration?.let { withParam(EventParam.DURATION, it) }
            sourceGroup?.let { withParam(EventParam.SOURCE_GROUP, it) }
            sourceButton?.let { withParam(EventParam.SOURCE_BUTTON, it) }
        }

        fun withSourceGroup(sourceGroup: String, category: String) = apply {
            // Overwrites any SOURCE_GROUP or CATEGORY set earlier, for example by withOfferClick.
            withParam(EventParam.SOURCE_GROUP, sourceGroup)
            withParam(EventParam.CATEGORY, category)
        }

        fun withProperty(property: String?) = apply {
            this.property = property
        }

        fun withNamedValue(category: String, name: String, value: String? = null) = apply {
            withParam(EventParam.CATEGORY, category)
            withParam(EventParam.NAME, name)

            // isNullOrBlank also skips whitespace-only values such as "  ". Most other methods
            // here only skip null or empty values.
            if (!value.isNullOrBlank()) {
                withParam(EventParam.VALUE, value)
            }
        }

        fun withCluster(
            cluster: String,
            category: String? = null,
            subcategory: String? = null,
            action: String? = null,
            label: String? = null
        ) = apply {
            // The optional fields are checked only for null, so an empty string overwrites an
            // earlier value for that key.
            withParam(EventParam.CLUSTER, cluster)
            if (category != null) withParam(EventParam.CATEGORY, category)
            if (subcategory != null) withParam(EventParam.SUBCATEGORY, subcategory)
            if (action != null) withParam(EventParam.ACTION, action)
            if (label != null) withParam(EventParam.LABEL, label)
        }

        fun withError(
            level: String,
            category: String,
            subcategory: String,
            cause: String,
            file: String?,
            function: String?,
            lineNumber: Int?,
            stackTrace: String?
        ) = apply {
            // The four descriptive fields are always written. lineNumber is checked only for null,
            // so 0 is still recorded, while empty file, function or stack trace strings are
            // dropped.
            withParam(EventParam.LEVEL, level)
            withParam(EventParam.CATEGORY, category)
            withParam(EventParam.SUBCATEGORY, subcategory)
            withParam(EventParam.CAUSE, cause)
            if (!TextUtils.isEmpty(file)) withParam(EventParam.FILE, file)
            if (!TextUtils.isEmpty(function)) withParam(EventParam.FUNCTION, function)
            if (lineNumber != null) withParam(EventParam.LINE_NUMBER, lineNumber)
            if (!TextUtils.isEmpty(stackTrace)) withParam(EventParam.STACK_TRACE, stackTrace)
        }
    }

    companion object
}
