/*
 * Declares three parameterless loaders for languages, currencies and countries, each returning a
 * raw RxJava Single.
 */
package app.di;

import io.reactivex.Single;

public interface SingleSource2 {
    Single loadLanguages();

    Single loadCurrencies();

    Single loadCountries();
}
