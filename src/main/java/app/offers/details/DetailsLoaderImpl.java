/*
 * Fetches details for a window of offers by splitting it into fixed-size chunks and querying
 * SearchService2 once per chunk, in sequence. chunkRanges turns limit and offset into {size,
 * start} pairs, and load slices the offer list by them. For each chunk it keeps returned offers
 * that have a geo location and belong to the chunk, lists the rest as missing, and restores the
 * chunk's order. Subscribers receive one Result2 per chunk.
 */
package app.offers.details;

import app.config2.SearchService2;
import app.errors2.HtgErrorUtils;
import app.errors2.Severity;

import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.model.SearchDetailsResult;
import com.teldevo.shared.common.model.offers.Offer;
import com.teldevo.shared.common.search.SearchParams;

import io.reactivex.Observable;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class DetailsLoaderImpl implements DetailsLoader {
    private final SearchService2 service;
    /**
     * Largest number of offers sent in one request; the one-argument constructor sets 50. A value
     * of zero makes chunkRanges throw ArithmeticException.
     */
    private final int chunkSize;

    DetailsLoaderImpl(SearchService2 service) {
        this(service, 50);
    }

    DetailsLoaderImpl(SearchService2 service, int chunkSize) {
        this.service = service;
        this.chunkSize = chunkSize;
    }

    private List<String> toOfferIds(List<Offer> offers) {
        List<String> ids = new ArrayList<>();
        for (Offer offer : offers) {
            ids.add(offer.getId());
        }

        return ids;
    }

    // Each range holds {size, start index}.
    private int[][] chunkRanges(int limit, int offset) {
        // Ceiling of limit / chunkSize: with chunkSize 50, limit 120 gives two full chunks plus
        // one of 20, so three ranges.
        int numberOfChunks = (limit % chunkSize) > 0 ? ((limit / chunkSize) + 1) : (limit / chunkSize);
        int[][] bounds = new int[numberOfChunks][2];

        // Chunks only.
        for (int i = 0; i < bounds.length - ((limit % chunkSize) > 0 ? 1 : 0); i++) {
            bounds[i][0] = chunkSize;
            bounds[i][1] = offset + i * chunkSize;
        }

        // The last chunk if necessary.
        if ((limit % chunkSize) > 0) {
            // With limit 120 and offset 10 the ranges are {50,10}, {50,60} and {20,110}.
            bounds[bounds.length - 1][0] = limit % chunkSize;
            bounds[bounds.length - 1][1] = offset + (bounds.length - 1) * chunkSize;
        }

        return bounds;
    }

    @Override
    public Observable<Result2> load(SearchParams filters, List<Offer> offers, int limit, int offset) {
        // An offset past the end is logged as an error and answered with an empty result instead
        // of failing the stream.
        if (offset > offers.size()) {
            HtgErrorUtils.logThrowable(new IllegalStateException("Invalid offset value: " + offset), AppErrorCategory.INSTANCE.getSearch(), null, Severity.ERROR);

            return Observable.just(new Result2());
        }

        if (offers.size() == 0) {
            return Observable.just(new Result2());
        }

        // Clamps the window to the end of the list: 100 offers, offset 80 and limit 50 become
        // limit 20.
        if (limit + offset > offers.size()) {
            limit = offers.size() - offset;
        }

        // Reached when offset equals the list size or the caller passed zero.
        if (limit == 0) {
            return Observable.just(new Result2());
        }

        // After this log, the chunk ranges feed a concatMap, so each chunk's request starts only
        // after the previous chunk's Result2 was emitted. An error in any chunk is logged and ends
        // the whole stream. Chunks are subList views of the caller's list, so that list must not
        // be structurally changed while the stream runs.
        Timber.tag(TAG).i("Start loading details: offers=%d limit=%d offset=%d filters=[%s]", offers.size(), limit, offset, filters);

        // Split the offers into chunks and load the details of each chunk.
        return Observable.fromArray(chunkRanges(limit, offset))
                .doOnNext(bound -> Timber.tag(TAG).i("Loading chunk: %d-%d", bound[1], bound[1] + bound[0]))
                .map(bounds -> offers.subList(bounds[1], bounds[1] + bounds[0]))
                .concatMap(chunk ->
                        service.searchNearbyWithFilters(filters, toOfferIds(chunk))
                                .toObservable()
                                .map(SearchDetailsResult::getOffers)
                                .flatMap(Observable::fromIterable)
                                // Keep only offers of the chunk that have a geo location.
                                .filter(offer -> offer.getGeoLocation() != null)
                                .filter(chunk::contains)
                                .toList()
                                // The result may be smaller than the chunk.
                                // So, put other offers into the missing list.
                                .map(foundOffers -> {
                                    // The scan runs only when fewer offers were found than the
                                    // chunk holds; otherwise the missing list stays empty.
                                    // Matching relies on Offer equality through contains.
                                    List<Offer> missingOffers = new ArrayList<>();
                                    if (foundOffers.size() < chunk.size()) {
                                        for (Offer offer : chunk) {
                                            if (!foundOffers.contains(offer)) {
                                                missingOffers.add(offer);
                                            }
                                        }
                                    }

                                    // The found list is later sorted in place by each offer's
                                    // index in the chunk.
                                    return new Result2(foundOffers, missingOffers);
                                })
                                // Restore the order of the chunk.
                                .doOnSuccess(result -> result.getOffers().sort(Comparator.comparingInt(chunk::indexOf)))
                                .doOnSuccess(result -> Timber.tag(TAG).i("Deliver: %s", result))
                                .toObservable()
                )
                .doOnError(error -> HtgErrorUtils.logThrowable(error, AppErrorCategory.INSTANCE.getSearch(), null, Severity.ERROR))
                .doOnComplete(() -> Timber.tag(TAG).i("Finish"));
    }
}
