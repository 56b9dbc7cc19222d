/*
 * Assembles a checkout facade for one offer. It builds the offer fetcher, the transaction and a
 * form value store, then fetches the initial form from the form data source and restores saved
 * values onto it. It then runs a first checkout change through CheckoutUseCase and wraps the
 * result together with those collaborators. The search parameters have the click id stripped out,
 * and the click id travels only on the starting Checkout. The store and the fetcher handed to the
 * use case are the same instances later given to the facade.
 */
package app.checkout

import app.checkout.form.CheckoutSubmitter
import app.checkout.form.FormDataSource
import app.checkout.form.DatabaseFormValueRepository
import app.checkout.form.CheckoutForm
import app.checkout.form.emptyForm
import app.checkout.form.FormValueStore
import app.checkout.form.KeyValueStore
import app.checkout5.CheckoutApi
import app.checkout5.StatusApi
import app.database2.DatabaseHolder
import app.database2.DatabaseProvider
import app.environment2.SessionEnvironmentProvider
import app.order.status.CheckoutTransaction
import app.payment.NonApplePayFilter
import app.query.ChunkedOfferApi
import app.query.QueryRunner
import app.query.SearchDetailsFetcher
import booking.status.BookingApi
import booking.status.BookingStatusPoller
import booking.status.JmPriceDetailsRepository
import booking.status.ValidatingPriceDetailsSource
import sales.SalesArgumentsRepository
import sales.SalesArgumentsSource
import app.booking.guests.JmGuestsApi
import app.booking.guests.GuestFormFetcher

/**
 * Builds one checkout session from the config. Every collaborator comes from a factory lambda, so
 * each createFacade call gets new instances and none are shared between calls.
 */
internal class SearchSession(
    private val config: CheckoutConfig,
    private val environmentHandle: SessionEnvironmentProvider,
) {

    /**
     * Plain factories, each building a new default implementation on every call.
     */
    private val formDataSourceFactory: () -> FormDataSource = { CheckoutSubmitter() }
    private val saveApiFactory: () -> StatusApi = { CheckoutApi() }
    private val searchDetailsApiFactory: () -> QueryRunner = { SearchDetailsFetcher() }
    private val jmGuestsApiFactory: () -> JmGuestsApi = { GuestFormFetcher() }

    /**
     * Each call builds the whole chain again: a BookingStatusPoller over a new
     * JmPriceDetailsRepository, wrapped together with a NonApplePayFilter in
     * ValidatingPriceDetailsSource.
     */
    private val jmDetailsApiFactory: () -> BookingApi = {
        ValidatingPriceDetailsSource(
            BookingStatusPoller(JmPriceDetailsRepository()),
            NonApplePayFilter(),
        )
    }
    private val offerSalesArgumentsApiFactory: () -> SalesArgumentsSource = { SalesArgumentsRepository() }
    /**
     * Unlike the other factories, this one is not private. Each call wraps the DatabaseProvider
     * driver in a new DatabaseHolder and passes its database to the repository.
     */
    val formValueRepositoryFactory: () -> KeyValueStore = {
        DatabaseFormValueRepository(DatabaseHolder(DatabaseProvider.getDriver()).database)
    }
    /**
     * Each store gets its own repository from formValueRepositoryFactory.
     */
    private val formValueStoreFactory: () -> FormValueStore = {
        FormValueStore(formValueRepositoryFactory())
    }

    suspend fun createFacade(): CheckoutFacadeImpl {
        // One store instance serves both the use case and the facade, so restored values and later
        // saved values go through the same object.
        val dataStore = formValueStoreFactory()
        // The search details runner is wrapped in ChunkedOfferApi, and this one fetcher is shared
        // by the use case and the facade.
        val offerFetcher = OfferSalesRepository(
            offerId = config.offerId,
            environmentHandle = environmentHandle,
            enabled = config.isV2SalesArgumentsEnabled,
            searchDetailsApi = ChunkedOfferApi(searchDetailsApiFactory()),
            jmGuestsApi = jmGuestsApiFactory(),
            jmDetailsApi = jmDetailsApiFactory(),
            offerSalesArgumentsApi = offerSalesArgumentsApiFactory(),
        )
        val transaction = CheckoutTransaction(
            environmentHandle = environmentHandle,
            saveApi = saveApiFactory(),
            isCustomTabSupportEnabled = config.isCustomTabSupportEnabled,
            powerUserId = config.powerUserId,
        )
        val dataSource = formDataSourceFactory()
        // The form for this offer and session must be fetched before restoreForm runs, because it
        // serves as the base that saved values are laid over.
        val initialForm = dataSource.fetch(
            config.offerId,
            environmentHandle.session,
        )
        // Overlays the values held in the store onto the fetched form.
        val validTravelForm = dataStore.restoreForm(initialForm)
        // Both the request offer and the first change use this filtered set, so the click id never
        // appears among the parameters.
        val searchParameters = SearchParametersFilter(config.searchParameters).withoutClickId()
        // The use case applies the built change to a starting Checkout that has only the id and
        // parameters in its offer and an empty form. The result is what the facade receives.
        return CheckoutFacadeImpl(
            CheckoutUseCase(offerFetcher, dataStore).execute(
                CheckoutChange.build {
                    searchParameters(searchParameters)
                    // Sets the restored form with false for its flag and chains offerFormChanged
                    // onto it within the same change.
                    form(validTravelForm, false).chain { it.offerFormChanged() }
                },
                Checkout(
                    offer = CheckoutOffer.createRequest(config.offerId, searchParameters),
                    form = CheckoutForm.emptyForm(),
                    clickId = config.clickId,
                ),
            ),
            config,
            offerFetcher,
            dataStore,
            transaction,
        )
    }
}
