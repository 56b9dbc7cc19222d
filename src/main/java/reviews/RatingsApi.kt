/*
 * Declares the two Retrofit GET calls for an offer's reviews, and each one emits a single Ratings
 * result through an RxJava Single.
 */
package reviews

import com.teldevo.reviews.model.Ratings
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RatingsApi {

    /**
     * Each id goes out as its own rIds[] query parameter, added after the fixed query already in
     * the path.
     */
    @GET("reviews/listTranslated/v1/{offerId}?scale=5&bcEnabled=true&googleReviews=false")
    fun getTranslatedReviews(@Path("offerId") offerId: String,
                             @Query("rIds[]") ids: List<String>): Single<Ratings>

    @GET("reviews/list/v1/{offerId}?scale=5&bcEnabled=true&googleReviews=false")
    fun getReviews(@Path("offerId") offerId: String): Single<Ratings>

}
