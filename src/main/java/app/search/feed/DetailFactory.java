/*
 * Builds a SearchFeedRepository from a WishListRepository and an ErrorLogger. Each comes from its
 * own Provider only when get runs, so every get call produces a new repository. newInstance lets
 * callers that already hold both objects skip the providers.
 */
package app.search.feed;

import dagger.internal.Factory;

import com.teldevo.data.user.WishListRepository;

public final class DetailFactory implements Factory {

    private final javax.inject.Provider wishListProvider;
    private final javax.inject.Provider errorLoggerProvider;

    public DetailFactory(javax.inject.Provider wishListProvider, javax.inject.Provider errorLoggerProvider) {
        this.wishListProvider = wishListProvider;
        this.errorLoggerProvider = errorLoggerProvider;
    }

    public static DetailFactory create(javax.inject.Provider wishListProvider, javax.inject.Provider errorLoggerProvider) {
        return new DetailFactory(wishListProvider, errorLoggerProvider);
    }

    public static SearchFeedRepository newInstance(WishListRepository wishListRepository, SearchFeedRepository.ErrorLogger errorLogger) {
        return new SearchFeedRepository(wishListRepository, errorLogger);
    }

    @Override
    public SearchFeedRepository get() {
        // The casts rely on the providers having been passed in constructor order. If they are
        // swapped, construction still succeeds and the mistake only shows up here as a
        // ClassCastException.
        return newInstance((WishListRepository) wishListProvider.get(), (SearchFeedRepository.ErrorLogger)errorLoggerProvider.get());
    }
}
