package app.filter3

import android.os.Parcelable

/**
 * One filter section of the filter list: its name and whether the user has it switched on.
 */
interface FilterDetails2 : Parcelable {
    val name: String
    val isActive: Boolean
}
