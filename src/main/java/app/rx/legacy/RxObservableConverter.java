/*
 * Bridges an rxjava3 Observable into an io.reactivex Observable. The class serves both as the
 * io.reactivex Observable around a stored rxjava3 source and as an rxjava3 converter whose apply
 * wraps any upstream the same way. On subscription, the nested adapter subscribes to the source
 * and forwards each event unchanged. It also hands itself downstream as the disposable, so
 * disposal travels back upstream.
 */
package app.rx.legacy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxjava3.core.ObservableConverter;

final class RxObservableConverter<T> extends io.reactivex.Observable<T>
        implements ObservableConverter<T, io.reactivex.Observable<T>> {

    /**
     * EMPTY has no source, but apply never reads source, so RxAdapters.emptyConverter can share
     * this one instance for any upstream.
     */
    static final RxObservableConverter<Object> EMPTY = new RxObservableConverter<>(null);
    final io.reactivex.rxjava3.core.Observable<T> source;

    RxObservableConverter(io.reactivex.rxjava3.core.Observable<T> source) {
        this.source = source;
    }

    @Override
    public io.reactivex.Observable apply(io.reactivex.rxjava3.core.Observable upstream) {
        return new RxObservableConverter<>(upstream);
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.subscribe(new RxObserverAdapter(observer));
    }

    static final class RxObserverAdapter<T>
            implements io.reactivex.rxjava3.core.Observer<T>, Disposable {
        final Observer downstream;
        io.reactivex.rxjava3.disposables.Disposable upstreamDisposable;

        RxObserverAdapter(Observer downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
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
