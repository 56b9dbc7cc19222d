/*
 * Builds the story list. onViewCreated wires the back button, then registers element delegates
 * whose link and CTA callbacks first track through the view model and then post the URL to the
 * activity as a navigation action. Finally it attaches the visibility tracker to the list. Each
 * state the view model emits replaces the adapter's items. onResume and onPause tell the tracker
 * whether the list container is visible.
 */
package app.narrative

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.ActivityActionViewModel
import app.adapter.ItemAdapter
import app.navigation2.ActionFactory
import app.screen.BaseFragment
import app.search.util.NavigationIconProvider
import app.story.StoryElementItem
import app.story.element.StoryElementRouter
import app.tracking.list.ListItemSource
import app.tracking.list.ListTracker
import app.tracking5.ScreenVisibilityTracker
import feature.story.databinding.StoryContentFragmentBinding
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import javax.inject.Inject
import story.impression.StoryItemImpression

/**
 * Shows the elements of one story (see [StoryScreenFragment.StoryArgs]) in a list; links and CTA
 * buttons in the elements are tracked and opened as deep links by the activity.
 */
class StoryContentFragment : BaseFragment(LayoutIds.story_content_fragment) {

    @Inject
    lateinit var activityActionViewModel: ActivityActionViewModel

    @Inject
    lateinit var navigationIconProvider: NavigationIconProvider

    @Inject
    lateinit var listTracker: ListTracker

    @Inject
    internal lateinit var screenVisibilityTracker: ScreenVisibilityTracker

    @Inject
    lateinit var navigationTarget: ActionFactory

    // The injected factory is read only on first access, after injection.
    override val viewModel: StoryViewModel by lazyViewModel(this, StoryViewModel::class) {
        // The factory is cast with as, so it must be a FragmentState or the first access throws.
        savedViewModelFactory as FragmentState
    }

    private val adapter = ItemAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = StoryContentFragmentBinding.bind(view)
        binding.back.setImageResource(navigationIconProvider.iconResId)
        // Back goes through the activity's dispatcher, so any registered back callbacks receive it
        // first.
        binding.back.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Both callbacks report to the view model before opening the URL; links call trackClick
        // and CTA buttons call trackImpression.
        StoryElementRouter.registerDelegates(
            adapter = adapter,
            nestedRecyclerImpressionsTracker = screenVisibilityTracker,
            storyTheme = StoryElementRouter.StoryTheme.STANDARD,
            linkClickCallback = { item, url ->
                viewModel.trackClick(item, url)
                openUrl(url)
            },
            ctaButtonClickCallback = { item, url ->
                viewModel.trackImpression(item, url)
                openUrl(url)
            },
        )
        binding.storyElements.layoutManager = LinearLayoutManager(requireContext())
        binding.storyElements.adapter = adapter

        // The tracking screen is set before startTracking is called.
        screenVisibilityTracker.setTrackingScreen(viewModel.screen)
        // The source returns null for a position that is out of range or does not hold a
        // StoryElementItem, so only story elements produce impressions.
        screenVisibilityTracker.startTracking(binding.storyElements, ListItemSource { position ->
            (adapter.getItems().getOrNull(position) as? StoryElementItem)?.let { StoryItemImpression(it, position) }
        })
        // Each new state replaces the whole list.
        viewModel.state.observe(viewLifecycleOwner) {
            adapter.setItems(it.items)
            adapter.notifyDataSetChanged()
            // Called after every rebind so the tracker can look at the newly bound rows.
            screenVisibilityTracker.onViewBound(binding.storyElements)
        }
    }

    override fun onResume() {
        super.onResume()
        screenVisibilityTracker.setContainerVisible(true)
    }

    override fun onPause() {
        screenVisibilityTracker.setContainerVisible(false)
        super.onPause()
    }

    private fun openUrl(url: String) {
        // The action is built from the parsed URL, and its error callback shows a generic error on
        // the fragment's view.
        activityActionViewModel.postActivityAction(navigationTarget.create(Uri.parse(url), false) { showGenericError(requireView(), it) })
    }

    companion object
}
