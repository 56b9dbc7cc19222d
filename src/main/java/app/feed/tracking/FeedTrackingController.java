/*
 * Contract for feed tracking: three event streams for callers to subscribe to, plus load, and
 * visit and leave calls that each take a search feed index.
 */
package app.feed.tracking;

import com.teldevo.shared.common.model.feed.SearchFeedIndex;
import com.teldevo.shared.common.search.SearchFeedFeedback;
import com.teldevo.shared.common.search.SearchFeedResult;

import io.reactivex.Observable;

public interface FeedTrackingController {
    Observable<Throwable> getFeedEvents();

    Observable<SearchFeedFeedback> getListEvents();

    Observable<SearchFeedResult> getSearchEvents();

    void leave(SearchFeedIndex searchFeedIndex);

    void load();

    void visit(SearchFeedIndex searchFeedIndex);
}
