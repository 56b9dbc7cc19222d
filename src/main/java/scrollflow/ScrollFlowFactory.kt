package scrollflow

import android.view.View
import androidx.core.widget.NestedScrollView
import app.ui.recycler.ViewVisibility
import com.jakewharton.rxbinding3.view.scrollChangeEvents
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Whether [view] can be seen inside [scrollView] while the screen is visible: checked again on
 * every scroll and on every change of [screenVisibility].
 */
class ScrollFlowFactory(
    private val scrollView: NestedScrollView,
    private val view: View,
    private val screenVisibility: Observable<Boolean>,
) {
    fun create(): Observable<Boolean> = Observable.combineLatest(
        screenVisibility,
        Observable.merge<Any>(scrollView.scrollChangeEvents(), screenVisibility).map { ViewVisibility.isVisible(view) },
        BiFunction { isScreenVisible: Boolean, isViewVisible: Boolean -> isScreenVisible && isViewVisible }
    )
}
