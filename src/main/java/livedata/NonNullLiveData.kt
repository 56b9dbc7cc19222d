package livedata

import app.lifecycle.BaseLiveData

class NonNullLiveData(baseLiveData: BaseLiveData) :
    DelegatingLiveData(baseLiveData) {

    /**
     * Throws NullPointerException while the wrapped source holds no value.
     */
    override fun getValue(): Any = super.getValue()!!
}
