/*
 * Dagger Android injector for ReviewsFragment, with a nested factory interface that creates it per
 * fragment.
 */
package reviews;

import com.teldevo.reviews.ReviewsFragment;

import dagger.android.AndroidInjector;

public interface ReviewsFragmentSubcomponent extends AndroidInjector<ReviewsFragment> {
  interface ReviewsFragmentSubcomponentBuilder extends AndroidInjector.Factory<ReviewsFragment> {
  }
}
