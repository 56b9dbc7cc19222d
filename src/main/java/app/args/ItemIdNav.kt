package app.args

import android.os.Parcelable
import app.base2.FragmentlessRoute
import kotlinx.parcelize.Parcelize

interface ItemIdNav : NavArgs {
    /**
     * Implementers build a FragmentlessRoute from ItemIdArgs that carry only an id.
     */
    fun toRoute(args: ItemIdArgs): FragmentlessRoute

    @Parcelize
    data class ItemIdArgs(
        val id: String,
    ) : Parcelable
}
