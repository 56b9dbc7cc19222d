/*
 * Static helpers, callable from Java through @JvmStatic: one loads an image into an ImageView with
 * Glide, the other fills a TextView with a label followed by bold text.
 */
package app.cards

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import app.search.util.SpannableTextBuilder
import com.bumptech.glide.Glide
import com.teldevo.shared.common.model.Image

object ViewBindings {

    @JvmStatic
    fun bindImage(view: ImageView, image: Image) = view.loadImage(image)

    @JvmStatic
    fun bindLabel(view: TextView, @StringRes labelRes: Int, text: String?) =
        view.bindStyledLabel(labelRes, text)

    private fun ImageView.loadImage(image: Image) {
        // Loads the medium size with center crop; Glide.with(this) ties the request to the view's
        // lifecycle.
        Glide.with(this)
            .load(image.medium)
            .centerCrop()
            .into(this)
    }

    private fun TextView.bindStyledLabel(@StringRes labelRes: Int, text: String?) {
        // Null or blank text returns before the view is touched, so it keeps its old text.
        // Otherwise label L and text T produce "L T" with only T in bold.
        if (text.isNullOrBlank()) return
        val builder = SpannableTextBuilder()
        builder.append(context.getString(labelRes))
        builder.append(" ")
        builder.append(text, StyleSpan(Typeface.BOLD))
        this.text = builder.build()
    }
}
