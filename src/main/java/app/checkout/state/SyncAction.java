package app.checkout.state;

import kotlin.coroutines.Continuation;

/**
 * Same shape as the repository methods: the Continuation comes last and the result is an Object.
 */
public interface SyncAction {
   Object run(SyncRepository repository, Continuation continuation);
}
