/*
 * A vertical, horizontally centred LinearLayout that inflates a marker icon and a tooltip into
 * itself. Each setter forwards to either binding.icon or binding.tooltipView, and most come in
 * both a resource-ID form and a ready-object form.
 */
package app.tooltip

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.databinding.ViewMapMarkerBinding

class TooltipView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewMapMarkerBinding

    init {
        // Passing this with attachToRoot set to true adds the inflated views directly as children
        // of this layout.
        binding = ViewMapMarkerBinding.inflate(LayoutInflater.from(context), this, true)

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setMarker(
        @DrawableRes resId: Int,
    ) {
        binding.icon.setImageResource(resId)
    }

    fun setTooltipIcon(
        @DrawableRes resId: Int,
    ) {
        binding.tooltipView.setIcon(resId)
    }

    fun setTooltipTitle(
        @StringRes resId: Int,
    ) {
        binding.tooltipView.setTitle(resId)
    }

    fun setMarker(marker: Drawable) {
        binding.icon.setImageDrawable(marker)
    }

    fun setTooltipIcon(icon: Drawable) {
        binding.tooltipView.setIcon(icon)
    }

    fun setTooltipTitle(title: String) {
        binding.tooltipView.setTitle(title)
    }

    /**
     * The flag is forwarded to the tooltip's showShadow.
     */
    fun setTooltipArrowVisible(visible: Boolean) {
        binding.tooltipView.showShadow(visible)
    }

    fun setTooltipVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden tooltip takes up no space in the layout.
        binding.tooltipView.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Only the visibility of the tooltip's icon changes.
     */
    fun setTooltipEnabled(enabled: Boolean) {
        binding.tooltipView.setIconVisible(enabled)
    }

    fun setTooltipColor(color: Int) {
        binding.tooltipView.setColor(color)
    }

    fun setTooltipColorRes(
        @ColorRes resId: Int,
    ) {
        binding.tooltipView.setColorRes(resId)
    }
}
