package app.searchlist;

import app.search.list.SectionOfferId;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * fetchSession is a Kotlin suspend function: it returns Unit or the coroutine suspension marker.
 */
public interface SessionManager2 {

    SharedFlow<SearchListUtils> getState();

    app.searchlist.SearchList getStore();

    /**
     * Retrieves the session identified by [searchListId].
     *
     * @param searchListId
     */
    Object fetchSession(String searchListId, kotlin.coroutines.Continuation<? super kotlin.Unit> cont);

    /**
     * Updates the current session.
     *
     * @param update
     */
    void updateSession(SectionOfferId update);
}
