/*
 * Removes from an offer list the offers already recorded for a search: an offer is dropped when a
 * SearchFeedIndex built from the given searchId and its offer id is contained in indexes.
 */
package app.feed.filter;

import com.teldevo.shared.common.model.LoaderOffer;
import com.teldevo.shared.common.model.feed.SearchFeedIndex;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchFeedFilter {
    public static final List<LoaderOffer> filterOffers(List<LoaderOffer> offers, String searchId, List<SearchFeedIndex> indexes) {
        return excludeIndexed(offers, searchId, indexes);
    }

    // Keeps the offers whose index in this search is not in the given list
    private static final List excludeIndexed(List offers, String searchId, List indexes) {
        ArrayList destination = new ArrayList();

        for (Object element : offers) {
            LoaderOffer offer = (LoaderOffer) element;
            // contains compares by equals, so a fresh key is built per offer; example: indexes
            // holding (s1, 7) drops offer 7 for search s1 but keeps it for s2.
            boolean unindexed = !indexes.contains(new SearchFeedIndex(searchId, offer.getOfferId()));
            if (unindexed) {
                destination.add(element);
            }
        }

        return destination;
    }
}
