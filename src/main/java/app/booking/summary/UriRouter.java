/*
 * Declares four ways to resolve a navigation target (from a Uri, a string, a string plus a flag,
 * or a name), each returning a NavigationCommandDispatcher.NavigationResult.
 */
package app.booking.summary;

import android.net.Uri;

public interface UriRouter {

    NavigationCommandDispatcher.NavigationResult fromUri(Uri source);

    NavigationCommandDispatcher.NavigationResult fromString(String source);

    NavigationCommandDispatcher.NavigationResult fromStringWithFlag(String source, boolean flag);

    NavigationCommandDispatcher.NavigationResult fromName(String name);

}
