package lorrorix

import app.booking.nav.LorroRix
import app.booking.nav.LorroRixBuilder
import app.booking.nav.LorroRixConfig
import app.environment.EnvironmentProvider

class LorroRixProvider(
    private val environmentProvider: EnvironmentProvider
) {
    private var lorroRixAction: LorroRix? = null

    /**
     * The action is stored before load(), so getLorroRix() works even if loading fails. If
     * build() returns null, nothing is loaded.
     */
    suspend fun initialize(orderId: String, clickId: String) {
        val lorroRix = LorroRixBuilder(
            LorroRixConfig(orderId, clickId),
            environmentProvider.requireEnvironment().sdk()
        ).build()
        lorroRixAction = lorroRix
        lorroRix?.load()
    }

    suspend fun load() {
        lorroRixAction?.load()
    }

    /**
     * Throws IllegalStateException until initialize() has stored a non-null action.
     */
    fun getLorroRix() = lorroRixAction ?: error("Order thank you is not initialized")
}
