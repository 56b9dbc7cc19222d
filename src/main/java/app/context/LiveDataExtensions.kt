/*
 * Bridges LiveData to coroutine flows and Compose state, and adds read-only views and an update
 * helper.
 */
package app.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.lifecycle2.NonNullLiveData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * LiveData
 */

fun <T> LiveData<T>.asFlow(): Flow<T> = callbackFlow {
  // Runs on LiveData's dispatch thread and waits there if the channel buffer is full.
  val observer = Observer<T> { value -> trySendBlocking(value) }
  // Not tied to a lifecycle, so it stays until the collector cancels and awaitClose removes it.
  observeForever(observer)
  
  awaitClose { removeObserver(observer) }
}

fun <T : Any> NonNullLiveData<T>.toStateAdapter() = livedata.NonNullLiveData(this)

/**
 * Same instance, only typed as read-only.
 */
fun <T> MutableLiveData<T>.asLiveData() = this as LiveData<T>

/**
 * Casts away the nullability of the State that observeAsState returns.
 */
@Composable
fun <T : Any> livedata.NonNullLiveData<T>.observeAsStateCompat() = this.observeAsState() as State<T>

fun <T : Any> NonNullLiveData<T>.update(block: (T) -> T) = setValue(block(value))
