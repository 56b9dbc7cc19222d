package app.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface TitleNav : RouteFactory<TitleNav.TitleArgs> {
    /**
     * titleId defaults to null, so TitleArgs() is valid with no title.
     */
    @Parcelize
    data class TitleArgs(
        val titleId: Int? = null,
    ) : Parcelable
}
