/*
 * fetch suspends and returns a result object. Factory builds one fetcher per data item, or returns
 * null.
 */
package app.fetch;

import kotlin.coroutines.Continuation;

import options.FetchContext;

public interface Fetcher {

    Object fetch(Continuation continuation);

    public interface Factory {
        Fetcher create(Object obj, FetchContext fetchContext, l.e imageLoader);
    }
}
