package app.load

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One voucher on the fortune wheel, as the fortune endpoint returns it: only its label.
 */
@Parcelize
data class Voucher(
    val label: String,
) : Parcelable
