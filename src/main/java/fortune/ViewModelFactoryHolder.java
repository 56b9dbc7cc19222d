/*
 * Wraps one FortuneViewModelFactory so a FragmentState caller can create view models from a
 * SavedStateHandle.
 */
package fortune;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.fortune.FortuneViewModel;

import fragmentviewmodel.FragmentState;

/**
 * Adapts FortuneViewModelFactory to the FragmentState interface.
 */
public final class ViewModelFactoryHolder implements FragmentState {
   private final FortuneViewModelFactory factory;

   ViewModelFactoryHolder(FortuneViewModelFactory factory) {
      this.factory = factory;
   }

   /**
    * Returns a provider that hands back this same holder every time, so one wrapped factory serves
    * every view model created through it.
    */
   public static Provider create(FortuneViewModelFactory factory) {
      return InstanceFactory.create(new ViewModelFactoryHolder(factory));
   }

   @Override
   public FortuneViewModel create(SavedStateHandle handle) {
      return this.factory.createViewModel(handle);
   }
}
