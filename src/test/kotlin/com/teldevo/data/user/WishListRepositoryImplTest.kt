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
import java.lang.reflect.Proxy
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The wish-list actions of the save screen (WishListSaveViewModel.onSaveClick) and the single
 * wish list screen (SingleWishListViewModel.deleteWishList) through WishListRepositoryImpl as
 * FragmentInjectorModule joins it (SearchApiImpl over the Gson ApiService), against the stub server:
 * each action must reach the endpoint its name means.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WishListRepositoryImplTest {
    private val calls = CopyOnWriteArrayList<String>()
    private var favourites: Set<String> = emptySet()

    /** Only the stored favourite wish-list ids are read and written by the repository. */
    private val session = Proxy.newProxyInstance(UserSession::class.java.classLoader, arrayOf(UserSession::class.java)) { _, method, args ->
        when (method.name) {
            "getFavourites" -> favourites
            "setFavourites" -> { @Suppress("UNCHECKED_CAST") favourites = (args[0] as Set<String>).toSet(); null }
            else -> null
        }
    } as UserSession

    private fun repository(server: StubServer, client: OkHttpClient = OkHttpClient()): WishListRepositoryImpl {
        listOf("/api/v2/wishlist", "/api/v2/wishlist/.+").forEach { pattern ->
            server.route(pattern) { request ->
                val body = URLDecoder.decode(request.body, "UTF-8")
                calls += "${request.method} ${request.path} $body".trim()
                val id = request.path.substringAfterLast('/').takeIf { it != "wishlist" } ?: "w9"
                StubServer.Response(200, """{"wishListId":"$id","label":"${body.substringAfter("title=", "")}","totalOffersCount":0}""")
            }
        }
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

    @Test
    fun wishListsScreenGetsTheSignedInUsersListsWithTheirOffersAndForgetsStoredIdsNoLongerThere() {
        favourites = setOf("gone", "w1")
        StubServer().start().use { server ->
            server.route("/api/v2/wishlistdetails") {
                StubServer.Response(200, """{"wishlists":[{"wishListId":"w1","label":"Paris","offerIds":["o1","o2"]},{"wishListId":"w2","label":"Rome","offerIds":[]}]}""")
            }
            val repository = repository(server, signedIn(server, "ann@example.com"))

            // PelriRelViewModel shows what observeEvents publishes once the load has finished.
            repository.refresh().blockingGet()
            val lists = repository.observeEvents().blockingFirst()

            assertEquals(listOf("Paris", "Rome"), lists.map { it.label })
            assertEquals(listOf("o1", "o2"), lists[0].offers.map { it.id })
            assertEquals(listOf("w1"), repository.findWishlistsFor(Offer("o2")))
            assertEquals(setOf("w1"), favourites)
        }
    }

    @Test
    fun heartButtonSavesTheOfferIntoTheStoredWishList() {
        favourites = setOf("w1")
        StubServer().start().use { server ->
            server.route("/api/v2/wishlistdetails") { StubServer.Response(200, """{"wishlists":[]}""") }
            val repository = repository(server, signedIn(server, "ann@example.com"))
            val events = repository.observeOffers().test()

            // WishlistUseCase saves a tapped offer through saveOffer (the title names a list made when there is none).
            repository.saveOffer("My list", null, Offer("o7")).blockingAwait()

            assertEquals("POST /api/v2/wishlist/item add[]=w1&offerId=o7", calls.single())
            events.assertValues(WishListRepository.WishListEvent.ADDED_OFFER)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Single<*>.await(): T = (this as Single<T>).blockingGet()

    @Test
    fun saveScreenCreatesANewListWithPostAndRenamesAnExistingOneWithPut() {
        StubServer().start().use { server ->
            val repository = repository(server)

            // No wish list id: WishListSaveViewModel creates the list through deleteWishlist(name).
            val created: WishListActionResult = repository.deleteWishlist("Summer").await()
            assertEquals("w9", created.wishListId)
            assertEquals("POST /api/v2/wishlist title=Summer", calls.single())

            // An existing id: the same screen saves the new name through createWishlist(id, name).
            calls.clear()
            val renamed: WishListActionResult = repository.createWishlist("w1", "Winter").await()
            assertEquals("w1", renamed.wishListId)
            assertEquals("PUT /api/v2/wishlist/w1 title=Winter", calls.single())
        }
    }

    @Test
    fun deletingAListCallsTheDeleteEndpointAndForgetsItsStoredId() {
        favourites = setOf("w1", "w2")
        StubServer().start().use { server ->
            val repository = repository(server)

            // SingleWishListViewModel.deleteWishList calls fetchWishlist(id).
            repository.fetchWishlist("w1").await<WishListActionResult>()

            assertEquals("DELETE /api/v2/wishlist/delete/w1", calls.single())
            assertEquals(setOf("w2"), favourites)
        }
    }
}
