/*
 * Hosts a multi-step help flow in one activity. It starts on the questions step and swaps step
 * fragments into R.id.container_steps when a step posts a fragment result. It also routes contact,
 * help-center, sign-in and tap-tracking actions to HelpViewModel. Step changes arrive through the
 * result listener registered in bindViewModel, and replaceStep records the step key in
 * viewModel.currentStep. onSaveInstanceState stores the current fragment under that key and
 * afterCreate reads it back, and back and up presses go first to the visible step's view model.
 */
package com.teldevo.ui.screens.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.teldevo.R
import app.ui4.BaseActivity2
import app.ui4.BaseBindingFragment
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import app.config2.DataLoader
import app.databinding.FrameBinding
import app.dialog.SignInBottomSheetFragment
import app.errors2.logThrowable
import app.help.HelpViewModel
import app.ui.helpquestion.ContactOption
import app.help3.HelpBookingStepFragment
import app.help3.HelpNoConfirmationStepFragment
import app.help3.HelpQuestionsStepFragment
import app.help3.HelpWrongEmailStepFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import com.trello.rxlifecycle2.android.ActivityEvent
import app.actions.FinishActivityAction
import app.args.HelpRouteFactory
import app.args.UriArgs
import app.di.AppConfig
import app.di.UserSession
import com.teldevo.R as SharedR
import app.booking.util.SystemBarStyle

class HelpActivity : BaseActivity2<FrameBinding, HelpViewModel>() {
    override fun getLayoutId() = R.layout.help_activity

    @Inject
    lateinit var openCustomTabRouteFactory: UriArgs

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var remoteConfig: DataLoader

    @Inject
    lateinit var appConfig: AppConfig

    /**
     * One tag shared by every step: it names the fragment in each transaction, is the value stored
     * in currentStep, and is the key used to save and restore the fragment.
     */
    private val tag = "javaClass"

    /**
     * Lazy because getColor needs the activity's resources, which are not ready while fields
     * initialize; the style is built on the first read of backgroundStyle.
     */
    private val toolbarConfig = lazy {
        SystemBarStyle(color = getColor(SharedR.color.gray_white))
    }

    override fun createViewModel(savedInstanceState: Bundle?): HelpViewModel {
        // The source extra comes from createIntent; when the activity is launched without it, the
        // tracking property is an empty string.
        return HelpViewModel(
            tracker = tracker,
            initialStep = tag,
            trackingProperty = intent.getStringExtra("extra_key_source") ?: "",
            environmentSettings = trackingHelper,
            openCustomTabRouteFactory = openCustomTabRouteFactory
        )
    }

    override fun bindViewModel(binding: FrameBinding, viewModel: HelpViewModel) {
        registerStepChangeListener()
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // On recreation this fetches the step fragment that onSaveInstanceState stored under
        // currentStep; a fresh start has no bundle and gets null.
        var fragment: Fragment? = savedInstanceState?.let {
            supportFragmentManager.getFragment(it, viewModel.currentStep)
        }
        if (fragment == null) fragment = HelpQuestionsStepFragment()
        // The first step is committed without a back stack entry, while later steps are added to
        // it, so popping the stack returns to this step.
        replaceStep(fragment, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Finds the visible step by its tag and puts it into outState under currentStep, the key
        // afterCreate reads; if no fragment carries that tag, nothing is saved.
        val currentFragment: Fragment? = supportFragmentManager.findFragmentByTag(viewModel.currentStep)
        currentFragment?.let {
            supportFragmentManager.putFragment(outState, viewModel.currentStep, it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(SharedR.menu.details_help_activity, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The email menu item opens contact without a prefilled body; super is still called for
        // every item.
        if (item.itemId == SharedR.id.menu_help_email) {
            viewModel.contactUs()
        }
        return super.onOptionsItemSelected(item)
    }

    override val backgroundStyle get() = toolbarConfig.value

    // Only a step fragment that does not consume the event lets the activity handle it.
    override fun onUpPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container_steps)
        // If the container holds no BaseBindingFragment, the up press is not passed on.
        if (fragment is BaseBindingFragment<*, *> && !fragment.viewModel.isReady()) {
            super.onUpPressed()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container_steps)
        // The step's view model returns true when it handled the press. Only false, with a
        // BaseBindingFragment in the container, reaches the default handling, which pops the step
        // back stack or finishes the activity.
        if (fragment is BaseBindingFragment<*, *> && !fragment.viewModel.onBackPressed()) {
            super.onBackPressed()
        }
    }

    private fun registerStepChangeListener() {
        // Registered with the activity as lifecycle owner, so results are delivered only while it
        // is at least started, and the listener is removed on destroy.
        supportFragmentManager.setFragmentResultListener("request_key_help_step_change", this) { _, b ->
            when (b.getSerializable("extra_key_question_step") as? ContactOption) {
                // The three question options replace the current step and add it to the back
                // stack, so back returns to the previous step.
                ContactOption.NO_BOOKING -> replaceStep(HelpBookingStepFragment(), true)
                ContactOption.NO_CONFIRMATION -> replaceStep(HelpNoConfirmationStepFragment(), true)
                ContactOption.WRONG_EMAIL -> replaceStep(HelpWrongEmailStepFragment(), true)
                // The email body defaults to an empty string when the step sent none.
                ContactOption.CONTACT -> viewModel.contactUs(b.getString("extra_key_email_body", ""))
                ContactOption.HELP_CENTER -> viewModel.openHelpCenter()
                ContactOption.SIGN_IN -> {
                    // Any current session is signed out first, so the sign-in sheet starts from a
                    // signed-out state.
                    if (userSession.isSignedIn()) {
                        userSession.signOut()
                    }
                    SignInBottomSheetFragment.newInstance().show(supportFragmentManager, null)
                    // Each SIGN_IN result adds its own subscription, disposed when the activity is
                    // destroyed; the next sign-in finishes the activity, while errors are only
                    // logged under the login category.
                    userSession.observeChanges()
                        .filter { it == UserSession.SessionEvent.SIGN_IN }
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ viewModel.navigate(FinishActivityAction()) }) {
                            it.logThrowable(AppErrorCategory.login)
                        }
                }
                // A missing value, or one that is not a ContactOption, ends handling before any
                // tracking.
                null -> return@setFragmentResultListener
            }
            val screen = b.get("extra_key_tracking_screen") as? TrackingScreen
            val category = b.get("extra_key_tracking_category") as? String
            val label = b.get("extra_key_tracking_label") as? String
            // Tracking needs all three extras with the right types; if any is absent or mistyped,
            // no tap event is sent.
            if (screen != null && category != null && label != null) {
                viewModel.trackTap(screen, category, label)
            }
        }
    }

    private fun replaceStep(stepFragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        // Replaces whatever step is in the container, always under the same tag. commit is
        // asynchronous, so the fragment attaches after this method returns, while currentStep is
        // updated at once.
        transaction.replace(R.id.container_steps, stepFragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
        viewModel.currentStep = tag
    }

    companion object {
        fun createIntent(context: Context, source: HelpRouteFactory.Source) = Intent(context, HelpActivity::class.java).apply {
            // Sends the source as its lowercased enum name, so a constant named ABC_DEF arrives as
            // abc_def, which createViewModel reads back as the tracking property.
            putExtra("extra_key_source", source.name.lowercase())
        }
    }
}
