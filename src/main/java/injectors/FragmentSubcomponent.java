/*
 * Extends AndroidInjector without type arguments and nests a likewise untyped Factory interface.
 */
package injectors;

import dagger.android.AndroidInjector;

public interface FragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
