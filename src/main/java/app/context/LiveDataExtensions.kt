package app.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.lifecycle2.NonNullLiveData
import Lf.m_2
import Lf.r_2
import Mf.f_2
import Mf.h_2

/**
 * LiveData
 */

fun <T> LiveData<T>.asFlow(): f_2<T> = h_2.f {
  val observer = Observer<T> { value -> m_2.b(this, value) }
  // observeForever is not tied to a lifecycle, so only the removeObserver call below detaches it.
  observeForever(observer)
  
  r_2.a(this) { removeObserver(observer) }
}

fun <T> NonNullLiveData<T>.toStateAdapter() = livedata.NonNullLiveData(this)

/**
 * Only an upcast; the result is the same mutable instance.
 */
fun <T> MutableLiveData<T>.asLiveData() = this as LiveData<T>

@Composable
fun <T> livedata.NonNullLiveData<T>.observeAsStateCompat() = this.observeAsState() as State<T>

/**
 * Reading and setting are two separate steps.
 */
fun <T> NonNullLiveData<T>.update(block: (T) -> T) = setValue(block(value))
