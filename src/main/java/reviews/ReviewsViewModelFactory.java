/*
 * Builds ReviewsViewModel instances from an OfferDetailsCache and UriArgs taken from providers,
 * plus a SavedStateHandle from the caller. createViewModel constructs the model through
 * newInstance and then sets a Tracker through MembersInjector. This factory therefore supplies the
 * tracker only after the constructor returns.
 */
package reviews;

import androidx.lifecycle.SavedStateHandle;

import app.args.UriArgs;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.reviews.ReviewsViewModel;

public final class ReviewsViewModelFactory {
  /**
   * The providers are raw-typed, and createViewModel casts each result. A mismatched binding
   * throws ClassCastException when a view model is requested.
   */
  private final javax.inject.Provider offerDetailsCacheProvider;
  private final javax.inject.Provider uriArgsProvider;
  private final javax.inject.Provider trackerProvider;

  public ReviewsViewModelFactory(javax.inject.Provider offerDetailsCacheProvider,
      javax.inject.Provider uriArgsProvider, javax.inject.Provider trackerProvider) {
    this.offerDetailsCacheProvider = offerDetailsCacheProvider;
    this.uriArgsProvider = uriArgsProvider;
    this.trackerProvider = trackerProvider;
  }

  public static ReviewsViewModelFactory create(
      javax.inject.Provider offerDetailsCacheProvider,
      javax.inject.Provider uriArgsProvider, javax.inject.Provider trackerProvider) {
    return new ReviewsViewModelFactory(offerDetailsCacheProvider, uriArgsProvider, trackerProvider);
  }

  /**
   * Unlike createViewModel, this builds the model without injecting a tracker.
   */
  public static ReviewsViewModel newInstance(OfferDetailsCache offerDetailsCache,
      UriArgs argsHolder, SavedStateHandle handle) {
    return new ReviewsViewModel(offerDetailsCache, argsHolder, handle);
  }

  public ReviewsViewModel createViewModel(SavedStateHandle handle) {
    // The offer-details cache is resolved first and the URI arguments second, then the tracker
    // once the model exists.
    ReviewsViewModel result = newInstance((OfferDetailsCache) offerDetailsCacheProvider.get(),
        (UriArgs) uriArgsProvider.get(), handle);
    MembersInjector.injectTracker(result, (Tracker) trackerProvider.get());
    return result;
  }
}
