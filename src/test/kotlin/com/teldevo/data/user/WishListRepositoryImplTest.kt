package com.teldevo.data.user

import android.content.Context
import app.di.AppConfig
import app.di.UserSession
import app.network.ApiService
import app.network.NetworkModule
import app.search2.SearchApiImpl
import com.teldevo.data.models.WishListActionResult
import com.teldevo.stub.StubServer
import io.reactivex.Single
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.teldevo.shared.common.model.offers.Offer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * The wish-list actions of the save screen (WishListSaveViewModel.onSaveClick) and the single
 * wish list screen (SingleWishListViewModel.deleteWishList) through WishListRepositoryImpl as
 * FragmentInjectorModule joins it (SearchApiImpl over the Gson ApiService), against the stub server's
 * wish lists: each action must do to the user's lists what its name means.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WishListRepositoryImplTest {
    private var favourites: Set<String> = emptySet()

    /** Only the stored favourite wish-list ids are read and written by the repository. */
    private val session = Proxy.newProxyInstance(UserSession::class.java.classLoader, arrayOf(UserSession::class.java)) { _, method, args ->
        when (method.name) {
            "getFavourites" -> favourites
            "setFavourites" -> { @Suppress("UNCHECKED_CAST") favourites = (args[0] as Set<String>).toSet(); null }
            else -> null
        }
    } as UserSession

    private fun repository(server: StubServer, client: OkHttpClient): WishListRepositoryImpl {
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("local_config_provider", Context.MODE_PRIVATE).edit()
            .putString("cfg_web_service_base_url", server.baseUrl).commit()
        val network = NetworkModule()
        val api: ApiService = network.provideApiService(network.provideGsonRetrofit(AppConfig(context), client, network.provideGson()))
        return WishListRepositoryImpl(api, SearchApiImpl(api), session)
    }

    /** A client signed in as [email] through the mailed sign-in link (the session token on every request). */
    private fun signedIn(server: StubServer, email: String): OkHttpClient {
        val plain = OkHttpClient()
        plain.newCall(Request.Builder().url(server.baseUrl + "account/auth/email")
            .post(FormBody.Builder().add("email", email).build()).build()).execute().close()
        val callback = plain.newCall(Request.Builder().url(server.lastLinkTo(email)!!).build()).execute().use { it.body!!.string() }
        val token = Regex("\"X-Auth-Token\":\"([^\"]+)\"").find(callback)!!.groupValues[1]
        return OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("X-Auth-Token", token).build()) }.build()
    }

    /** The user's lists as the wish lists screen shows them after a load: label to offer ids. */
    private fun shown(repository: WishListRepositoryImpl): Map<String, List<String>> {
        repository.refresh().blockingGet()
        return repository.observeWishlists().blockingFirst().associate { it.label to it.offers.map { offer -> offer.id } }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Single<*>.await(): T = (this as Single<T>).blockingGet()

    @Test
    fun wishListsScreenGetsTheSignedInUsersListsWithTheirOffersAndForgetsStoredIdsNoLongerThere() {
        StubServer().start().use { server ->
            val client = signedIn(server, "ann@example.com")
            // The user's lists, made on another device.
            val other = repository(server, client)
            val paris = other.createWishlist("Paris").await<WishListActionResult>().wishListId
            other.addSearchOffer(null, Offer("o1"), paris).blockingAwait()
            other.addSearchOffer(null, Offer("o2"), paris).blockingAwait()
            other.createWishlist("Rome").await<WishListActionResult>()
            favourites = setOf("gone", paris)
            val repository = repository(server, client)

            // PelriRelViewModel shows what observeWishlists publishes once the load has finished.
            assertEquals(mapOf("Paris" to listOf("o1", "o2"), "Rome" to emptyList<String>()), shown(repository))
            assertEquals(listOf(paris), repository.findWishlistsFor(Offer("o2")))
            assertEquals(setOf(paris), favourites)
        }
    }

    @Test
    fun heartButtonWithNoListCreatesOneAndSavesTheOfferIntoIt() {
        StubServer().start().use { server ->
            val repository = repository(server, signedIn(server, "ann@example.com"))
            val events = repository.observeEvents().test()

            // WishlistUseCase saves a tapped offer through saveOffer (the title names the list made when there is none).
            repository.saveOffer("My list", null, Offer("o7")).blockingAwait()

            assertEquals(mapOf("My list" to listOf("o7")), shown(repository))
            assertEquals(repository.getWishlistIds().toSet(), favourites)
            events.assertValues(WishListRepository.WishListEvent.CREATED_WISHLIST, WishListRepository.WishListEvent.ADDED_OFFER)
        }
    }

    @Test
    fun saveScreenCreatesAndRenamesAListAndTheSingleListScreenClearsAndDeletesIt() {
        StubServer().start().use { server ->
            val repository = repository(server, signedIn(server, "ann@example.com"))

            // No wish list id: WishListSaveViewModel creates the list through createWishlist(name).
            val id = repository.createWishlist("Summer").await<WishListActionResult>().wishListId
            // An existing id: the same screen saves the new name through renameWishlist(id, name).
            assertEquals("Winter", repository.renameWishlist(id, "Winter").await<WishListActionResult>().label)
            assertEquals(mapOf("Winter" to emptyList<String>()), shown(repository))

            // The single list's menu: Clear (SingleWishListViewModel.clearWishList calls clearWishlist(id)) empties the list and keeps it.
            repository.addSearchOffer(null, Offer("o1"), id).blockingAwait()
            repository.clearWishlist(id).blockingAwait()
            assertEquals(mapOf("Winter" to emptyList<String>()), shown(repository))

            // SingleWishListViewModel.deleteWishList calls deleteWishlist(id), which also forgets its stored id.
            favourites = setOf(id)
            repository.deleteWishlist(id).await<WishListActionResult>()
            assertEquals(emptyMap<String, List<String>>(), shown(repository))
            assertEquals(emptySet<String>(), favourites)
        }
    }

    @Test
    fun saveEndsWithTheErrorWhenTheListsCannotBeReloaded() {
        StubServer().start().use { server ->
            val signedIn = signedIn(server, "ann@example.com")
            val id = repository(server, signedIn).createWishlist("Paris").await<WishListActionResult>().wishListId
            // The offer is added, then the connection drops before the lists reload.
            val offline = signedIn.newBuilder().addInterceptor {
                if (it.request().url.encodedPath.endsWith("/user/info")) throw IOException("offline")
                it.proceed(it.request())
            }.build()

            repository(server, offline).addSearchOffer(null, Offer("o1"), id).test()
                .awaitDone(10, TimeUnit.SECONDS).assertError(IOException::class.java)
        }
    }
}
