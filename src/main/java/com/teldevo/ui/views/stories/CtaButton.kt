/*
 * A Material button that shows itself only for a story call-to-action of type "read_more_button"
 * with a non-blank URL, and reports that URL when clicked. setCta stores the URL that the click
 * handler reads at click time, so setCta and setOnCtaClickListener can be called in either order.
 */
package com.teldevo.ui.views.stories

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.teldevo.R
import com.teldevo.data.models.stories.Cta

class CtaButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = R.attr.smallStoryButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    private var ctaUrl: String? = null

    /**
     * Resolves the color resource to a color int, which then tints the text, stroke and ripple
     * alike.
     */
    fun setColor(@ColorRes colorRes: Int) = setColorResource(ContextCompat.getColor(context, colorRes))

    fun setColorResource(@ColorInt color: Int) = ColorStateList.valueOf(color).run {
        setTextColor(this)
        strokeColor = this
        rippleColor = this
    }

    fun setCta(cta: Cta?) {
        // A null cta, any other type, or a null or blank URL hides the button with GONE.
        if (cta != null && cta.type == "read_more_button" && !cta.url.isNullOrBlank()) {
            ctaUrl = cta.url
            text = cta.label
            visibility = View.VISIBLE
            return
        }
        visibility = View.GONE
    }

    fun setOnCtaClickListener(listener: CtaClickListener?) {
        // A null listener removes the click handler.
        listener?.let { l -> setOnClickListener { ctaUrl?.let { url -> l.onCtaClick(url) } } } ?: run { setOnClickListener(null) }
    }
}
