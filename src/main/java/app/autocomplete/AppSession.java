package app.autocomplete;

import flow.Flow;

import kotlin.coroutines.Continuation;

/**
 * Autocomplete session: current state, a stream of updates, and a suspending load.
 */
public interface AppSession {
    AutocompleteState state();
    Flow flow();
    Object load(String query, Continuation cont);
}
