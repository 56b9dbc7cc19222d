package app.search.feed;

import Ee.c_2;

import com.teldevo.data.user.WishListRepository;

/**
 * Builds a SearchFeedRepository from a wish list repository and an error logger.
 */
public final class DetailFactory implements c_2 {

    private final nf.a_2 wishListProvider;
    private final nf.a_2 errorLoggerProvider;

    public DetailFactory(nf.a_2 wishListProvider, nf.a_2 errorLoggerProvider) {
        this.wishListProvider = wishListProvider;
        this.errorLoggerProvider = errorLoggerProvider;
    }

    public static DetailFactory create(nf.a_2 wishListProvider, nf.a_2 errorLoggerProvider) {
        return new DetailFactory(wishListProvider, errorLoggerProvider);
    }

    public static SearchFeedRepository newInstance(WishListRepository wishListRepository, SearchFeedRepository.ErrorLogger errorLogger) {
        return new SearchFeedRepository(wishListRepository, errorLogger);
    }

    @Override
    public SearchFeedRepository get() {
        // A new repository is built on every get(). The casts fail at runtime if a provider yields
        // another type.
        return newInstance((WishListRepository) wishListProvider.get(), (SearchFeedRepository.ErrorLogger)errorLoggerProvider.get());
    }
}
