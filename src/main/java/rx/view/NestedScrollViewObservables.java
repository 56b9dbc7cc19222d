/*
 * Exposes a NestedScrollView as an RxJava Observable by delegating to AbValuesKt.toObservable.
 */
package rx.view;

import androidx.core.widget.NestedScrollView;

import io.reactivex.Observable;

public abstract class NestedScrollViewObservables {
    public static final Observable scrollChanges(NestedScrollView view) {
        return AbValuesKt.toObservable(view);
    }
}
