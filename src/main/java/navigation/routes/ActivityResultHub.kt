/*
 * Relays activity results to collectors: emitActivityResult wraps the three values, and results
 * exposes them as a read-only flow.
 */
package navigation.routes

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class ActivityResultHub {
    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and results
     * emitted while nothing collects are lost.
     */
    private val resultChannel = MutableSharedFlow<ActivityResult>()

    val results: Flow<ActivityResult> = resultChannel

    data class ActivityResult(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?,
    )

    suspend fun emitActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        resultChannel.emit(ActivityResult(requestCode, resultCode, data))
    }
}
