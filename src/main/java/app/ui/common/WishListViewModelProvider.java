/*
 * Dagger factory that builds a new WishlistUseCase on each get() from four providers: wish-list
 * repository, user session, data loader and wish-list tracker. of() wraps the providers for the
 * graph, and the static create() builds a use case directly from ready values.
 */
package app.ui.common;

import app.config2.DataLoader;
import app.di.UserSession;
import com.teldevo.data.user.WishListRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WishListViewModelProvider implements Factory<WishlistUseCase> {
    private final Provider<WishListRepository> userManagerProvider;
    private final Provider<UserSession> userRepositoryProvider;
    private final Provider<WishListTracker> componentProvider;
    private final Provider<DataLoader> preferencesProvider;

    /**
     * The constructor takes repository, session, data loader and tracker in that order. The fields
     * are declared in a different order, but get() reads them in create()'s parameter order.
     */
    public WishListViewModelProvider(Provider<WishListRepository> userManagerProvider, Provider<UserSession> userRepositoryProvider, Provider<DataLoader> preferencesProvider, Provider<WishListTracker> componentProvider) {
        this.userManagerProvider = userManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.componentProvider = componentProvider;
    }

    public static WishListViewModelProvider of(Provider<WishListRepository> userManagerProvider, Provider<UserSession> userRepositoryProvider, Provider<DataLoader> preferencesProvider, Provider<WishListTracker> componentProvider) {
        return new WishListViewModelProvider(userManagerProvider, userRepositoryProvider, preferencesProvider, componentProvider);
    }

    public static WishlistUseCase create(WishListRepository wishListRepository, UserSession userSession, DataLoader dataLoader, WishListTracker mapper) {
        return new WishlistUseCase(wishListRepository, userSession, dataLoader, mapper);
    }

    @Override // javax.inject.Provider
    public WishlistUseCase get() {
        return create(this.userManagerProvider.get(), this.userRepositoryProvider.get(), this.preferencesProvider.get(), this.componentProvider.get());
    }
}
