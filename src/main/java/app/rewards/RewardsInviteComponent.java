/*
 * Declares a Dagger Android injector whose Builder is an AndroidInjector.Factory, adding no
 * members.
 */
package app.rewards;

import dagger.android.AndroidInjector;

public interface RewardsInviteComponent extends AndroidInjector {
  public interface Builder extends AndroidInjector.Factory {

  }
}
