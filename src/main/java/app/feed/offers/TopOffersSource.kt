package app.feed.offers

import com.teldevo.shared.common.model.offers.Offer
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The front door's top offers: loadTopOffers loads them again; topOffersObservable gives the
 * latest list (loading it first when there is none) and later price updates.
 */
interface TopOffersSource {

    fun loadTopOffers(): Single<List<Offer>>

    val topOffersObservable: Observable<List<Offer>>
}
