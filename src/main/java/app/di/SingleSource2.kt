/*
 * Declares Rx loaders for the language, currency and country lists, each delivered as one Single.
 */
package app.di

import app.format.Country
import app.format.Currency
import app.format.Language
import io.reactivex.Single

interface SingleSource2 {
    fun loadLanguages(): Single<List<Language>>
    fun loadCurrencies(): Single<List<Currency>>
    fun loadCountries(): Single<List<Country>>
}
