package reviews;

import Ee.d_2;
import Ee.f_2;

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
   * Returns the d_2.a result typed as f_2.
   */
  public static f_2 create(ReviewsViewModelFactory delegateFactory) {
    return d_2.a(new ReviewsViewModelAssistedFactory(delegateFactory));
  }

  @Override
  public ReviewsViewModel createViewModel(SavedStateHandle handle) {
    return delegateFactory.createViewModel(handle);
  }
}
