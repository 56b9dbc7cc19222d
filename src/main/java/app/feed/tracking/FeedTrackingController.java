package app.feed.tracking;

import com.teldevo.shared.common.model.feed.SearchFeedIndex;

import io.reactivex.Observable;

public interface FeedTrackingController {
    Observable<SearchFeedIndex> getFeedEvents();

    /**
     * Raw Observable; no element type is declared, so subscribers must cast.
     */
    Observable getListEvents();

    Observable getSearchEvents();

    void leave(SearchFeedIndex searchFeedIndex);

    void load();

    void visit(SearchFeedIndex searchFeedIndex);
}
