package app.context

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import app.resources.AppResources
import y0.f_2

/**
 * Requests
 */

fun f_2.withErrorPlaceholder(context: Context) =
  this.f0(AppCompatResources.getDrawable(context, AppResources.DrawableRes.composition_picture_placeholder))
    .m(AppCompatResources.getDrawable(context, AppResources.DrawableRes.composition_picture_placeholder))!!
