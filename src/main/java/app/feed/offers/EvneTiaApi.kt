package app.feed.offers

import com.teldevo.data.models.EvneTiaResult
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface EvneTiaApi {

    /**
     * Retrofit omits a null limit from the query. The version header defaults to "1.0.0".
     */
    @GET("/evnetia")
    suspend fun getEvneTia(
        @Query("limit") limit: Int? = null,
        @Header("version") version: String = "1.0.0",
    ): EvneTiaResult

    /**
     * An empty companion object lets extension functions be declared on EvneTiaApi.Companion.
     */
    companion object
}
