/*
 * Raw AndroidInjector subtype with a matching raw AndroidInjector.Factory subtype nested inside.
 */
package injectors;

import dagger.android.AndroidInjector;

public interface ActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
