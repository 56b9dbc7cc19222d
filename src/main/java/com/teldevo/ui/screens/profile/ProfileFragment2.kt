/*
 * Hosts the profile tab as a container fragment whose inner content comes from
 * ProfileContentProvider. Dependencies are injected when the context attaches, before the view
 * model is built from them, and the content fragment is placed once the view exists.
 */
package com.teldevo.ui.screens.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import com.teldevo.MainApplication
import com.teldevo.ui.screens.main.tabs.ProfileTab
import app.config2.DataLoader
import content.ProfileContentProvider
import app.databinding.FragmentContainerBinding
import kotlin.reflect.KClass
import com.teldevo.R
import app.booking.util.SystemBarStyle
import tabs.BaseTabFragment
import app.tracking.Tracker

class ProfileFragment2 : BaseTabFragment<ProfileTab.ProfilePage, ProfileParentViewModel, FragmentContainerBinding>() {
    private val primary by lazy {
        SystemBarStyle(0)
    }

    override val isBackEnabled: Boolean get() = visible

    override val backgroundDrawable: SystemBarStyle get() = primary

    override val pageClass: KClass<ProfileTab.ProfilePage> = ProfileTab.ProfilePage::class

    lateinit var tracker: Tracker
    lateinit var remoteConfig: DataLoader

    private var visible = false

    override fun onAttachContext(context: Context) {
        // Must run first, because tracker is lateinit and is read two lines below.
        MainApplication.requireAppComponent().inject(this)

        setLayoutId(R.layout.profile_parent_fragment)
        setViewModel(ProfileParentViewModel(tracker))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val content = ProfileContentProvider
        content.createFragment()
        // Replaces whatever occupies fragment_container, so a recreated view gets a fresh content
        // fragment. commit schedules the change rather than running it at once.
        childFragmentManager.beginTransaction().replace(R.id.fragment_container, content.createFragment()).commit()
    }

    companion object {
        fun create(): ProfileFragment2 {
            return ProfileFragment2()
        }
    }
}
