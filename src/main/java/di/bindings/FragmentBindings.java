/*
 * Dagger Android injector with a nested factory type, adding no members of its own.
 */
package di.bindings;

import dagger.android.AndroidInjector;

public interface FragmentBindings extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
