package app.session;

import kotlin.coroutines.Continuation;

/**
 * Both methods are Kotlin suspend functions. The result is delivered through the continuation.
 */
public interface RemoteRepository {
    Object fetchRemote(CsatRating csatRating, Continuation continuation);
    Object saveRemote(VoucherState.Data data, Continuation continuation);
}
