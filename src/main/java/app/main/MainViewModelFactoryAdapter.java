/*
 * Adapts MainViewModelFactory to the FragmentState interface: create(SavedStateHandle) delegates
 * to the factory's get. The static create wraps one adapter in a Dagger InstanceFactory, so every
 * lookup through that provider returns the same adapter.
 */
package app.main;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.ui.screens.main.MainViewModel;

import fragmentviewmodel.FragmentState;

public final class MainViewModelFactoryAdapter implements FragmentState {
  private final MainViewModelFactory factory;

  MainViewModelFactoryAdapter(MainViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public MainViewModel create(SavedStateHandle savedState) {
    return factory.get(savedState);
  }

  public static Provider<FragmentState> create(MainViewModelFactory factory) {
    return InstanceFactory.create(new MainViewModelFactoryAdapter(factory));
  }
}
