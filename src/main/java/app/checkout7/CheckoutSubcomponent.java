/*
 * Declares a checkout injector type with a nested factory type and adds no members of its own.
 */
package app.checkout7;

import dagger.android.AndroidInjector;

public interface CheckoutSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
}
