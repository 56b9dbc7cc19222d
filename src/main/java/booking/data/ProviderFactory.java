/*
 * Supplies an OrderService for dependency injection: each get() pulls a BookingApi from the held
 * provider and hands it to bookingRepositoryFactory.create, casting the result to OrderService.
 * The static provideValue does the same work for callers that already hold a BookingApi, and
 * create only constructs a factory.
 */
package booking.data;

import app.config2.OrderService;
import app.network.BookingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderFactory implements Factory<OrderService> {

    private final BookingRepositoryFactory bookingRepositoryFactory;

    private final Provider provider;

    public ProviderFactory(BookingRepositoryFactory bookingRepositoryFactory, Provider provider) {
        this.bookingRepositoryFactory = bookingRepositoryFactory;
        this.provider = provider;
    }

    public static ProviderFactory create(BookingRepositoryFactory bookingRepositoryFactory, Provider provider) {
        return new ProviderFactory(bookingRepositoryFactory, provider);
    }

    public static OrderService provideValue(BookingRepositoryFactory bookingRepositoryFactory, BookingApi bookingApi) {
        return (OrderService) Preconditions.e(bookingRepositoryFactory.create(bookingApi));
    }

    @Override
    public OrderService get() {
        // Nothing is cached here, so every call asks the provider again and calls create again; a
        // provider yielding anything other than a BookingApi fails this cast with
        // ClassCastException.
        return provideValue(bookingRepositoryFactory, (BookingApi) provider.get());
    }
}
