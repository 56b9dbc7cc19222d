package app.callbacks.objects

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

object ImageViewBindings {

    @JvmStatic
    @BindingAdapter(value = ["loadImage"])
   fun loadImage(view: ImageView, url: String?) {

       // INVISIBLE rather than GONE, so the view keeps its layout space when there is no image.
       if (url.isNullOrEmpty()) {
           view.visibility = View.INVISIBLE
           return
       } else {
           view.visibility = View.VISIBLE
       }

       Glide
           .with(view.context)
           .load(url)
           .a(y0.f_2.y0())
           .R0(r0.h_2.l())
           .into(view)
           .l()
   }
}
