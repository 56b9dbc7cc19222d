/*
 * Turns data binding observables (boolean, int and generic field) into RxJava Observables. Each
 * subscription registers a property-changed callback on the source and emits the current value at
 * once. It then emits the fresh value after every change notification, skipping nulls. Disposing
 * the subscription removes the callback. ValueSupplier pairs the object that callbacks attach to
 * with a getter for its current value, and PropertyChangedSource ties one subscription's emitter
 * to that callback.
 */
package app.messaging;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public abstract class BindingObservables
{
    public static Observable<Boolean> fromBoolean(final ObservableBoolean source)
    {
        return Observable.create(new PropertyChangedSource(new ValueSupplier(source)
        {
            @Override Boolean getValue()
            {
                return source.get();
            }
        }));
    }

    public static <T> Observable<T> fromField(final ObservableField<T> source)
    {
        return Observable.create(new PropertyChangedSource(new ValueSupplier(source)
        {
            @Override Object getValue()
            {
                return source.get();
            }
        }));
    }

    public static Observable<Integer> fromInt(final ObservableInt source)
    {
        return Observable.create(new PropertyChangedSource(new ValueSupplier(source)
        {
            @Override Integer getValue()
            {
                return source.get();
            }
        }));
    }

    /**
     * Holds the observable to watch and reads its current value; each factory method supplies the
     * getter through an anonymous subclass.
     */
    private abstract static class ValueSupplier
    {
        final BaseObservable observable;

        ValueSupplier(BaseObservable observable)
        {
            this.observable = observable;
        }

        abstract Object getValue();
    }

    /**
     * One instance serves one emitter, but Observable.create passes this same instance to every
     * subscriber, so any later subscribe hands off to a new instance.
     */
    private static class PropertyChangedSource extends androidx.databinding.Observable.OnPropertyChangedCallback
            implements ObservableOnSubscribe, Disposable {
        private final ValueSupplier source;
        /**
         * Holds the emitter of the subscription this instance serves.
         */
        private ObservableEmitter emitter;

        private boolean disposed;

        PropertyChangedSource(ValueSupplier source) {
            this.source = source;
        }

        @Override
        public void dispose() {
            // Removing the callback is what stops further emissions; the flag only answers
            // isDisposed.
            source.observable.removeOnPropertyChangedCallback(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void onPropertyChanged(androidx.databinding.Observable observable, int property) {
            // The property id is ignored, so any change notification on the source emits; a null
            // value emits nothing, since RxJava rejects null items.
            if (source.getValue() != null && !emitter.isDisposed()) {
                emitter.onNext(source.getValue());
            }
        }

        @Override
        public void subscribe(ObservableEmitter e) {
            // A repeat subscription gets its own instance, so it keeps its own emitter and
            // callback instead of overwriting this one.
            if (emitter != null) {
                new PropertyChangedSource(source).subscribe(e);
                return;
            }
            // The emitter is stored before the callback is added, so onPropertyChanged never sees
            // it null.
            emitter = e;
            source.observable.addOnPropertyChangedCallback(this);
            // Registering this as the subscription's disposable makes disposing the subscriber run
            // dispose and detach the callback.
            e.setDisposable(this);
            if (source.getValue() != null && !emitter.isDisposed()) {
                emitter.onNext(source.getValue());
            }
        }
    }
}
