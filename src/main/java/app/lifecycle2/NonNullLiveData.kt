/*
 * Seeds the value in init so that getValue can assert it is non-null.
 */
package app.lifecycle2

import androidx.lifecycle.MutableLiveData

class NonNullLiveData<T : Any>(
    initialValue: T
) : MutableLiveData<T>() {

    init {
        value = initialValue
    }

    override fun getValue(): T {
        return super.getValue()!!
    }

}
