package app.args

import android.os.Parcelable
import app.base2.FragmentlessRoute
import kotlinx.parcelize.Parcelize

interface ItemIdNav : NavArgs {
    /**
     * Implementers build a FragmentlessRoute from Args that carry only an id.
     */
    fun toRoute(args: Args): FragmentlessRoute

    @Parcelize
    data class Args(
        val id: String,
    ) : Parcelable
}
