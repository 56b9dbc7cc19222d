/*
 * Keeps search lists in a synchronized, insertion-ordered map keyed by list id. save replaces any
 * list stored under the same id. load returns the list for a SearchListRequest's id, or null for
 * other request types or unknown ids. Both methods return at once and never suspend.
 */
package app.searchlist;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * Internal volatile store implementation.
 */
public final class InMemorySessionStore implements SessionStore {

    private volatile Map<String, app.searchlist.SearchList> sessions = Collections.synchronizedMap(new LinkedHashMap<String, app.searchlist.SearchList>());

    @Override
    public Object save(app.searchlist.SearchList list, kotlin.coroutines.Continuation<? super Unit> cont) {
        sessions.put(list.getId(), list);
        return Unit.INSTANCE;
    }

    @Override
    public Object load(RequestBase query, kotlin.coroutines.Continuation<? super app.searchlist.SearchList> cont) {
        if (!(query instanceof SearchListRequest)) {
            return null;
        }
        // Reads the volatile field once, so the lookup uses a single map reference.
        Map<String, app.searchlist.SearchList> map = sessions;

        SearchListRequest searchListRequest = (SearchListRequest) query;

        return map.get(searchListRequest.getSearchListId());
    }
}
