/*
 * Bridges an io.reactivex Observable into an rxjava3 Observable. The class serves both as the
 * rxjava3 Observable around a stored io.reactivex source and as an io.reactivex converter whose
 * apply wraps any upstream the same way. On subscription, the nested adapter subscribes to the
 * source and forwards each event unchanged. It also hands itself downstream as the disposable, so
 * disposal travels back upstream.
 */
package app.rx.legacy;

import io.reactivex.ObservableConverter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

final class LegacyObservableConverter<T> extends io.reactivex.rxjava3.core.Observable<T>
        implements ObservableConverter<T, Observable<T>> {

    /**
     * EMPTY has no source, but apply never reads source, so this one instance can still convert
     * any upstream.
     */
    static final LegacyObservableConverter<Object> EMPTY = new LegacyObservableConverter<>(null);
    final io.reactivex.Observable<T> source;

    LegacyObservableConverter(io.reactivex.Observable<T> source) {
        this.source = source;
    }

    @Override
    public Observable apply(io.reactivex.Observable upstream) {
        return new LegacyObservableConverter<>(upstream);
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.subscribe(new LegacyObserverAdapter(observer));
    }

    static final class LegacyObserverAdapter<T> implements io.reactivex.Observer<T>, Disposable {
        final Observer downstream;
        io.reactivex.disposables.Disposable upstreamDisposable;

        LegacyObserverAdapter(Observer downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // The upstream disposable is stored before downstream.onSubscribe(this), because the
            // downstream may dispose from inside that call and dispose() reads this field.
            upstreamDisposable = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstreamDisposable.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstreamDisposable.isDisposed();
        }
    }
}
