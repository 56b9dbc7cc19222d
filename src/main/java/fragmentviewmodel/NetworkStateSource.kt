package fragmentviewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Whether the device has a network connection: the current state first, then every change.
 */
class NetworkStateSource @Inject constructor(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkState: Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(isConnected())
            }
        }
        trySend(isConnected())
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    private fun isConnected(): Boolean = connectivityManager.activeNetwork != null
}

/**
 * Runs callback in viewModel's scope once the network is on, and again each time it comes back
 * when keepAlive is set; showLoading gets every state (true = on).
 */
fun NetworkStateSource.doWhenActive(
    viewModel: CoroutineScope,
    showLoading: (Boolean) -> Unit,
    keepAlive: Boolean,
    callback: () -> Unit
): Job = viewModel.launch {
    if (keepAlive) {
        networkState.collect { isOn ->
            showLoading(isOn)
            if (isOn) callback()
        }
    } else {
        networkState.first { isOn ->
            showLoading(isOn)
            isOn
        }
        callback()
    }
}
