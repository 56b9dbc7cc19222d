/*
 * A field-less Parcelable whose parceling code Parcelize generates.
 */
package app.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class EmptyParcelable : Parcelable
