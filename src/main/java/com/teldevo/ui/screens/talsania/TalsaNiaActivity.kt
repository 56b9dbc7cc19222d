/*
 * Help screen that lists help questions and offers email and chat menu actions. Both the view
 * model and the adapter are created lazily, and clicks from HelpItemAdapter are routed to
 * onHelpItemClick. onViewCreated binds the toolbar, the list and the help button, then observes
 * stateFlow. Each new State rebuilds the options menu and submits its helpItems.
 * onCreateOptionsMenu reads the current state to decide chat visibility, so it relies on stateFlow
 * already holding a State whenever the menu is built.
 */
package com.teldevo.ui.screens.talsania

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldevo.R as AppR
import app.base.BaseLayoutActivity
import app.base.ViewModelFactoryProvider
import app.base.ViewModelStoreProvider
import app.databinding.TalsaNiaActivityBinding
import app.delegates.DefaultDiffCallback
import app.delegates.DelegateListAdapter
import app.delegates.DiffCallback
import com.teldevo.R
import app.context.onClick
import javax.inject.Inject
import app.booking.util.SystemBarStyle
import app.search.util.NavigationIconProvider
import app.ui.common.GenericErrorMessage

class TalsaNiaActivity : BaseLayoutActivity(AppR.layout.details_help_activity) {

    @Inject
    lateinit var backIconProvider: NavigationIconProvider

    override val viewModel: TalsaNiaViewModel by ViewModelLazy(
        TalsaNiaViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this, this)
    )

    /**
     * Being lazy, the adapter and its reference to viewModel are created only on first use in
     * onViewCreated.
     */
    private val adapter by lazy {
        val adapter = DelegateListAdapter()
        val delegate = HelpItemAdapter(viewModel::onHelpItemClick)
        // The delegate serves as diff callback only if it implements one
        adapter.registerDelegate(
            delegate,
            TalsaNiaViewModel.HelpItemModel::class,
            (delegate as? DiffCallback<*>) ?: DefaultDiffCallback()
        )
        adapter
    }

    override val backgroundStyle: SystemBarStyle by lazy {
        SystemBarStyle(getColor(R.color.gray_white))
    }

    /**
     * The error message offers viewModel.refresh as its retry action.
     */
    override fun onError(view: View, error: Throwable) {
        GenericErrorMessage(error, viewModel::refresh).bind(this, view)
    }

    override fun onViewCreated(view: View) {
        val binding = TalsaNiaActivityBinding.bind(view)
        // The navigation icon comes from the injected backIconProvider, so backIconProvider must
        // be injected before onViewCreated runs.
        apply(binding.toolbar, true, true, true, backIconProvider.iconResId)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.helpButton.onClick { viewModel.openHelpCenter() }
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, so the chat item's visibility
        // follows each state's showChatButton.
        viewModel.stateFlow.observeLiveData(Observer<TalsaNiaViewModel.State> { state ->
            invalidateOptionsMenu()
            adapter.submitList(state.helpItems)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.details_help_activity, menu)
        // The cast throws if the current state value is null or not a State.
        menu.findItem(R.id.menu_help_chat).isVisible =
            (viewModel.stateFlow.value as TalsaNiaViewModel.State).showChatButton
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Ids other than email and chat are left to the superclass. Handled ids also fall through,
        // and super's result is returned for every item.
        when (item.itemId) {
            R.id.menu_help_email -> viewModel.openContactForm()
            R.id.menu_help_chat -> viewModel.openSupportChat()
        }
        return super.onOptionsItemSelected(item)
    }
}
