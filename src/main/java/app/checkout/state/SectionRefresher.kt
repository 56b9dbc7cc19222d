/*
 * Polls a live search for one section, where each run either finishes the section or saves an
 * updated copy and schedules a new SectionRefresher after a delay with depth one higher. Finishing
 * marks status.pollCompleted, saves the section and hands it to LoadSectionState, while any
 * failure goes to ErrorState. Merging keeps locked offers from the previous list at their old
 * positions and takes the poll's offers for everything else.
 */
package app.checkout.state

import app.search.list.SearchListSection
import search2.SearchOffer

/**
 * Polls the live search for the section, storing the merged result and
 * scheduling the next poll until polling is completed.
 */
class SectionRefresher(
    private val section: SearchListSection,
    private val depth: Int,
) : SyncAction {
    override suspend fun run(repository: SyncRepository) {
        // A section already marked complete skips polling and goes straight to loading.
        if (section.status.pollCompleted) {
            repository.execute(LoadSectionState(section))
            return
        }

        val search = section.search
        // Depth starts at 0 and grows by one per scheduled follow-up, so polling stops once depth
        // reaches 10.
        if (search == null || search.liveSearchTokens.isEmpty() || depth >= 10) {
            // No tokens to poll with, or the poll limit is reached.
            val pollCompletedSection = section.copy(
                status = section.status.copy(
                    pollCompleted = true,
                ),
            )
            repository.saveSection(pollCompletedSection, true)
            repository.execute(LoadSectionState(pollCompletedSection))
            return
        }

        try {
            val poll = repository.poller.load(
                section.searchParameters,
                search.liveSearchTokens,
                repository.sessionEnvironment.session,
            )

            // A poll that asks to repeat but brings no offers keeps the current list instead of
            // merging an empty result.
            val updated = if (poll.repeatInMs != null && poll.offers.isEmpty()) {
                section
            } else {
                mergeSections(repository, section, poll.offers)
            }

            val repeatInMs = poll.repeatInMs
            // Only a non-negative repeatInMs schedules another run, and a null or negative value
            // ends polling even when offers arrived.
            if (repeatInMs != null && repeatInMs >= 0) {
                repository.saveSection(updated, true)
                repository.notifySectionChanged(updated)
                repository.execute(
                    DelayState(
                        delayMillis = repeatInMs,
                        nextState = SectionRefresher(updated, depth + 1),
                    ),
                )
            } else {
                val pollCompleted = updated.copy(
                    status = updated.status.copy(
                        pollCompleted = true,
                    ),
                )
                repository.saveSection(pollCompleted, true)
                repository.notifySectionChanged(pollCompleted)
                repository.execute(LoadSectionState(pollCompleted))
            }
        } catch (ex: Throwable) {
            // Any Throwable from the poll, merge or saves ends the chain in ErrorState.
            repository.execute(ErrorState(ex))
        }
    }

    private class IndexComparator(
        private val indexes: Map<String, Int>,
    ) : Comparator<String> {
        override fun compare(
            a: String,
            b: String,
        ): Int {
            // An id missing from indexes compares as null, which compareValues orders before every
            // index.
            return compareValues(indexes[a], indexes[b])
        }
    }

    private suspend fun mergeSections(
        repository: SyncRepository,
        section: SearchListSection,
        offers: List<SearchOffer>,
    ): SearchListSection {
        // Using link hash maps to preserve original list order
        val indexes = mutableMapOf<String, Int>()
        val existingOffers = mutableMapOf<String, SearchOffer>()
        for ((i, offer) in (section.search?.offers ?: listOf()).withIndex()) {
            existingOffers[offer.id] = offer
            indexes[offer.id] = i
        }
        val newOffers = mutableMapOf<String, SearchOffer>()
        for (offer in offers) {
            newOffers[offer.id] = offer
        }

        // The double negation keeps only locked ids that were in the previous list. For example,
        // with old [A,B,C], A and C locked, and a poll of [C',D], the merged list starts as [D],
        // then A at 0 gives [A,D] and C' at 2 gives [A,D,C']; inserting in ascending index order
        // is what lets each position land correctly.
        val removedNow = repository.lockedOfferIds(section).filterNot { !indexes.containsKey(it) }.toSet()

        // Remove all removed items
        val mergedOffers = offers.filterNot { removedNow.contains(it.id) }.toMutableList()

        // Insert items back in original list order
        for (id in removedNow.sortedWith(IndexComparator(indexes))) {
            // Use old offer if it has not been updated
            mergedOffers.add(indexes[id]!!, newOffers[id] ?: existingOffers[id]!!)
        }

        // Only the search's offers list is replaced, and the other fields are copied unchanged.
        return section.copy(search = section.search?.copy(offers = mergedOffers))
    }

    companion object
}
