/*
 * Hosts a stepper flow that starts with a BelbeRio fragment built from search params and bookable
 * services passed in the intent. createIntent puts both extras, and afterCreate either reads them
 * or restores the saved step fragment. showFragment places the fragment in the steps container
 * under a fixed tag, which is also kept as the view model's current step. Back and up presses go
 * to the current fragment's view model first.
 */
package com.teldevo.ui.screens.services

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.di.AppConfig
import app.di.UserSession
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.stepper.StepperViewModel
import app.ui4.BaseActivity2
import app.ui4.BaseBindingFragment
import belberio.BelbeRioFragment
import com.teldevo.shared.common.model.price.BookableService
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsBuilder
import javax.inject.Inject

class ServicesActivity : BaseActivity2<ViewDataBinding, StepperViewModel>() {
    @Inject
    lateinit var navigator: UserSession

    @Inject
    lateinit var viewModelFactory: AppConfig

    /**
     * Every shown fragment gets this tag, and the view model stores it as the current step, so
     * saving and restoring look the fragment up by this one key.
     */
    private val fragmentTag = "javaClass"

    private fun showFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(ViewIds.container_steps, fragment, fragmentTag)
        // A back stack entry is added only when a fragment already occupies the container, so
        // going back from the first step does not leave the container empty.
        if (supportFragmentManager.findFragmentById(ViewIds.container_steps) != null) {
            fragmentTransaction.addToBackStack(null)
        }
        fragmentTransaction.commit()
        viewModel.currentStep = fragmentTag
    }

    override fun getLayoutId(): Int = LayoutIds.services_activity

    override fun createViewModel(state: Bundle?): StepperViewModel {
        return StepperViewModel(tracker, fragmentTag)
    }

    /**
     * The superclass handles up only when the current fragment is a BaseBindingFragment whose view
     * model is not ready; in every other case the press is ignored.
     */
    override fun onUpPressed() {
        val fragment = supportFragmentManager.findFragmentById(ViewIds.container_steps)
        if (fragment is BaseBindingFragment<*, *> && !fragment.viewModel.isReady) {
            super.onUpPressed()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(ViewIds.container_steps)
        // The activity handles back only if the fragment is a BaseBindingFragment whose view model
        // returns false; if there is no such fragment, the press does nothing.
        if (fragment is BaseBindingFragment<*, *> && !fragment.viewModel.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current step's fragment in the bundle under the current step key, so
        // afterCreate can find it after recreation.
        supportFragmentManager.findFragmentByTag(viewModel.currentStep)?.let {
            supportFragmentManager.putFragment(outState, viewModel.currentStep, it)
        }
    }

    override fun afterCreate(state: Bundle?) {
        val fragment = if (state != null) {
            supportFragmentManager.getFragment(state, viewModel.currentStep)
        } else null
        // A restored fragment is left in place, and nothing more is built.
        if (fragment != null) return
        // A restored state takes precedence over the launching intent
        val services: List<BookableService>? = if (state != null) {
            state.getParcelableArrayList<BookableService>("extra_key_services")
                ?: intent.getParcelableArrayListExtra<BookableService>("extra_key_services")
        } else {
            intent.getParcelableArrayListExtra<BookableService>("extra_key_services")
        }
        // Falls back to default search params when the intent carries none, so the first fragment
        // always gets params.
        val searchParams: SearchParams = intent.getParcelableExtra("extra_key_search_params")
                ?: SearchParamsBuilder.forDefault()
        showFragment(
            fragment ?: BelbeRioFragment.createForSearch(
                searchParams,
                services?.toList() ?: emptyList()
            )
        )
    }

    companion object {
        /**
         * The services are copied into an ArrayList because the extra requires one. These keys
         * must match the ones afterCreate reads.
         */
        fun createIntent(
            context: Context,
            searchParams: SearchParams,
            services: List<Parcelable>
        ): Intent {
            val intent = Intent(context, ServicesActivity::class.java)
            intent.putParcelableArrayListExtra("extra_key_services", ArrayList(services))
            intent.putExtra("extra_key_search_params", searchParams)
            return intent
        }
    }
}
