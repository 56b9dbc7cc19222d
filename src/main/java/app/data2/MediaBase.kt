package app.data2

import android.os.Parcelable

/**
 * The base type for media items
 */
sealed class MediaBase : Parcelable
