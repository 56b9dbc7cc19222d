/*
 * A horizontal icon-and-label row drawn on a bubble-shaped background, used as a map marker
 * tooltip. Setters update either the inflated icon and label or the single background drawable:
 * colour setters tint it and showShadow toggles its shadow. Resource-id overloads resolve the id
 * and delegate to the value overloads.
 */
package com.teldevo.ui.views.markers

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.resources2.StyleIds
import bubble.BubbleDrawable
import app.databinding.MapMarkerTooltipBinding2 as MapMarkerTooltipBinding

@StabilityInferred(parameters = 0)
class MapMarkerTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * One drawable instance is kept so tint and shadow changes apply to the background already
     * installed.
     */
    private val background: BubbleDrawable
    private val binding: MapMarkerTooltipBinding =
        MapMarkerTooltipBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        background = BubbleDrawable(context)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // The private field shadows the View's background property, so the View setter is called
        // explicitly.
        setBackground(background)
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding.icon.setImageResource(icon)
    }

    fun setIcon(icon: Drawable) {
        binding.icon.setImageDrawable(icon)
    }

    fun setTitle(@StringRes title: Int) {
        setTitle(resources.getString(title))
    }

    fun setTitle(title: String?) {
        binding.label.text = title
    }

    fun setLightTheme(isLightTheme: Boolean) {
        if (isLightTheme)
            binding.label.setTextAppearance(StyleIds.Htg_Text_Map_Marker_Light)
        else
            binding.label.setTextAppearance(StyleIds.Htg_Text_Map_Marker)
    }

    fun setIconVisible(visible: Boolean) {
        // GONE frees the icon's space so the label moves to the start of the row.
        binding.icon.visibility = if (visible) VISIBLE else GONE
    }

    fun setColor(color: Int) {
        background.setTintColor(color)
    }

    /**
     * The colour resource is resolved through this view's context before tinting.
     */
    fun setColorRes(@ColorRes color: Int) {
        setColor(ContextCompat.getColor(context, color))
    }

    /**
     * Draws the bubble with or without its shadow.
     */
    fun showShadow(show: Boolean) {
        background.isShadowVisible = show
        // Forces a redraw so the shadow change shows at once.
        invalidate()
    }

}
