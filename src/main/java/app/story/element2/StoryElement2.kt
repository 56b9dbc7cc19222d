package app.story.element2

import android.os.Parcelable

/**
 * Base class of the parcelable story elements.
 */
sealed class StoryElement2 : Parcelable
