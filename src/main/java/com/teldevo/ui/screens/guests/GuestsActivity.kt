/*
 * Hosts the guests screen in one of two modes chosen by the intent action, search or result, each
 * building its own view model from the same search params, filters and search origin.
 * validateIntent rejects any other action. createViewModel reads params and filters from saved
 * state first, falls back to the intent and, for params, to defaults. The activity and the view
 * model share one SubscriptionHolder: the view model receives it, and bindContent subscribes to
 * its stream until destroy, attaching each ViewCallback to this activity and the root view.
 */
package com.teldevo.ui.screens.guests

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.LayoutRes
import com.teldevo.MainApplication
import com.teldevo.R
import com.teldevo.base.activity.BaseActivity2
import com.teldevo.base.utils.SubscriptionHolder
import com.teldevo.base.utils.ViewCallback
import com.teldevo.core.network.web.WebService
import com.teldevo.core.settings.UserSettings
import com.teldevo.data.models.Filters
import com.teldevo.data.models.SearchFiltersParams
import com.teldevo.data.models.SearchParams
import com.teldevo.data.models.params.SearchParamsBuilder
import com.teldevo.data.models.search.SearchOrigin
import com.teldevo.databinding.GuestsBinding
import com.teldevo.errors.exceptions.CategorizedException
import com.teldevo.reporting.category.ErrorCategory2
import com.teldevo.search.service.SearchService
import com.teldevo.utils.DeviceUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class GuestsActivity : BaseActivity2<GuestsViewModel, GuestsBinding>() {

    @Inject
    lateinit var webService: WebService

    @Inject
    lateinit var searchService: SearchService

    @Inject
    lateinit var userSettings: UserSettings

    /**
     * Shared with the view model; its stream of ViewCallback values is consumed in bindContent.
     */
    private val subscriptions = SubscriptionHolder()

    @LayoutRes
    override fun getLayoutResId(): Int =
        R.layout.guests_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        MainApplication.appComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Accepts only the search and result actions; anything else is logged and rejected.
     */
    override fun validateIntent(savedInstanceState: Bundle?): Boolean =
        when {
            isSearchAction() || isResultAction() -> {
                true
            }
            else -> {
                CategorizedException.ofError(IllegalArgumentException("An unsupported action was requested."))
                    .withSubcategory(ErrorCategory2.forName(GUEST_ERROR_CATEGORY))
                    .log()
                false
            }
        }

    /**
     * Both modes share params, filters and origin, and only the search mode gets searchService and
     * the GuestsSearchViewModel type. The else branch throws for any other action, the same
     * actions validateIntent rejects.
     */
    override fun createViewModel(savedInstanceState: Bundle?): GuestsViewModel {
        val filters = getFilters(savedInstanceState)
        val searchParams = getSearchParams(savedInstanceState)
        return when {
            isSearchAction() -> {
                val searchOrigin = getSearchOrigin()
                GuestsSearchViewModel(
                    tracker,
                    webService,
                    searchParams,
                    filters,
                    subscriptions,
                    searchService,
                    userSettings,
                    searchOrigin
                )
            }
            isResultAction() -> {
                val searchOrigin = getSearchOrigin()
                GuestsViewModel(
                    tracker,
                    webService,
                    searchParams,
                    filters,
                    subscriptions,
                    userSettings,
                    searchOrigin
                )
            }
            else -> throw UnsupportedOperationException("The requested action is unsupported and can not be handled.")
        }
    }

    override fun bindContent(binding: GuestsBinding, viewModel: GuestsViewModel) {
        // Phones in search mode show a back arrow, while tablets and result mode show a close
        // icon.
        val upIndicatorIcon = when {
            isSearchAction() && !DeviceUtils.isTablet -> R.drawable.ic_arrow_left_light_24dp
            else -> R.drawable.ic_close_24dp
        }

        setupToolbar(binding.toolbar, removeTitle = true, cancellable = true, true, toolbarIcon = upIndicatorIcon)
        if (isSearchAction()) {
            binding.title.text = getString(R.string.app_calendar_search)
        }

        // Runs until the DESTROY event and delivers on the main thread; errors are logged as
        // warnings.
        subscriptions.asObservable()
            .compose(untilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewCallback -> dispatchToRoot(activity = this, binding, viewCallback) },
                { e -> reportError(e) }
            )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Home is handled here with navigateUp and reported as consumed.
            android.R.id.home -> {
                navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Saved state wins only if it holds the filters key; otherwise the intent's extra is used. A
     * RuntimeException while reading is logged and yields null, and null filters are accepted
     * downstream.
     */
    private fun getFilters(savedInstanceState: Bundle?): Filters? =
        try {
            if (savedInstanceState != null &&
                savedInstanceState.containsKey(INSTANCE_EXTRA_FILTERS)) {
                savedInstanceState.getParcelable(INSTANCE_EXTRA_FILTERS)
            } else {
                intent.getParcelableExtra(EXTRA_FILTERS)
            }
        } catch (exception: RuntimeException) {
            CategorizedException.ofError(exception)
                .withSubcategory(ErrorCategory2.forName(FILTERS_ERROR_CATEGORY))
                .log()
            null
        }

    /**
     * Falls back to SearchOrigin.UNKNOWN when the extra is missing or is not a SearchOrigin.
     */
    private fun getSearchOrigin(): SearchOrigin =
        intent.getSerializableExtra(EXTRA_SEARCH_ORIGIN) as? SearchOrigin ?: SearchOrigin.UNKNOWN

    /**
     * Takes params from saved state if there is one, else from the intent, and a null from saved
     * state retries the intent. A RuntimeException is logged and becomes null, and any null ends
     * in a logged warning and SearchParamsBuilder.forDefault(). For example, a restored bundle
     * without the key but an intent with it returns the intent's params.
     */
    private fun getSearchParams(savedInstanceState: Bundle?): SearchParams = try {
        val searchParams = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<SearchFiltersParams>(INSTANCE_EXTRA_SEARCH)
        } else {
            intent.getParcelableExtra<SearchFiltersParams>(EXTRA_SEARCH)
        }

        searchParams ?: intent.getParcelableExtra<SearchFiltersParams>(EXTRA_SEARCH)
    } catch (e: RuntimeException) {
        CategorizedException.ofError(e)
            .withSubcategory(ErrorCategory2.forName(FILTERS_ERROR_CATEGORY))
            .log()
        null
    } ?: run {
        CategorizedException.ofWarning(
            IllegalArgumentException("Search params wasn't provided. Default search params are using instead!")
        ).withSubcategory(ErrorCategory2.forName(FILTERS_ERROR_CATEGORY))
            .log()
        SearchParamsBuilder.forDefault()
    }

    private fun isSearchAction(): Boolean =
        ACTION_SEARCH == intent.action

    private fun isResultAction(): Boolean =
        ACTION_RESULT == intent.action

    companion object GuestsLauncher {

        private const val ACTION_SEARCH = "search"
        private const val ACTION_RESULT = "result"
        private const val EXTRA_SEARCH = "search_params"
        /**
         * Saved-state keys reuse the extra keys, so both sources are read with the same name.
         */
        private const val INSTANCE_EXTRA_SEARCH = EXTRA_SEARCH
        private const val EXTRA_FILTERS = "filters_details"
        private const val INSTANCE_EXTRA_FILTERS = EXTRA_FILTERS
        private const val EXTRA_SEARCH_ORIGIN = "search_origin"
        private const val GUEST_ERROR_CATEGORY = "filters"
        /**
         * Both error categories resolve to the same "filters" subcategory.
         */
        private const val FILTERS_ERROR_CATEGORY = "filters"

        private fun dispatchToRoot(activity: GuestsActivity, binding: GuestsBinding, viewCallback: ViewCallback) {
            viewCallback.attach(activity, binding.root)
        }

        private fun reportError(e: Throwable) {
            CategorizedException.ofWarning(e)
                .withSubcategory(ErrorCategory2.forName(FILTERS_ERROR_CATEGORY))
                .log()
        }

        /**
         * Stores the params as a SearchFiltersParams built from searchParams.toMap(), the type
         * getSearchParams reads back.
         */
        fun createSearchIntent(
            context: Context,
            searchParams: SearchParams,
            filters: Filters?,
            searchOrigin: SearchOrigin
        ): Intent =
            Intent(context, GuestsActivity::class.java).apply {
                action = ACTION_SEARCH
                putExtra(EXTRA_SEARCH, SearchFiltersParams(searchParams.toMap()))
                putExtra(EXTRA_FILTERS, filters)
                putExtra(EXTRA_SEARCH_ORIGIN, searchOrigin)
            }

        /**
         * Carries the same extras as the search intent; only the action is changed to result.
         */
        fun createResultIntent(
            context: Context,
            searchParams: SearchParams,
            filters: Filters?,
            searchOrigin: SearchOrigin
        ): Intent =
            createSearchIntent(context, searchParams, filters, searchOrigin).apply {
                action = ACTION_RESULT
            }
    }
}
