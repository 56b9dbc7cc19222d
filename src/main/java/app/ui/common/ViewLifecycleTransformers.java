/*
 * Builds an Rx transformer that ends a stream when the view model is destroyed or when the given
 * view is detached, whichever happens first.
 */
package app.ui.common;

import android.view.View;

import app.ui4.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public abstract class ViewLifecycleTransformers {
    /**
     * After the view model's untilDestroy transformer, the stream also ends on the first emission
     * of RxView.detaches for this view.
     */
    private static ObservableSource composeAndTakeUntil(BaseViewModel viewModel, View view, Observable upstream) {
        return upstream.compose(viewModel.untilDestroy()).takeUntil(com.jakewharton.rxbinding3.view.RxView.detaches(view));
    }

    /**
     * Use it with compose(). Each call captures one view model and one view, so the returned
     * transformer stays tied to that view.
     */
    public static <T> ObservableTransformer<T, T> takeUntilViewDetached(final BaseViewModel viewModel, final View host) {
        return new ObservableTransformer<T, T>() {
            @Override // io.reactivex.ObservableTransformer
            @SuppressWarnings("unchecked")
            public final ObservableSource<T> apply(Observable<T> observable) {
                return ViewLifecycleTransformers.composeAndTakeUntil(viewModel, host, observable);
            }
        };
    }
}
