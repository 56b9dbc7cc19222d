/*
 * Decides which offers a live search loader should fetch next, based on where visitors are in the
 * result list. set(offers) stores each offer's latest state with a per-offer timestamp in seconds
 * and an attempt count, and set(visitor) tracks, for each visitor index, how many visitors are on
 * it, when one last arrived and the list position to lock it to. collectOffers rebuilds the
 * display order from that shared state. orderedOffersForResult normalizes that order and remembers
 * which ids were loaded, while prioritize picks ids to load, asks for a short delay or reports
 * everything loaded. markLoadAttempts raises attempt counts, and five attempts make a dirty or
 * incomplete offer settled.
 */
package app.livesearch

import app.search7.SearchExecutors
import app.util2.BitFlags
import com.teldevo.shared.common.model.LoaderOffer
import com.teldevo.shared.common.model.LoaderPrioritization
import com.teldevo.shared.common.model.LoaderPrioritizationHints
import com.teldevo.shared.common.model.LoaderPrioritizationMarkers
import com.teldevo.shared.common.model.LoaderPrioritizationOptions
import com.teldevo.shared.common.model.LoaderPrioritizationStrategy
import com.teldevo.shared.common.model.LoaderVisitor
import com.teldevo.shared.common.model.LoaderVisitorIndex
import com.teldevo.shared.common.model.OfferStatus
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class OfferLoadPrioritizer(
    private val options: LoaderPrioritizationOptions
): LoaderPrioritizationStrategy {
    /**
     * Markers are merged by bitwise OR in mark and no method here clears them, so once
     * allOfferIdsSet is marked it stays marked.
     */
    private var markers = LoaderPrioritizationMarkers.emptySet

    companion object

    /**
     * Per visitor index: the number of visitors on it, the second of the latest arrival, and the
     * position it keeps under lockedVisitedOffers, which is null when its offer was in neither
     * list.
     */
    private data class VisitorMetadata(
        var visitCount: Int,
        var lastVisit: Long,
        var lockedPosition: Int?
    )

    /**
     * Seconds timestamp per offer id, taken at first sighting or at the latest load attempt;
     * isRecentlyLoaded compares it with now over a two-second window.
     */
    private val loadTimes = mutableMapOf<String, Long>()
    /**
     * Load attempts per offer id; a count of 5 or more makes a LOADED_DIRTY or INCOMPLETE offer
     * settled.
     */
    private val attempts = mutableMapOf<String, Int>()

    private var offers = listOf<LoaderOffer>()
    /**
     * Ids that were LOADED or LOADED_DIRTY in the last orderedOffersForResult output; they serve
     * as the first source of a visitor's position and mark the entries whose details are kept.
     */
    private var lastResultIds = listOf<String>()
    /**
     * Accepted version of each offer, which may be older than the one in offers when details are
     * kept and may hold ids no longer in offers.
     */
    private val offersById = mutableMapOf<String, LoaderOffer>()

    private val visitorMetadata = mutableMapOf<LoaderVisitorIndex, VisitorMetadata>()

    /**
     * A NOT_LOADED offer restarts its bookkeeping, with load time now and attempts 0, while offers
     * already tracked keep their timestamp and count, so repeated updates don't reset the retry
     * budget.
     */
    override fun set(offers: List<LoaderOffer>) {
        SearchExecutors.mustBeOnInternal()
        this.offers = offers
        offers.forEach { offer ->
            if (offer.status == OfferStatus.NOT_LOADED) {
                loadTimes.remove(offer.offerId)
                attempts.remove(offer.offerId)
            }
            if (!loadTimes.containsKey(offer.offerId)) {
                loadTimes[offer.offerId] = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            }
            if (!attempts.containsKey(offer.offerId)) {
                attempts[offer.offerId] = 0
            }
            // Under unremovableVisitedOffers, an offer from the last result isn't overwritten by
            // an update that drops its details.
            if (BitFlags.hasFlag(
                    options.valueInt,
                    LoaderPrioritizationOptions.unremovableVisitedOffers.valueInt
                )
                && lastResultIds.contains(offer.offerId)
            ) {
                if (offersById[offer.offerId]?.offer != null && offer.offer == null) {
                    // Keep the previously loaded offer details instead of the empty update
                    offersById[offer.offerId]?.let {
                        val item = it
                        // The stored entry stays as it is; an update saying NOT_AVAILABLE only
                        // sets attempts to 5, so isSettled treats the kept entry as settled if it
                        // is LOADED_DIRTY or INCOMPLETE.
                        if (offer.status == OfferStatus.NOT_AVAILABLE) {
                            attempts[item.offerId] = 5
                        }
                    } ?: run {
                        offersById[offer.offerId] = offer
                    }
                } else {
                    offersById[offer.offerId] = offer
                }
            } else {
                offersById[offer.offerId] = offer
            }
        }
    }

    /**
     * Visiting raises the count, creating the entry at 1, and refreshes the time and position on
     * every arrival; Leaving lowers it and drops the entry below 1, and a Leaving for an untracked
     * index does nothing.
     */
    override fun set(visitor: LoaderVisitor) {
        SearchExecutors.mustBeOnInternal()
        when (visitor) {
            is LoaderVisitor.Visiting -> {
                val index = visitor.index

                // The last result's order is searched first, then the current list, e.g. an id at
                // index 2 of lastResultIds and index 5 of offers locks at 2.
                var presentPosition = lastResultIds.indexOfFirst { it == index.offerId }.let {
                    if (it == -1) null else it
                }

                if (presentPosition == null) {
                    presentPosition = offers.indexOfFirst { it.offerId == index.offerId }.let {
                        if (it == -1) null else it
                    }
                }

                var metadata = visitorMetadata[index]
                if (metadata != null) {
                    metadata.visitCount++
                    metadata.lastVisit = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                    metadata.lockedPosition = presentPosition
                } else {
                    metadata = VisitorMetadata(
                        visitCount = 1,
                        lastVisit = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),
                        lockedPosition = presentPosition
                    )
                }
                visitorMetadata[index] = metadata
            }

            is LoaderVisitor.Leaving -> {
                val index = visitor.index
                visitorMetadata[index]?.let { metadata ->
                    metadata.visitCount--
                    if (metadata.visitCount < 1) {
                        visitorMetadata.remove(index)
                    } else {
                        visitorMetadata[index] = metadata
                    }
                }
            }
        }
    }

    /**
     * Unlocked offers keep list order, taken from offersById and dropped if absent there; locked
     * visited offers are then inserted at their recorded positions.
     */
    private fun collectOffers(): List<LoaderOffer> {
        val result = mutableListOf<LoaderOffer>()
        val ids = offers.map{ it.offerId }
        val prioritizedPositions = if (BitFlags.hasFlag(
                options.valueInt,
                LoaderPrioritizationOptions.lockedVisitedOffers.valueInt
            )
        ) {
            // With unremovableVisitedOffers every visited id passes, even one gone from offers, if
            // offersById still holds it. Indices sharing an offerId collapse into one map entry.
            visitorMetadata
                .filter {
                    (ids.contains(it.key.offerId)
                    || BitFlags.hasFlag(
                        options.valueInt,
                        LoaderPrioritizationOptions.unremovableVisitedOffers.valueInt
                    ))
                }
                .map { it.key.offerId to it.value.lockedPosition }
                .toMap()
        } else {
            emptyMap()
        }
        // Inserting in ascending order keeps earlier targets in place, e.g. [A,B,C] with Y@0 and
        // X@1 gives [Y,A,B,C] then [Y,X,A,B,C]. sortedBy puts null positions first; they and
        // positions past the end are appended.
        val sortedPrioritizedPositions = prioritizedPositions
            .toList()
            .sortedBy { it.second }

        offers.forEach {
            offersById[it.offerId]?.let { offer ->
                if (!prioritizedPositions.containsKey(it.offerId)) {
                    result += offer
                }
            }
        }

        sortedPrioritizedPositions
            .forEach { (offerId, position) ->
                offersById[offerId]?.let { offer ->
                    if (position != null && position < result.size) {
                        result.add(position, offer)
                    } else {
                        result += offer
                    }
                }
            }

        return result
    }

    override fun mark(markers: LoaderPrioritizationMarkers) {
        SearchExecutors.mustBeOnInternal()
        this.markers = LoaderPrioritizationMarkers(this.markers.valueInt or markers.valueInt)
    }

    fun countRecentlyLoaded(offers: List<LoaderOffer>, now: Long) : Int {
        return offers
            .filter { isRecentlyLoaded(it, now) }
            .size
    }

    fun excludeStatuses(
        offers: List<LoaderOffer>,
        statuses: Set<OfferStatus>
    ): List<LoaderOffer> {
        return offers.filter { it.status !in statuses }
    }

    fun excludeRecentlyLoaded(offers: List<LoaderOffer>, now: Long): List<LoaderOffer> =
        offers.filter { !isRecentlyLoaded(it, now) }

    fun keepUnsettled(offers: List<LoaderOffer>) : List<LoaderOffer> {
        return offers.filter { !isSettled(it) }
    }

    /**
     * Only LOADED_DIRTY and INCOMPLETE offers can be recent: with loadTime 100, now 101 is recent
     * and now 102 is not.
     */
    fun isRecentlyLoaded(offer: LoaderOffer, now: Long): Boolean {
        if (offer.status == OfferStatus.LOADED_DIRTY
            || offer.status == OfferStatus.INCOMPLETE
        ) {
            loadTimes[offer.offerId]?.let { loadTime ->
                return (now - loadTime < 2)
            }
        }
        return false
    }

    fun isSettled(offer: LoaderOffer): Boolean {
        return when (offer.status) {
            OfferStatus.LOADED -> true
            OfferStatus.NOT_AVAILABLE -> true
            OfferStatus.LOADED_DIRTY, OfferStatus.INCOMPLETE ->
                (attempts[offer.offerId].let { it != null && it >= 5 })
            OfferStatus.NOT_LOADED -> false
        }
    }

    /**
     * The limit caps both the nearby window and the substitute batch in prioritize.
     */
    fun resultLimit(): Int {
        return if (BitFlags.hasFlag(
                markers.valueInt,
                LoaderPrioritizationMarkers.allOfferIdsSet.valueInt
            )
        ) {
            20
        } else {
            4
        }
    }

    /**
     * Both ids must be keys of offerIndexMap or !! throws; mergeByPosition filters visitors to
     * listed ids before sorting.
     */
    private fun compareByOfferIndex(
        offerIndexMap: Map<String, Int>,
        a: LoaderVisitorIndex,
        b: LoaderVisitorIndex
    ): Int {
        val indexA = offerIndexMap[a.offerId]!!
        val indexB = offerIndexMap[b.offerId]!!
        return when {
            indexA > indexB -> 1
            indexA < indexB -> -1
            else -> 0
        }
    }

    /**
     * Newest visit first; both indices must be in visitorMetadata or !! throws.
     */
    private fun compareByLastVisit(a: LoaderVisitorIndex, b: LoaderVisitorIndex): Int {
        var lastVisitA = visitorMetadata[a]!!.lastVisit
        var lastVisitB = visitorMetadata[b]!!.lastVisit
        return when {
            lastVisitA > lastVisitB -> -1
            lastVisitA < lastVisitB -> 1
            else -> 0
        }
    }

    /**
     * The sorted map orders groups by ascending visit count, so the least-visited come first,
     * newest first within a group: A(2 visits), B(1, t=10), C(1, t=20) gives [C, B, A].
     */
    fun orderIndicesByVisits(): List<LoaderVisitorIndex> {
        return visitorMetadata
            .entries
            .groupBy { it.value.visitCount }
            .mapValues { entry ->
                entry.value
                    .map { it.key }
                    .sortedWith { a, b -> compareByLastVisit(a, b) }
            }
            .toSortedMap()
            .values
            .flatten()
    }

    fun offersForIndices(indices: List<LoaderVisitorIndex>): List<LoaderOffer> {
        return indices.mapNotNull { index ->
            offersById[index.offerId]
        }
    }

    /**
     * Returns the offers outside the span covered by visitors: those above the topmost visited
     * position, nearest first, and those below the bottommost. Visited offers and everything
     * between them are left out, and with no listed visitors the result is empty.
     */
    fun mergeByPosition(
        visitorIndices: List<LoaderVisitorIndex>,
        offers: List<LoaderOffer>
    ): List<LoaderOffer> {
        val offerIndices = offers.mapIndexed { index, offer ->
            offer.offerId to index
        }.toMap()

        val visibleIndices = visitorIndices
            .filterNot { offerIndices[it.offerId] == null }
        val orderedIndices = visibleIndices
            .sortedWith { a, b -> compareByOfferIndex(offerIndices, a, b) }

        // Offers above the topmost visitor, nearest first
        val beforeTarget = mutableListOf<LoaderOffer>()
        var distanceBeforeTarget = Int.MAX_VALUE
        if (orderedIndices.isNotEmpty()) {
            offerIndices[orderedIndices.first().offerId]?.let { targetIndex ->
                beforeTarget.addAll(offers.subList(0, targetIndex).reversed())
                // Both distances are measured from the first visitor in visit order, and the
                // nearer side goes first, with a tie putting the lower side first. Offers 0..9
                // with visitors at 3 and 7, the first at 7, give distances 4 and 0, so [8, 9, 2,
                // 1, 0].
                distanceBeforeTarget = abs(targetIndex - offerIndices[visibleIndices.first().offerId]!!)
            }
        }

        // Offers below the bottommost visitor
        val afterTarget = mutableListOf<LoaderOffer>()
        var distanceAfterTarget = Int.MAX_VALUE
        if (orderedIndices.isNotEmpty()) {
            offerIndices[orderedIndices.last().offerId]?.let { targetIndex ->
                if (targetIndex + 1 < offers.size) {
                    afterTarget.addAll(offers.subList(targetIndex + 1, offers.size))
                    distanceAfterTarget = abs(targetIndex - offerIndices[visibleIndices.first().offerId]!!)
                }
            }
        }

        return if (distanceBeforeTarget < distanceAfterTarget) {
            beforeTarget + afterTarget
        } else {
            afterTarget + beforeTarget
        }
    }

    /**
     * A settled dirty offer becomes LOADED with its details, and an INCOMPLETE one out of attempts
     * becomes NOT_AVAILABLE without details; both are new LoaderOffer objects.
     */
    fun normalizeStatuses(offers: List<LoaderOffer>): List<LoaderOffer> {
        return offers.map {
            if (isSettled(it)) {
                when (it.status) {
                    OfferStatus.LOADED_DIRTY -> {
                        LoaderOffer(
                            offerId = it.offerId,
                            preview = it.preview,
                            offer = it.offer,
                            status = OfferStatus.LOADED
                        )
                    }
                    OfferStatus.INCOMPLETE -> {
                        LoaderOffer(
                            offerId = it.offerId,
                            preview = it.preview,
                            offer = null,
                            status = OfferStatus.NOT_AVAILABLE
                        )
                    }
                    else -> it
                }
            } else {
                it
            }
        }
    }

    /**
     * Each call adds one attempt and stamps now, which makes the offer recent for two seconds and
     * skipped until then, so five spaced calls settle it.
     */
    fun markLoadAttempts(offers: List<LoaderOffer>, now: Long) {
        offers
            .filter { !isSettled(it) }
            .filter { !isRecentlyLoaded(it, now) }
            .forEach { offer ->
                when (offer.status) {
                    OfferStatus.LOADED_DIRTY, OfferStatus.INCOMPLETE -> {
                        attempts[offer.offerId] = (attempts[offer.offerId] ?: 0) + 1
                        loadTimes[offer.offerId] = now
                    }
                    else -> {}
                }
            }
    }

    /**
     * Dirty offers that ran out of attempts already read LOADED here, so they land in
     * lastResultIds, which set(offers) and set(visitor) read.
     */
    override fun orderedOffersForResult(): List<LoaderOffer> {
        return collectOffers()
            .let { normalizeStatuses(it) }
            .also {
                lastResultIds = it.filter {
                    it.status in setOf(OfferStatus.LOADED, OfferStatus.LOADED_DIRTY)
                }.map { it.offerId }
            }
    }

    /**
     * Tries in turn: unsettled visited offers, then nearby ones; a 2-second delay while such loads
     * are recent; a bottom-up sweep of the list when visitors exist; without visitors, NOT_LOADED
     * offers in batches.
     */
    override fun prioritize(hints: LoaderPrioritizationHints): LoaderPrioritization {
        SearchExecutors.mustBeOnInternal()
        val listIdOffers = collectOffers()
        if (listIdOffers.isEmpty() && BitFlags.hasFlag(
                markers.valueInt,
                LoaderPrioritizationMarkers.allOfferIdsSet.valueInt
            )
        ) {
            return LoaderPrioritization.allLoaded()
        }

        val limit = resultLimit()
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

        val orderedVisitedIndices = orderIndicesByVisits()
        val orderedVisitedOffers = offersForIndices(orderedVisitedIndices)
        // Recency is counted before markLoadAttempts stamps this round's picks, so those picks
        // don't inflate the counts.
        val someRecentlyLoadedVisited = countRecentlyLoaded(orderedVisitedOffers, now)

        val someUnloadedVisited = keepUnsettled(
                excludeStatuses(
                    orderedVisitedOffers,
                    setOf(
                        OfferStatus.NOT_AVAILABLE,
                        OfferStatus.LOADED,
                    )
                )
            )
            .let { excludeRecentlyLoaded(it, now) }
            .also { markLoadAttempts(it, now) }

        val allVisibleOffers = mergeByPosition(orderedVisitedIndices, listIdOffers)

        val someRecentlyLoadedVisible = countRecentlyLoaded(allVisibleOffers, now)
        // The limit applies after dropping NOT_AVAILABLE but before dropping LOADED, so it bounds
        // a window of nearest offers: with limit 4 and three of those four loaded, at most one id
        // comes back.
        val visibleUnloaded = keepUnsettled(
                excludeStatuses(
                    excludeStatuses(
                            allVisibleOffers, setOf(OfferStatus.NOT_AVAILABLE)
                        )
                        .take(limit),
                    setOf(OfferStatus.LOADED)
                )
            ).let { excludeRecentlyLoaded(it, now) }
            .also { markLoadAttempts(it, now) }

        val preferredUnsettledOrder = someUnloadedVisited + visibleUnloaded
        val recentlyLoadedCount = someRecentlyLoadedVisited + someRecentlyLoadedVisible

        if (preferredUnsettledOrder.isNotEmpty()) {
            return LoaderPrioritization.offerIds(preferredUnsettledOrder.map { it.offerId })
        } else if (orderedVisitedIndices.isNotEmpty() && recentlyLoadedCount > 0) {
            return LoaderPrioritization.delay(2)
        } else if (orderedVisitedIndices.isNotEmpty()) {
            // When the last offer is still NOT_LOADED, an empty id list is returned instead of
            // sweeping.
            if (listIdOffers.isEmpty() || listIdOffers.last().status == OfferStatus.NOT_LOADED) {
                return LoaderPrioritization.offerIds(listOf())
            }

            val reachedBottomExcludingUnavailableOffers =
                excludeStatuses(listIdOffers, setOf(OfferStatus.NOT_AVAILABLE))

            val someRecentlyLoaded =
                countRecentlyLoaded(reachedBottomExcludingUnavailableOffers, now)

            // Candidates run bottom-up and are taken before markLoadAttempts stamps them, since
            // the stamp would make each look recent and drop it; the mark call filters the whole
            // list itself.
            val someSettledSomewhereDown =
                keepUnsettled(
                    excludeStatuses(
                            reachedBottomExcludingUnavailableOffers.reversed(), setOf(
                                OfferStatus.LOADED
                            )
                        )
                        .let { excludeRecentlyLoaded(it, now) }
                )
            markLoadAttempts(
                reachedBottomExcludingUnavailableOffers,
                now
            )

            /// Reached the last loaded offer
            if (someSettledSomewhereDown.isNotEmpty()) {
                return LoaderPrioritization.offerIds(someSettledSomewhereDown.map { it.offerId })
            } else if (someRecentlyLoaded > 0) {
                return LoaderPrioritization.delay(2)
            } else {
                return LoaderPrioritization.allLoaded()
            }
        } else {
            // Excluding these four statuses leaves only NOT_LOADED offers.
            val substituteListListings = excludeStatuses(
                listIdOffers,
                setOf(
                    OfferStatus.INCOMPLETE,
                    OfferStatus.NOT_AVAILABLE,
                    OfferStatus.LOADED,
                    OfferStatus.LOADED_DIRTY
                )
            )
            if (substituteListListings.isNotEmpty()) {
                // This branch has no visitors, so any earlier result with loaded offers returns an
                // empty list instead of substitutes.
                if (visitorMetadata.isEmpty() && lastResultIds.isNotEmpty()) {
                    // Not ready to subsitute
                    return LoaderPrioritization.offerIds(listOf())
                } else {
                    val result = substituteListListings
                        .take(limit)
                        .map { it.offerId }
                    return LoaderPrioritization.offerIds(result)
                }

            } else if (BitFlags.hasFlag(
                    markers.valueInt,
                    LoaderPrioritizationMarkers.allOfferIdsSet.valueInt
                )
            ) {
                return LoaderPrioritization.allLoaded()

            } else {
                return LoaderPrioritization.offerIds(listOf())
            }
        }
    }
}
