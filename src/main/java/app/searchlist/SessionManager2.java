package app.searchlist;

import flow.StateStream;

import update.SessionUpdate;

/**
 * fetchSession is a Kotlin suspend function: it returns the SearchList or the coroutine suspension
 * marker.
 */
public interface SessionManager2 {

    StateStream getState();

    app.searchlist.SearchList getStore();

    /**
     * Retrieves the session identified by [searchListId].
     *
     * @param searchListId
     */
    Object fetchSession(String searchListId, kotlin.coroutines.Continuation<? super app.searchlist.SearchList> cont);

    /**
     * Updates the current session.
     *
     * @param update
     */
    void updateSession(SessionUpdate update);
}
