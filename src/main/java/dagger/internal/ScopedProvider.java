/*
 * Marker subtype of Provider that declares no methods beyond Provider's get().
 */
package dagger.internal;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {}
