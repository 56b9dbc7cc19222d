/*
 * Builds a RedeemService for the current environment's handle and the signed-in user id, returning
 * null when either the environment or the user id is missing.
 */
package rewards

import app.di.EnvironmentProvider
import app.di.UserSession
import app.reward.RedeemService
import app.reward.RewardRepositoryFactory
import app.reward.RewardsUser

class RewardsFacadeFactory(
    private val environmentProvider: EnvironmentProvider,
    private val userSession: UserSession
) {
    fun createFacade(): RedeemService? {
        val environment = environmentProvider.environment ?: return null
        val envHandle = environment.envHandle
        val userId = userSession.getId() ?: return null

        return RewardRepositoryFactory(RewardsUser(userId), envHandle).create()
    }
}
