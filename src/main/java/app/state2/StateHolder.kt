package app.state2

import android.os.Bundle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

class StateHolder {

    private val channel = Channel<Bundle>()

    /**
     * This is the same object as channel, exposed for receiving only.
     */
    val flow: ReceiveChannel<Bundle> = channel

    /**
     * The channel has no buffer, so this suspends until a receiver takes the bundle.
     */
    suspend fun saveState(bundle: Bundle) {
        channel.send(bundle)
    }
}
