/*
 * Dagger-android injector subcomponent, whose nested Builder is the factory that creates it.
 */
package app.legal;

import dagger.android.AndroidInjector;

public interface LegalFragmentSubcomponent extends AndroidInjector {

  public interface Builder extends AndroidInjector.Factory {
  }
}
