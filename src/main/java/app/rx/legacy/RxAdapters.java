/*
 * Entry points: a shared converter from rxjava3 to io.reactivex Observables, and wrap, which
 * rejects a null source and runs the rxjava3 wrapper through the RxJavaPlugins assembly hooks.
 */
package app.rx.legacy;

import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;

public abstract class RxAdapters {
    public static <T, R> ObservableConverter<T, R> emptyConverter() {
        return (ObservableConverter<T, R>) RxObservableConverter.EMPTY;
    }

    public static <T> io.reactivex.rxjava3.core.Observable<T> wrap(io.reactivex.Observable<T> source) {
        Objects.requireNonNull(source, "source is null");
        return RxJavaPlugins.onAssembly(new LegacyObservableConverter<T>(source));
    }
}
