package app.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface TitleNav : NavArgs {
    /**
     * titleId defaults to null, so Args() is valid with no title.
     */
    @Parcelize
    data class Args(
        val titleId: Int? = null,
    ) : Parcelable
}
