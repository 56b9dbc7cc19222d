package user.api

import Ig.f_2

/**
 * Takes no parameters and returns Unit, so the request carries only this path.
 */
internal interface UserForgetApi {
    @f_2("/api/v2/user/forget")
    suspend fun forgetUser()
}
