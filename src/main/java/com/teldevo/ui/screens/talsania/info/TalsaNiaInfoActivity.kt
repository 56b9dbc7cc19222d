/*
 * Shows one help entry: a title and a list of content items from TalsaNiaInfoViewModel, which
 * reads them from the intent extra written by create. After the layout is inflated, onViewCreated
 * sets up the toolbar and the list. It then observes the view model's state and pushes each new
 * state into the title text and the adapter. Link taps in list items reach the view model through
 * the adapter's delegate.
 */
package com.teldevo.ui.screens.talsania.info

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLayoutActivity
import app.base.ViewModelFactoryProvider
import app.databinding.TalsaNiaInfoBinding
import app.delegates.DefaultDiffCallback
import app.delegates.DelegateListAdapter
import app.delegates.DiffCallback
import app.talsania.HelpEntryDelegate
import app.resources2.LayoutIds
import app.search.util.NavigationIconProvider
import com.teldevo.shared.common.model.TalsaNiaResult
import com.teldevo.ui.screens.talsania.TalsaNiaViewModel
import javax.inject.Inject

class TalsaNiaInfoActivity : BaseLayoutActivity(LayoutIds.details_help_info_activity) {
    override val viewModel: TalsaNiaInfoViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this, this))

    @Inject lateinit var backIconProvider: NavigationIconProvider
    /**
     * The adapter is lazy, so it is built on first use in onViewCreated. Building it reads
     * viewModel to get the click handler.
     */
    private val adapter by lazy { createAdapter() }

    override fun onViewCreated(parent: View) {
        val ui = TalsaNiaInfoBinding.bind(parent)
        apply(ui.toolbar, true, true, false, backIconProvider.iconResId)
        ui.recycler.adapter = adapter
        ui.recycler.layoutManager = LinearLayoutManager(this)

        // Each state replaces the title text and submits the answer's content list as the
        // adapter's new list.
        viewModel.stateLiveData.observeLiveData { state -> ui.bindState(this, state) }
    }

    private fun createAdapter(): DelegateListAdapter {
        val clickHandler = viewModel::onUrlClicked
        return DelegateListAdapter().apply {
            // Items of class TalsaNiaResult.EntryContent are drawn by this help entry delegate,
            // which passes URL taps on to onUrlClicked.
            val delegate = HelpEntryDelegate(clickHandler)
            // The delegate doubles as diff callback when it provides one
            registerDelegate(
                delegate,
                TalsaNiaResult.EntryContent::class,
                delegate as? DiffCallback<*> ?: DefaultDiffCallback()
            )
        }
    }

    private fun TalsaNiaInfoBinding.bindState(
        parent: TalsaNiaInfoActivity,
        state: TalsaNiaInfoViewModel.State
    ) {
        noAnswerText.setText(state.title)
        parent.adapter.submitList(state.answer.content)
    }

    companion object {
        fun create(context: Context, params: TalsaNiaViewModel.HelpItemModel): Intent {
            return Intent(context, TalsaNiaInfoActivity::class.java).apply {
                // This key must match the one TalsaNiaInfoViewModel reads from its
                // SavedStateHandle.
                putExtra("details_help_info_activity_params", params)
            }
        }
    }
}
