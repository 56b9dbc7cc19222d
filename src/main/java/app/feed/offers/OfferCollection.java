package app.feed.offers;

import io.reactivex.Single;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface OfferCollection {
    Single saveOffers(List offers);

    /**
     * A suspending function seen from Java: its result comes through the continuation.
     */
    Object loadPage(int page, Continuation continuation);

    List filterOffers(List offers);
}
