/*
 * Keeps viewed offers in a PersistedList built with the given capacity and publishes one Change
 * for each addViewedOffer call. get returns at most maxSize of the stored entries, in the order
 * getItems gives them.
 */
package com.teldevo.data.user

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.teldevo.data.user.ViewedOffersHistory.Change
import com.teldevo.shared.common.model.offers.Offer
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Type

class ViewedOffersHistoryImpl(context: Context, capacity: Int, private val maxSize: Int) :
    ViewedOffersHistory {

    private val changesSubject: PublishSubject<Change> = PublishSubject.create()

    /**
     * A Gson TypeToken keeps the ArrayList<ViewedOfferEntry> element type available at runtime for
     * the persisted list.
     */
    private val offersType: Type = object : TypeToken<ArrayList<ViewedOfferEntry>>() {}.type
    private val storage: PersistedList<ViewedOfferEntry> =
        PersistedList(context, "viewed_offers", "offers_list", offersType, capacity)

    override val changes: Observable<Change> get() = changesSubject

    override fun addViewedOffer(offer: Offer) {
        val entry = ViewedOfferEntry.from(offer)
        var removed: Offer? = null
        // Re-viewing a stored offer removes it first, so that add stores it anew. The Change then
        // reports that same id as removed, and any entry that add drops in that call is not
        // reported.
        if (storage.contains(entry)) {
            removed = Offer(entry.offerId)
            storage.remove(entry)
        }
        val droppedEntry = storage.add(
            entry,
        )
        if (removed == null && droppedEntry != null) {
            removed = Offer(droppedEntry.offerId)
        }
        changesSubject.onNext(Change(offer, removed))
    }

    override fun get(): List<ViewedOfferEntry> =
        storage
            .getItems()
            .take(maxSize)

    companion object
}
