/*
 * A Retrofit interface whose suspend call sends a bodiless GET to the user forget endpoint.
 */
package user.api

import retrofit2.http.GET

internal interface UserForgetApi {
    @GET("/api/v2/user/forget")
    suspend fun forgetUser()
}
