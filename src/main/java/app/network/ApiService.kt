/*
 * Declares the HTTP endpoints that Retrofit turns into a client. Each method maps to one request
 * whose path, query, form fields or JSON body come from its parameters. All methods but
 * updateAppInfo return an RxJava Single, which emits the decoded response once or fails. The
 * methods share no state, so any order between calls, such as creating a wish list before editing
 * its items, is left to callers.
 */
package app.network

import com.teldevo.data.models.AvailabilityCalendarResult
import com.teldevo.data.models.LocationDetailsResult
import com.teldevo.data.models.ShortLinkResult
import com.teldevo.data.models.SignInResult
import com.teldevo.data.models.SignUpResult
import com.teldevo.data.models.WishListActionResult
import com.teldevo.data.models.WishListDetailsResult
import com.teldevo.data.models.details.OfferDetails
import com.teldevo.data.webservices.search.requests.PollRequest
import com.teldevo.data.webservices.user.requests.AppInfoRequest
import com.teldevo.shared.common.model.AlternativeSearchOffers
import com.teldevo.shared.common.model.AlternativeSearchResult
import com.teldevo.shared.common.model.CustomerSupportInfo
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.model.PollResult
import com.teldevo.shared.common.model.PriceHistogram
import com.teldevo.shared.common.model.SearchDetailsResult
import com.teldevo.shared.common.model.User
import com.teldevo.shared.common.model.filters.FiltersResult
import com.teldevo.shared.common.model.offers.MultiUnitsResult
import com.teldevo.shared.common.search.SearchResult
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * locationId is nullable, but Retrofit throws IllegalArgumentException when a Path value is
     * null.
     */
    @GET("api/v2/search/{locationId}")
    fun searchOffers(
        @HeaderMap networkHeaders: Map<String, String>,
        @Path("locationId") locationId: String?,
        @QueryMap params: Map<String, String>
    ): Single<SearchResult>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL. Paths without the slash are appended to the base URL's path. The
     * same holds for every other slash-prefixed path here.
     */
    @GET("/api/v2/user/info")
    fun getUserInfo(): Single<User>

    /**
     * The three numbers go out as query parameters exactly as given. Nothing here checks their
     * range, so callers must pass values the server accepts.
     */
    @GET("api/v2/calendar/{offerId}")
    fun getAvailabilityCalendar(
        @Path("offerId") offerId: String,
        @Query("count") count: Int,
        @Query("month") month: Int,
        @Query("year") year: Int
    ): Single<AvailabilityCalendarResult>

    /**
     * These location endpoints take the same path-plus-query-map shape as searchOffers but no
     * per-call header map.
     */
    @GET("api/v2/price-histogram/{locationId}")
    fun getPriceHistogram(
        @Path("locationId") locationId: String?,
        @QueryMap params: Map<String, String>
    ): Single<PriceHistogram>

    @GET("api/v2/filters/{locationId}")
    fun getFilters(
        @Path("locationId") locationId: String?,
        @QueryMap params: Map<String, String>
    ): Single<FiltersResult>

    /**
     * Unlike getAlternativeSearchOffers, this endpoint uses the 'alternativedata' path and decodes
     * a JSON array into a list.
     */
    @GET("api/v2/alternativedata/{locationId}")
    fun getAlternativeSearchData(
        @Path("locationId") locationId: String?,
        @QueryMap params: Map<String, String>
    ): Single<List<AlternativeSearchResult>>

    @GET("api/v2/alternative-search/{locationId}")
    fun getAlternativeSearchOffers(
        @Path("locationId") locationId: String?,
        @QueryMap params: Map<String, String>
    ): Single<AlternativeSearchOffers>

    @GET("api/v2/details/{id}")
    fun getOfferDetails(
        @Path("id") offerId: String
    ): Single<OfferDetails>

    /**
     * This path has no 'api/v2' prefix and is appended directly to the base URL.
     */
    @GET("multiUnits/{offerId}")
    fun getMultiUnits(
        @Path("offerId") offerId: String,
        @QueryMap params: Map<String, String>
    ): Single<MultiUnitsResult>

    /**
     * The body is sent as form data. All offer ids travel as one field value, so joining several
     * ids into that string is up to the caller. The params map still goes on the URL as query
     * parameters.
     */
    @FormUrlEncoded
    @POST("api/v2/searchdetails/{locationId}")
    fun getSearchDetails(
        @Path("locationId") locationId: String?,
        @Field("offers") offerIds: String,
        @QueryMap params: Map<String, String>
    ): Single<SearchDetailsResult>

    /**
     * Retrofit repeats the parameter once per array element, so ["a","b"] becomes ids[]=a&ids[]=b.
     * An empty array adds no parameter.
     */
    @GET("api/v2/wishlistdetails")
    fun getWishListDetails(
        @Query("ids[]") wishListIds: Array<String>
    ): Single<WishListDetailsResult>

    @FormUrlEncoded
    @POST("/api/v2/wishlist")
    fun createWishList(
        @Field("title") title: String
    ): Single<WishListActionResult>

    /**
     * This PUT sends the new title as a form field, keyed by the wish list id in the path.
     */
    @FormUrlEncoded
    @PUT("/api/v2/wishlist/{wishListId}")
    fun updateWishList(
        @Path("wishListId") wishListId: String,
        @Field("title") title: String
    ): Single<WishListActionResult>

    /**
     * Two DELETE endpoints exist for wish lists. This one puts a 'delete' segment before the id,
     * while removeWishList uses the bare id path.
     */
    @DELETE("api/v2/wishlist/delete/{wishListId}")
    fun deleteWishList(
        @Path("wishListId") wishListId: String
    ): Single<WishListActionResult>

    @DELETE("api/v2/wishlist/{wishListId}")
    fun removeWishList(
        @Path("wishListId") wishListId: String
    ): Single<WishListActionResult>

    /**
     * Each array element becomes a repeated add[] or remove[] field. A null array is left out of
     * the form, so a call may add only, remove only, or neither. Extra params are merged in as
     * further fields, and Retrofit rejects null keys or values in that map.
     */
    @FormUrlEncoded
    @POST("api/v2/wishlist/item")
    fun updateWishListItems(
        @Field("add[]") itemsToAdd: Array<String>?,
        @Field("remove[]") itemsToRemove: Array<String>?,
        @Field("offerId") offerId: String,
        @FieldMap params: Map<String, String>
    ): Single<WishListActionResult>

    /**
     * The Facebook variant sends its token as access_token, while signInWithGoogle sends it as
     * id_token. Both send the deals value as a plain string field.
     */
    @FormUrlEncoded
    @POST("/account/callback/facebook/app")
    fun signInWithFacebook(
        @Field("access_token") accessToken: String,
        @Field("deals") receiveEmailOffers: String
    ): Single<SignInResult>

    @FormUrlEncoded
    @POST("/account/callback/google/app")
    fun signInWithGoogle(
        @Field("id_token") accessToken: String,
        @Field("deals") receiveEmailOffers: String
    ): Single<SignInResult>

    @FormUrlEncoded
    @POST("account/auth/email")
    fun signUpWithEmail(
        @Field("email") email: String,
        @Field("client") client: String,
        @Field("deals") receiveEmailOffers: String
    ): Single<SignUpResult>

    @GET("api/v2/locationdetails")
    fun getLocationDetails(@Query("locationIds[]") locationIds: Array<String>):
            Single<LocationDetailsResult>

    @GET("api/v2/topsearchdetails/{locationId}")
    fun getTopSearchDetails(
        @Path("locationId") locationId: String?,
        @Query("offerCount") count: Int
    ): Single<SearchDetailsResult>

    @GET("api/v2/customer-support-info")
    fun getCustomerSupportInfo(): Single<CustomerSupportInfo>

    /**
     * This is declared suspend with no return type, so the response body is discarded and a
     * failure surfaces as a thrown exception.
     */
    @POST("api/v2/user/app-info")
    suspend fun updateAppInfo(@Body update: AppInfoRequest)

    /**
     * The request object is serialized as the body by the converter of the Retrofit instance this
     * interface was created from. The params go on the URL.
     */
    @POST("api/v2/poll")
    fun postPoll(@Body body: PollRequest, @QueryMap params: Map<String, String>): Single<PollResult>

    /**
     * This is the only v3 endpoint. Retrofit URL-encodes the url value into the query string.
     */
    @GET("api/v3/resolve")
    fun resolveDeepLink(@Query("url") url: String): Single<DeepLinkData>

    @GET("api/v2/url/shorten")
    fun shortenUrl(@Query("longUrl") longUrl: String): Single<ShortLinkResult>
}
