/*
 * Suspend-style contract: save stores a list and load looks one up by request, both returning
 * Object as Kotlin suspend functions do.
 */
package app.searchlist;

import kotlin.Unit;

/**
 * Stores search list sessions.
 */
public interface SessionStore {
    Object save(SearchList list, kotlin.coroutines.Continuation<? super Unit> cont);

    Object load(RequestBase query, kotlin.coroutines.Continuation<? super SearchList> cont);
}
