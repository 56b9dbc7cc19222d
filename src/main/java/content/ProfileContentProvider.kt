package content

import androidx.fragment.app.Fragment
import com.teldevo.feature.profile.ProfileFragment

/**
 * The profile tab's content: ProfileFragment2 (the tab's parent) puts it into its fragment_container.
 */
object ProfileContentProvider {
    fun createFragment(): Fragment = ProfileFragment()
}
