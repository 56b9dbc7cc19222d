package app.narrative

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState
import app.config2.IntentFactory
import com.teldevo.feature.story.api.StoryType
import com.teldevo.shared.common.search.SearchParams
import kotlin.reflect.KClass

/**
 * Route to the story screen.
 * Extends [BaseFragmentRoute] with the fragment class, the intent factory and the arguments.
 */
class StoryScreenFragment(
    private val args:StoryArgs,
    private val fragmentHolderActivityIntentFactory: IntentFactory
) : BaseFragmentRoute() {

    override val fragmentClass: KClass<*> = StoryContentFragment::class

    override val intentFactory: IntentFactory
        get() = fragmentHolderActivityIntentFactory

    override val argument: StoryArgs
        get() = args

    /**
     * Parameters needed to open the story screen
     * @param storyDataType Narrative model to be used for request story data
     * @param params Parameters of the model
     */
    data class StoryArgs(
        val storyDataType: StoryType,
        val params: SearchParams,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Field order here must match createFromParcel: enum name first, then params.
            // Restoring needs the StoryType constant name to still exist, or valueOf throws.
            dest.writeString(storyDataType.name)
            dest.writeParcelable(params, flags)
        }

        override fun toString(): String = "Args(storyDataType=$storyDataType, params=$params)"

        /**
         * Parcelable requires this static field to be named CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<StoryArgs> {
            override fun createFromParcel(source: Parcel): StoryArgs {
                return StoryArgs(
                    StoryType.valueOf(source.readString()!!),
                    source.readParcelable(StoryArgs::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<StoryArgs?> {
                return arrayOfNulls(size)
            }

        }
    }

    companion object {
        fun createArgs(savedStateHandle: SavedStateHandle): StoryArgs = restoreFromSavedState(savedStateHandle)
    }

}
