/*
 * Narrows getValue to non-null T and throws NullPointerException if the wrapped LiveData has no
 * value yet.
 */
package livedata

import androidx.lifecycle.LiveData

class NonNullLiveData<T : Any>(baseLiveData: LiveData<T>) :
    DelegatingLiveData<T>(baseLiveData) {

    override fun getValue(): T = super.getValue()!!
}
