/*
 * Dagger factory that builds a new AssignedVoucherRepository on each get call from the
 * ExternalVoucherFacadeFactory the wrapped provider yields, the same type GatewayProvider
 * produces.
 */
package app.banner;

public final class RepositoryProvider implements dagger.internal.Factory {
    private final javax.inject.Provider provider;

    public RepositoryProvider(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static RepositoryProvider create(javax.inject.Provider provider) {
        return new RepositoryProvider(provider);
    }

    public static AssignedVoucherRepository create(ExternalVoucherFacadeFactory facadeFactory) {
        return new AssignedVoucherRepository(facadeFactory);
    }

    @Override
    public AssignedVoucherRepository get() {
        // The wrapped provider must yield an ExternalVoucherFacadeFactory, or this cast throws.
        return create((ExternalVoucherFacadeFactory)this.provider.get());
    }
}
