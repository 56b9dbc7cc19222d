/*
 * Adapts an OfferLoader to SessionGateway by converting loader snapshots into Offer2 through
 * toModel, for both the change stream and the current-offer read.
 */
package app.offer.model

import app.listing.LoaderOfferChangedEvent
import app.listing.OfferLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OfferRepositoryImpl(
    private val loaderOfferFacade: OfferLoader
) : SessionGateway {
    
    override val offerChanges: Flow<OfferChangedEvent>
        get() = loaderOfferFacade.stateFlow.map { event ->
            when (event) {
                is LoaderOfferChangedEvent -> OfferChangedEvent(Offer2.toModel(event.offer))
            }
        }
    
    /**
     * Each read converts the loader's current snapshot anew rather than returning a stored model.
     */
    override val currentOffer: Offer2
        get() = Offer2.toModel(loaderOfferFacade.getCurrentOffer())
    
    override suspend fun loadOffer(forceRefresh: Boolean) {
        if (forceRefresh) {
            loaderOfferFacade.refreshOffer()
        } else {
            loaderOfferFacade.loadOffer()
        }
    }
}
