package app.search.feed;

import io.reactivex.Observable;

/**
 * Source of offer update streams.
 */
public interface OfferStream {
    /**
     * Stream that emits nothing, for callers without an offer to follow.
     */
    Observable getEmptyStream();

    Observable getStream(String id);
}
