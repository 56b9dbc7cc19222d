/*
 * Asks Retrofit for a generated implementation of UserForgetApi.
 */
package user.api

import retrofit2.Retrofit

internal class UserApiFactory {
    fun create(retrofit: Retrofit): UserForgetApi {
        return retrofit.create(UserForgetApi::class.java)
    }
}
