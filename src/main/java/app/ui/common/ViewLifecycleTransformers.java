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

    public static ObservableTransformer takeUntilViewDetached(final BaseViewModel viewModel, final View host) {
        return new ObservableTransformer() {
            @Override // io.reactivex.ObservableTransformer
            public final ObservableSource apply(Observable observable) {
                return ViewLifecycleTransformers.composeAndTakeUntil(viewModel, host, observable);
            }
        };
    }
}
