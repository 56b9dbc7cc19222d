/*
 * Models a booking's cancellation choice as either none or a summary text that may be null, with
 * both made parcelable by Parcelize.
 */
package app.booking.option

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CancellationOption : Parcelable {

    @Parcelize
    data object None : CancellationOption()

    @Parcelize
    data class Summary2(val summary: String?) : CancellationOption() {

        override fun toString(): String = "Data(summary=$summary)"
    }

}
