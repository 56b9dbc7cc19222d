/*
 * Shows a story's read-more call to action and passes its URL to a listener when tapped. setCta
 * decides visibility and stores the URL. The click listener reads that stored URL only at tap
 * time, so setCta and setOnCtaClickListener can be called in either order.
 */
package com.teldevo.feature.story.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.callbacks.text.StringCallback
import app.resources.AttrRes
import com.google.android.material.button.MaterialButton
import com.teldevo.feature.story.model.Cta

internal class CtaButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = AttrRes.smallStoryButtonStyle,
) :
    MaterialButton(context, attrs, defStyleAttr) {

    private var url: String? = null

    fun setColor(@ColorRes colorRes: Int) {
        setColorResource(ContextCompat.getColor(context, colorRes))
    }

    fun setColorResource(@ColorInt color: Int) {
        // One ColorStateList tints the text, the outline and the ripple alike.
        ColorStateList.valueOf(color).let { colorStateList ->
            setTextColor(colorStateList)
            strokeColor = colorStateList
            rippleColor = colorStateList
        }
    }

    fun setCta(cta: Cta?) {
        // Only a READ_MORE_BUTTON with a non-blank URL is shown. A null cta, any other type, or a
        // null or blank URL hides the button.
        if (cta?.type == Cta.Type.READ_MORE_BUTTON && !cta.url.isNullOrBlank()) {
            url = cta.url
            text = cta.label
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    fun setOnCtaClickListener(listener: StringCallback?) {
        if (listener != null) {
            // While url is still null, a tap reports nothing.
            setOnClickListener { url?.let(listener::accept) }
        } else {
            setOnClickListener(null)
        }
    }
}
