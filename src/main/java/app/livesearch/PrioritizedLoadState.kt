/*
 * Loader state that asks the loader to prioritize with its hints and acts on the result. It goes
 * idle when all are loaded, waits in DelayedSearchState on a delay, and moves to NextHintState on
 * an empty id list. Otherwise it loads the returned ids through an OfferSearchSession and
 * re-enters itself on completion or error.
 */
package app.livesearch

import app.errors2.logThrowableWithDefaults
import app.lifecycle.contract.OfferSearchSession
import app.loading.LoadState
import app.util2.BitFlags
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.Loader
import com.teldevo.shared.common.model.LoaderPrioritization
import com.teldevo.shared.common.model.LoaderPrioritizationHints
import com.teldevo.shared.common.model.LoaderState

class PrioritizedLoadState(private val hints: LoaderPrioritizationHints) : LoaderState {

    private lateinit var offerLoader: OfferSearchSession

    /**
     * Set only by search() when the hints carry the next flag. It is read inside the callbacks, so
     * a search between enter and completion changes the follow-up hints.
     */
    private var hintsAdjusted = false

    override fun enter(loader: Loader) {

        val ops = mutableListOf<String>()

        when (val prioritization = loader.prioritize(hints)) {
            is LoaderPrioritization.allLoaded -> {
                loader.enter(IdleState())
                return
            }

            is LoaderPrioritization.delay -> {
                loader.enter(DelayedSearchState(prioritization.delay))
                return
            }

            is LoaderPrioritization.offerIds -> {
                if (prioritization.value.isEmpty()) {
                    loader.enter(NextHintState())
                    return
                }
                ops.addAll(prioritization.value)
            }
        }

        offerLoader = OfferSearchSession(loader.parameters, ops, loader.searchWebService)

        offerLoader.offers.subscribe(
            {
                // Splits results by status: NOT_AVAILABLE and INCOMPLETE ids are reported
                // separately, and only non-null offers are updated.
                loader.setNotAvailable(it.offers.filter { it.status == LoadState.NOT_AVAILABLE }.map { it.id })
                loader.setIncomplete(it.offers.filter { it.status == LoadState.INCOMPLETE }.map { it.id })
                loader.updateOffers(it.offers.mapNotNull { it.offer })
            },
            {
                it.logThrowableWithDefaults(AppErrorCategory.search)
            },
            {
                // No qualifying search call leads to adjust hints next time. After one, the loader
                // re-enters with next hints.
                val adjustedHints = if (hintsAdjusted) {
                    LoaderPrioritizationHints.next
                } else {
                    LoaderPrioritizationHints.adjust
                }
                loader.enter(PrioritizedLoadState(adjustedHints))
            })

        offerLoader.errors.subscribe(
            {
                val adjustedHints = if (hintsAdjusted) {
                    // Masking with next keeps only that bit. This flag is only true when next was
                    // present, so hints of next plus other bits become just next.
                    LoaderPrioritizationHints(hints.valueInt and LoaderPrioritizationHints.next.valueInt)
                } else {
                    LoaderPrioritizationHints.adjust
                }
                loader.enter(ErrorState(it, PrioritizedLoadState(adjustedHints)))
            },
            {
                val adjustedHints = if (hintsAdjusted) {
                    LoaderPrioritizationHints(hints.valueInt and LoaderPrioritizationHints.next.valueInt)
                } else {
                    LoaderPrioritizationHints.adjust
                }
                loader.enter(ErrorState(it, PrioritizedLoadState(adjustedHints)))
            }
        )

        // Loading starts only after the offer and error subscriptions are in place.
        offerLoader.advance()

    }

    override fun search(loader: Loader) {
        // Search calls while the next flag is absent are ignored.
        if (BitFlags.hasFlag(hints.valueInt, LoaderPrioritizationHints.next.valueInt)) {
            hintsAdjusted = true
        }
    }
}
