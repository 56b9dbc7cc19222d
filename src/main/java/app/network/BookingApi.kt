/*
 * Declares the booking endpoints that Retrofit builds calls for: order listing, details and
 * cancellation, inquiry forms, and checkout FAQ, guest form and price data. Seven of the ten
 * methods take a per-call header map. All of them return a Single that emits one result or an
 * error. getGuestForm alone returns the raw ResponseBody, so its caller must read and close that
 * body itself.
 */
package app.network

import com.teldevo.data.models.OnsiteInquiryFormResult
import com.teldevo.data.models.OnsiteInquiryFormSubmitResult
import com.teldevo.shared.common.model.TalsaNiaResult
import com.teldevo.shared.common.model.orders.OrderCancellationFormResult
import com.teldevo.shared.common.model.orders.OrderCancellationResult
import com.teldevo.shared.common.model.orders.OrderListResult
import com.teldevo.shared.common.model.orders.OrderResult
import com.teldevo.shared.common.model.price.PriceDetailsResult
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface BookingApi {

    /**
     * The whole form comes from the map, so the caller chooses the field names. Retrofit rejects
     * null keys or values in the map.
     */
    @FormUrlEncoded
    @POST("/booking/cancellation/save")
    fun submitCancellation(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fields: Map<String, String>
    ): Single<OrderCancellationResult>

    @GET("/booking/form/cancellation")
    fun getCancellationForm(
        @HeaderMap headers: Map<String, String>
    ): Single<OrderCancellationFormResult>

    @GET("/booking/api/order/list/user")
    fun getOrderList(
        @HeaderMap headers: Map<String, String>
    ): Single<OrderListResult>

    @GET("/booking/api/order/details/{orderId}")
    fun getOrder(
        @HeaderMap headers: Map<String, String>,
        @Path("orderId") orderId: String
    ): Single<OrderResult>

    /**
     * Unlike getOrder, this call takes no header map and uses the orderDetails path with an added
     * version segment.
     */
    @GET("/booking/api/orderDetails/{orderId}/{version}")
    fun getOrderByVersion(
        @Path("orderId") orderId: String,
        @Path("version") version: String
    ): Single<OrderResult>

    /**
     * This path has no leading slash, so it and getCheckoutFaq resolve under the base URL's path,
     * while the slash-prefixed paths start at the host root.
     */
    @GET("booking/inquiryForm/{offerId}")
    fun getInquiryForm(
        @Path("offerId") offerId: String,
        @Query("app") appName: String,
        @Query("version") versionName: String,
        @QueryMap param: Map<String, String>
    ): Single<OnsiteInquiryFormResult>

    /**
     * Here appName goes into the form body, whereas getInquiryForm sends it as a query parameter.
     */
    @FormUrlEncoded
    @POST("/booking/inquiry/{providerId}")
    fun submitInquiry(
        @Path("providerId") providerId: String,
        @Field("app") appName: String,
        @FieldMap params: Map<String, String>
    ): Single<OnsiteInquiryFormSubmitResult>

    @GET("booking/checkout/faq/{offerId}")
    fun getCheckoutFaq(
        @HeaderMap headers: Map<String, String>,
        @Path("offerId") offerId: String,
        @QueryMap query: Map<String, String>
    ): Single<TalsaNiaResult>

    @GET("/booking/api/form/guests/{offerId}")
    fun getGuestForm(
        @HeaderMap headers: Map<String, String>,
        @Path("offerId") offerId: String,
        @QueryMap query: Map<String, String>
    ): Single<ResponseBody>

    @GET("/booking/checkout/priceDetails/{offerId}")
    fun getPriceDetails(
        @HeaderMap headers: Map<String, String>,
        @Path("offerId") offerId: String,
        @QueryMap query: Map<String, String>
    ): Single<PriceDetailsResult>
}
