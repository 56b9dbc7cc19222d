/*
 * Hosts the conversation screen as a Compose fragment inside a tab host. Once added to a parent
 * TabHostFragment, it follows its tab page's visibility while resumed and asks the view model to
 * track a screen view whenever the page turns visible. One-shot view model events that are
 * ViewBinders are bound to the root view. UI state is collected in Compose, and offer messages are
 * turned into cards before ConversationScreen renders them. User actions go back to the view model
 * through dispatchEvent.
 */
package com.teldevo.feature.conversation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiOffers
import com.teldevo.feature.conversation.ConversationViewModel.ConversationItem
import com.teldevo.feature.conversation.ConversationViewModel.OfferCard
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import app.ui.common.ViewBinder
import fragmentviewmodel.lazyViewModel
import fragmentviewmodel.FragmentState
import app.offers.price.OfferPriceModelFactory
import app.pages.PageFragment
import app.pages.TabHostFragment
import javax.inject.Inject

internal class ConversationFragment : MviComposeFragment<FragmentState>(), PageFragment<ConversationTab.Page> {
    /**
     * Builds the compact price models for offer cards. It must be injected before the first
     * composition, since toRenderItem reads it.
     */
    @Inject
    lateinit var compositionPriceStateFactory: OfferPriceModelFactory
    override val viewModel: ConversationViewModel by lazyViewModel(this, ConversationViewModel::class) { savedViewModelFactory }
    /**
     * Null until assignTabPage runs; observeEvents dereferences it.
     */
    private var tabPage: ConversationTab.Page? = null
    override val pageClass = ConversationTab.Page::class

    override fun assignTabPage(tabPage: ConversationTab.Page) {
        this.tabPage = tabPage
    }

    protected open fun onVisibilityChanged(visible: Boolean) {
        // Only a change to visible sends tracking, and hiding the page sends nothing.
        // distinctUntilChanged drops repeated values, but collection restarts each time the
        // fragment resumes, so a resume while visible can track again.
        if (visible) {
            viewModel.trackScreenView()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (parentFragment as? TabHostFragment)?.let { tabHostFragment ->
            tabHostFragment.addPage(this)
            // Runs only after addPage, since it reads tabPage; a fragment whose parent is
            // not a TabHostFragment never follows visibility.
            observeEvents()
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Follows the tab page's visibility while the fragment is resumed
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                tabPage!!.getPages().asFlow().distinctUntilChanged().collect { visible ->
                    onVisibilityChanged(visible!!)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the view lifecycle, so binding stops with the view. Events that are not
        // ViewBinders are ignored.
        viewModel.events.observe(viewLifecycleOwner) { message ->
            (message as? ViewBinder)?.bind(view.context, view)
        }
    }

    @Composable
    override fun composeContent() {
        // Each new state triggers recomposition and a fresh mapping of the messages.
        val uiState by viewModel.getUiState().collectAsState()
        // Only the messages are replaced in the copy; the other state fields pass through as they
        // are.
        ConversationScreen(
            uiState.copy(messages = uiState.messages.map { it.toRenderItem(compositionPriceStateFactory) }),
            { viewModel.dispatchEvent(it) }
        )
    }

    @Composable
    private fun ConversationItem.toRenderItem(compositionPriceStateFactory: OfferPriceModelFactory): ConversationItem {
        // Only ConversationAiOffers items are rebuilt; every other item is returned unchanged.
        return when (this) {
            is ConversationAiOffers -> {
                // Without loaded offers the cards are built from the offer ids only
                copy(uiOffers =
                      offers?.map { offer ->
                          OfferCard.fromItem(offer, compositionPriceStateFactory.createModel(offer.priceInfo, compact = true))
                      } ?: offerIds.map { offerId ->
                          OfferCard.createPlaceholder(messageId, offerId)
                      }
                )
            }

            else -> {
                this
            }
        }
    }
}
