package reviews;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.ViewModelFactory;

import com.teldevo.reviews.ReviewsViewModel;

/**
 * Adapts ReviewsViewModelFactory to ViewModelFactory. The SavedStateHandle is passed through
 * unchanged.
 */
public final class ReviewsViewModelAssistedFactory implements ViewModelFactory {
  private final ReviewsViewModelFactory delegateFactory;

  ReviewsViewModelAssistedFactory(ReviewsViewModelFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Returns the InstanceFactory.a result typed as Provider.
   */
  public static Provider create(ReviewsViewModelFactory delegateFactory) {
    return InstanceFactory.create(new ReviewsViewModelAssistedFactory(delegateFactory));
  }

  @Override
  public ReviewsViewModel createViewModel(SavedStateHandle handle) {
    return delegateFactory.createViewModel(handle);
  }
}
