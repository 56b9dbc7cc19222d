/*
 * Base fragment for a page shown inside a tab host. It merges the tab's page stream and the
 * fragment lifecycle into one visibility flag. assignTabPage stores the page, and
 * TabController.assignTabState calls it. onActivityCreated then registers with the parent
 * TabHostFragment and starts observing. Each change in visibility is passed to the view model, and
 * becoming visible also sets up the toolbar.
 */
package tabs

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.booking.util.SystemBarStyle
import app.booking.util.SystemBarStyle.ElementColor
import app.errors2.HtgErrorUtils
import app.pages.Page
import app.pages.PageFragment
import app.pages.TabHostFragment
import app.ui4.BaseBindingFragment
import com.teldevo.logging.AppErrorCategory
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import com.trello.rxlifecycle2.android.FragmentEvent as LifecycleEvent2

abstract class BaseTabFragment<T : Page, V : BaseScreenPresenter, B : ViewDataBinding> :
    BaseBindingFragment<V, B>(), PageFragment<T> {

    private val secondaryTheme: SystemBarStyle by lazy { createSecondaryTheme() }
    private val primaryTheme: SystemBarStyle by lazy { createPrimaryTheme() }

    private var tabSelected = false

    protected var currentTab: T? = null
        private set

    private fun createSecondaryTheme() =
        SystemBarStyle(color = 0, elementColor = ElementColor.THEMED_DARK)

    private fun createPrimaryTheme() =
        SystemBarStyle(color = 0, elementColor = ElementColor.THEMED_DARK)


    /**
     * Emits true only while the page stream's latest value is true and the latest lifecycle event
     * is RESUME. For example, true with PAUSE gives false, and a return to RESUME gives true
     * again. distinctUntilChanged drops repeated values, and the subscription ends at DESTROY.
     * currentTab must be assigned before this runs, or the !! throws.
     */
    private fun observeVisibility() {
        Observables.combineLatest(
                currentTab!!.getPages(),
                lifecycle()) { visible, event ->
                visible && event == LifecycleEvent2.RESUME
            }
            .compose(bindUntilEvent(LifecycleEvent2.DESTROY))
            .distinctUntilChanged()
            .subscribeBy(
                onError = ::logError,
                onNext = ::onTabVisibilityChanged
            )
    }

    private fun logError(error: Throwable) {
        HtgErrorUtils.logThrowable(error, AppErrorCategory.details)
    }

    override val toolbarBackground: SystemBarStyle
        get() = secondaryTheme

    override val backgroundDrawable: SystemBarStyle
        get() = primaryTheme

    /**
     * Subclasses that override this should call super, or the view model stops receiving
     * visibility updates.
     */
    protected open fun onTabVisibilityChanged(visible: Boolean) {
        viewModel.setTabVisible(visible)
        if (visible) {
            configureToolbar()
        }
    }

    override fun assignTabPage(tabPage: T) {
        currentTab = tabPage
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (parentFragment as? TabHostFragment)?.also { host ->
            host.addPage(this)
            // Observation starts only when the parent is a TabHostFragment. Otherwise visibility
            // is never reported.
            observeVisibility()
        }
    }

    override val isBackEnabled: Boolean
        get() = tabSelected

}
