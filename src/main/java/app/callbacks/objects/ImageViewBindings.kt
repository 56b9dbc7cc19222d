/*
 * Loads an image URL into an ImageView through Glide, with a center-crop transform and a
 * cross-fade, and hides the view when there is no URL.
 */
package app.callbacks.objects

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

object ImageViewBindings {

    @JvmStatic
    @BindingAdapter(value = ["loadImage"])
   fun loadImage(view: ImageView, url: String?) {

       // Null and empty URLs both make the view INVISIBLE, so it keeps its layout space, and start
       // no Glide request.
       if (url.isNullOrEmpty()) {
           view.visibility = View.INVISIBLE
           return
       } else {
           view.visibility = View.VISIBLE
       }

       // clearOnDetach ties the request to the view, so Glide clears it when the view is detached
       // from its window.
       Glide
           .with(view.context)
           .load(url)
           .apply(RequestOptions.centerCropTransform())
           .transition(DrawableTransitionOptions.withCrossFade())
           .into(view)
           .clearOnDetach()
   }
}
