/*
 * Keeps the story screen's list of elements in LiveData-backed state that is tied to the saved
 * state handle. On construction it restores the screen arguments, asks the factory for a loader
 * matching the story type, and registers with the network source. When the network becomes active,
 * it loads elements for the saved search params in a coroutine and writes them into the state.
 * Click and impression calls forward the item and URL to the tracking reporter, tagged with this
 * screen.
 */
package app.narrative

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.story.StoryElementItem
import app.story.StoryElementLoader
import app.story.StoryElementLoaderFactory
import app.di.search.StoryTrackingReporter
import app.context.toStateAdapter
import app.context.update
import app.lifecycle2.NonNullLiveData
import app.screen.ScreenTracking
import app.screen.TrackedViewModel
import com.teldevo.shared.common.tracking.TrackingScreen
import fragmentviewmodel.NetworkStateSource
import kotlinx.coroutines.launch
import livedata.DelegatingLiveData

/**
 * Handle the state of story screen.
 * Screen elements are saved by [savedStateHandle].
 * @param storyElementsInteractorFactory Init [StoryElementLoader] based on story type
 * @param storyElementsTracker Class for tracking story click and view events.
 * @param savedStateHandle Parameters of StoryScreen. See [StoryScreenFragment.StoryArgs]
 */
class StoryViewModel(
    networkStateListener: NetworkStateSource,
    storyElementsInteractorFactory: StoryElementLoaderFactory,
    private val storyElementsTracker : StoryTrackingReporter,
    savedStateHandle: SavedStateHandle,
) : TrackedViewModel(savedStateHandle) {

     /**
      * StoryState is made Parcelable by hand: the parcel holds the item count followed by each
      * item in order. createFromParcel reads back exactly that layout, so writeToParcel and
      * CREATOR must change together.
      */
     data class StoryState(
         val items:List<StoryElementItem> = ArrayList()
     ):Parcelable {
         fun copyWithItems(items: List<StoryElementItem>): StoryState = copy(items = items)

         override fun describeContents(): Int = 0

         override fun writeToParcel(dest: Parcel, flags: Int) {
             // The count is written first so the reader knows how many items to rebuild; an empty
             // list writes only 0.
             dest.writeInt(items.size)
             items.forEach { item ->
                 item.writeToParcel(dest, flags)
             }
         }

         override fun equals(other: Any?): Boolean {
             if (this === other) return true
             if (javaClass != other?.javaClass) return false

             other as StoryState

             if (items != other.items) return false

             return true
         }

         override fun hashCode(): Int {
             return items.hashCode()
         }

         override fun toString(): String = "State(items=$items)"

         companion object CREATOR : Parcelable.Creator<StoryState> {
             override fun createFromParcel(source: Parcel): StoryState {
                 val count = source.readInt()
                 // The list is pre-sized to count. For example, a count of 3 reads three items in
                 // sequence from the parcel's current position.
                 val list = ArrayList<StoryElementItem>(count).apply {
                     for (i in 0 until count)
                        add(StoryElementItem.CREATOR.createFromParcel(source))
                 }
                 return StoryState(list)
             }

             override fun newArray(size: Int): Array<StoryState?> {
                 return arrayOfNulls(size)
             }

         }

     }

    override val trackingState: ScreenTracking = TrackingScreen.STORY.remember()

    private val args:StoryScreenFragment.StoryArgs = StoryScreenFragment.createArgs(savedStateHandle)

    private val storyLoader: StoryElementLoader = storyElementsInteractorFactory.createStoryElementLoader(
        storyDataType = args.storyDataType,
    )
    /**
     * The holder starts from an empty StoryState, and restoreLoadingState ties it to the
     * saved-state key.
     */
    private val stateHolder:NonNullLiveData<StoryState> = NonNullLiveData(StoryState()).restoreLoadingState(
        key = "story_view_model_state"
    )

    val state: DelegatingLiveData<StoryState> = stateHolder.toStateAdapter()

    val screen: TrackingScreen = trackingState.trackingScreen

    /**
     * Loads the story items when the network state becomes active.
     */
    init {
        // Loading waits for an active network instead of starting directly in the constructor.
        networkStateListener.doOnActive {
            launchInitialLoad()
        }
    }

    private fun launchInitialLoad() = launch {
        val items = storyLoader.loadStoryElements(args.params)
        // Loaded items replace the whole list rather than being appended to it.
        stateHolder.update {
            it.copyWithItems(items)
        }
    }

    fun trackClick(item: StoryElementItem, url: String) {
        storyElementsTracker.trackItemClick(trackingState.trackingScreen, item, url)
    }

    fun trackImpression(item: StoryElementItem, url: String) {
        // Both tracking methods read the screen from trackingState at call time rather than from
        // the screen property.
        storyElementsTracker.trackItemOpenUrl(trackingState.trackingScreen, item, url)
    }

    companion object

}
