/*
 * Declares a keyed fetch that takes an HTTP client and a Kotlin continuation.
 */
package app.checkout.form;

import kotlin.coroutines.Continuation;
import responses.HttpClient;

public interface DataSource {
    Object fetch(String key, HttpClient httpClient, Continuation continuation);
}
