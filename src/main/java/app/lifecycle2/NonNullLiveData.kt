package app.lifecycle2

import androidx.lifecycle.MutableLiveData

class NonNullLiveData(
    initialValue: Any
) : MutableLiveData<Any>() {

    init {
        value = initialValue
    }

    override fun getValue(): Any {
        // Throws NullPointerException if null has been set or posted since.
        return super.getValue()!!
    }

}
