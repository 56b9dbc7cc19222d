/*
 * Emits a feed list at once and, when it holds a popular-location item with details, emits that
 * same list again after fetched images have been copied onto those details. buildLocationFeed
 * passes the location ids to the offer collection's saveOffers, matches the results back by
 * locationId and replaces the item's details list. Fetch errors are only logged, so subscribers
 * keep the first emission.
 */
package app.feed.offers

import app.chat.model.ChatItem
import app.errors2.HtgErrorUtils as ErrorUtils
import app.feed.model.PopularLocationItem
import com.teldevo.logging.AppErrorCategory
import io.reactivex.Observable

class LocationImageEnricher(private val locations: OfferCollection) {

    fun buildLocationFeed(feedItems: List<ChatItem>): Observable<List<ChatItem>> {
        // Subscribers get the unchanged list first, so the feed can render before any image
        // arrives.
        return Observable.create { emitter ->
            emitter.onNext(feedItems)
            // Only the first location-typed item is considered, and it is skipped if it is not a
            // PopularLocationItem.
            val popularLocation = feedItems.firstOrNull { it.type.isLocation() } as? PopularLocationItem

            if (popularLocation != null && popularLocation.locationDetails.isNotEmpty()) {
                val source = popularLocation.locationDetails

                locations.saveOffers(source.map { it.locationId })
                    .subscribe(
                        { fetchedLocations ->
                            val uploadList = source.toList().toMutableList()
                            // The list is a new copy, but its models are the same objects, so they
                            // are changed in place.
                            uploadList.forEach { model ->
                                val updatedItem = fetchedLocations.firstOrNull { offer -> offer.locationId == model.locationId }
                                val image = updatedItem?.image
                                // A missing match or a null image keeps the old image. For
                                // example, if ids A and B are sent but only A comes back with an
                                // image, only A changes.
                                if (image != null) {
                                    model.image = image
                                }
                            }
                            // The same feedItems list is emitted again, now holding the updated
                            // details.
                            popularLocation.setLocationDetails(uploadList)
                            emitter.onNext(feedItems)
                        },
                        { error -> ErrorUtils.logThrowable(error, AppErrorCategory.search) }
                    )
            }
        }
    }
}
