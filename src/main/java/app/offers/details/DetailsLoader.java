/*
 * Declares how offer details are loaded in pages. load takes search parameters, the full offer
 * list, a limit and an offset, and emits Result2 values. Each Result2 pairs the offers that were
 * found with those that were not. The no-argument Result2 constructor gives two empty mutable
 * lists.
 */
package app.offers.details;

import com.teldevo.shared.common.model.offers.Offer;
import com.teldevo.shared.common.search.SearchParams;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface DetailsLoader {
    String TAG = "g";

    class Result2 {
        private final List<Offer> offers;
        private final List<Offer> missingOffers;

        public Result2() {
            this(new ArrayList<>(), new ArrayList<>());
        }

        public Result2(List<Offer> offers, List<Offer> missingOffers) {
            this.offers = offers;
            this.missingOffers = missingOffers;
        }

        public List<Offer> getMissingOffers() {
            return missingOffers;
        }

        public List<Offer> getOffers() {
            return offers;
        }

        @Override
        public String toString() {
            // Null lists count as zero, so logging a Result2 built with nulls does not throw.
            return "Result { number of offers = " + (offers != null ? offers.size() : 0) +
                    ", number of missing offers = " + (missingOffers != null ? missingOffers.size() : 0) +
                    " }";
        }
    }

    Observable<Result2> load(SearchParams params, List<Offer> offers, int limit, int offset);
}
