/*
 * A Provider for this adapter comes from the static create, which wraps one new instance in an
 * InstanceFactory. Each FragmentState create call then asks the delegate for a new
 * ReviewsViewModel built from the delegate's providers.
 */
package reviews;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.FragmentState;

import com.teldevo.reviews.ReviewsViewModel;

/**
 * Adapts ReviewsViewModelFactory to FragmentState. The SavedStateHandle is passed through
 * unchanged.
 */
public final class ReviewsViewModelAssistedFactory implements FragmentState {
  /**
   * The delegate is the only state. It is fixed at construction and shared by every view model
   * this adapter creates.
   */
  private final ReviewsViewModelFactory delegateFactory;

  ReviewsViewModelAssistedFactory(ReviewsViewModelFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Returns the InstanceFactory.create result typed as Provider.
   */
  public static Provider create(ReviewsViewModelFactory delegateFactory) {
    return InstanceFactory.create(new ReviewsViewModelAssistedFactory(delegateFactory));
  }

  @Override
  public ReviewsViewModel create(SavedStateHandle handle) {
    return delegateFactory.createViewModel(handle);
  }
}
