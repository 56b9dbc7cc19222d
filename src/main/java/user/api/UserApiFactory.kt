package user.api

import app.annotations.Retrofit

internal class UserApiFactory {
    /**
     * Builds the interface from whichever Retrofit the caller passes; nothing is cached here.
     */
    fun create(retrofit: Retrofit): UserForgetApi {
        return retrofit.create(UserForgetApi::class.java)
    }
}
