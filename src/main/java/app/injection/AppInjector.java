/*
 * Dagger AndroidInjector contract with a nested Builder serving as its injector factory; it
 * declares nothing of its own.
 */
package app.injection;

import dagger.android.AndroidInjector;

public interface AppInjector extends AndroidInjector {
  public interface Builder extends AndroidInjector.Factory {}
}
