package app.context

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import app.resources.DrawableRes2
import com.bumptech.glide.request.RequestOptions

/**
 * Requests
 */

fun RequestOptions.withErrorPlaceholder(context: Context) =
  this.error(AppCompatResources.getDrawable(context, DrawableRes2.composition_picture_placeholder))
    .placeholder(AppCompatResources.getDrawable(context, DrawableRes2.composition_picture_placeholder))!!
