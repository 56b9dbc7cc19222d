/*
 * Exposes an OfferState through source, and fetchContent in the Java form of a Kotlin suspend
 * function.
 */
package domain.repository;

import kotlin.coroutines.Continuation;

public interface ContentSource {
    OfferState source();

    Object fetchContent(Continuation continuation);
}
