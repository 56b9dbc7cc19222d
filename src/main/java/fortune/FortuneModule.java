/*
 * Marks an Android injector, with FortuneSubcomponent as its injector factory type.
 */
package fortune;

import dagger.android.AndroidInjector;

public interface FortuneModule extends AndroidInjector {
   interface FortuneSubcomponent extends AndroidInjector.Factory {

   }
}
