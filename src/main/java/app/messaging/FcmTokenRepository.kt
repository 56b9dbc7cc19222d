/*
 * Supplies the Firebase Cloud Messaging token as a one-value Flow. getTokenFlow wraps fetchToken,
 * which suspends until the token task finishes and throws IllegalStateException if the result is
 * null or blank.
 */
package app.messaging

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import offerprice.PriceFlowProvider

class FcmTokenRepository : PriceFlowProvider {

	/**
	 * The flow is cold, so each collection fetches the token again and emits it once.
	 */
	override fun getTokenFlow(): Flow<String> = flow { emit(fetchToken()) }

	// Awaits the Firebase messaging token and rejects a missing or blank one
	suspend fun fetchToken(): String {
		val token = FirebaseMessaging.getInstance().token.await()
			?: throw IllegalStateException("Error getting token and exception is null")
		if (token.isBlank()) throw IllegalStateException("Task was successful but token is empty")
		return token
	}
}
