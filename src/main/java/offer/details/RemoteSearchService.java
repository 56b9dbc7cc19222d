package offer.details;

import responses.SearchQuery;

public interface RemoteSearchService {
    /**
     * Suspend function seen from Java; the raw continuation leaves the result type unstated.
     */
    Object search(String generatedId, SearchQuery query, kotlin.coroutines.Continuation continuation);
}
