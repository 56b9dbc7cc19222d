package app.feed.offers

import retrofit2.Retrofit

class EvneTiaApiFactory {

    /**
     * Builds a EvneTiaApi by passing its interface class to the given Retrofit's create.
     */
    fun create(retrofit: Retrofit): EvneTiaApi {
        return retrofit.create(EvneTiaApi::class.java)
    }
}
