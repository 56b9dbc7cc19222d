package base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.navigation.BackPressHandler
import dagger.android.support.AndroidSupportInjection

/**
 * Base of the app's layout fragments: the content view is inflated from contentLayoutId, the
 * members are injected through dagger-android when the fragment attaches (before any lifecycle
 * callback reads them), and back presses go to supportsBackNavigation.
 */
abstract class LayoutFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId), BackPressHandler {

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * True when this fragment consumed the back press itself; false lets the navigator pop the
     * back stack.
     */
    open fun supportsBackNavigation(): Boolean = false

    override fun onBackPressed(): Boolean = supportsBackNavigation()
}
