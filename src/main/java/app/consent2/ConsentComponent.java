/*
 * Declares a Dagger Android injector whose Builder is an AndroidInjector.Factory, adding no
 * members.
 */
package app.consent2;

import dagger.android.AndroidInjector;

public interface ConsentComponent extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {
  }
}
