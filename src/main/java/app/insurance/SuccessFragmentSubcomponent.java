/*
 * Marks an AndroidInjector subcomponent whose nested Builder is a plain AndroidInjector.Factory
 * with no added methods.
 */
package app.insurance;

import dagger.android.AndroidInjector;

public interface SuccessFragmentSubcomponent extends AndroidInjector {

  public static interface Builder extends AndroidInjector.Factory {}
}
