/*
 * A heart-shaped Checkable button that plays a single Lottie animation in two ranges: progress 0
 * to 0.75 shows the unchecked state, and 0.75 to 1.0 shows the checked state. At construction it
 * loads the animation, reads the active and inactive colours from styled attributes, and registers
 * a composition-loaded listener that tints two named layers. setChecked and toggle animate only
 * once the view is attached and laid out, and otherwise jump to the end frame.
 * setCheckedWithoutAnimation always jumps.
 */
package com.teldevo.ui.views.buttons

import com.airbnb.lottie.LottieComposition
import app.lottie.setLayerColor
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.Checkable
import androidx.core.content.ContextCompat
import app.resources.ColorRes2 as ColorRes
import app.resources.RawRes
import app.resources.StyleableRes
import app.context.withStyledAttributes
import com.airbnb.lottie.LottieAnimationView

class HeartToggleButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr), Checkable {

    private var checked = false

    init {
        setAnimation(RawRes.add_to_wishlist)

        context.withStyledAttributes(attrs, StyleableRes.HeartToggleButton) {
            applyStyledAttributes(context, this@HeartToggleButton, this)
        }
    }

    private fun applyStyledAttributes(
        context: Context,
        heartToggleButton: HeartToggleButton,
        attrs: TypedArray
    ) {
        // Falls back to the gray_dark colour resource when the layout sets no inactiveColor;
        // activeColor below falls back to secondary_normal.
        val inactiveColor = attrs.getColor(
            StyleableRes.HeartToggleButton_inactiveColor,
            ContextCompat.getColor(context, ColorRes.gray_dark)
        )
        val activeColor = attrs.getColor(
            StyleableRes.HeartToggleButton_activeColor,
            ContextCompat.getColor(context, ColorRes.secondary_normal)
        )
        heartToggleButton.applyColors(heartToggleButton, activeColor, inactiveColor)
    }

    private fun applyColors(
        heartToggleButton: LottieAnimationView,
        activeColor: Int,
        inactiveColor: Int
    ) {
        // The tint is deferred until a composition is loaded, because the named layers only exist
        // in a loaded composition.
        heartToggleButton.addLottieOnCompositionLoadedListener { applyColorFilters(heartToggleButton, inactiveColor, activeColor, it) }
    }

    private fun applyColorFilters(
        heartToggleButton: LottieAnimationView,
        inactiveColor: Int,
        activeColor: Int,
        composition: LottieComposition
    ) {
        // Both calls address layers by the name strings in the companion object, so renaming
        // layers in the animation file breaks the tint.
        heartToggleButton.setLayerColor(HEART_OUTLINE_FILTER_PATH, inactiveColor)
        heartToggleButton.setLayerColor(HEART_ACTIVE_FILTER_PATH, activeColor)
    }

    // Plays the last part of the animation, from 75% to the end.
    private fun showChecked(animate: Boolean) {
        // cancelAnimation stops a run still playing in the other half, and setMaxProgress(1.0f)
        // lifts the 0.75 cap left by showUnchecked; for example, an animated check plays 0.75 to
        // 1.0, while an instant one sets progress to 1.0.
        cancelAnimation()
        setMaxProgress(1.0f)
        if (animate) {
            progress = 0.75f
            playAnimation()
        } else {
            progress = 1.0f
        }
    }

    // Plays the first part of the animation, up to 75%.
    private fun showUnchecked(animate: Boolean) {
        cancelAnimation()
        // Capping at 0.75 makes an animated uncheck play 0 to 0.75 and stop on the resting
        // unchecked frame; the instant path sets that same 0.75 frame.
        setMaxProgress(0.75f)
        if (animate) {
            progress = 0f
            playAnimation()
        } else {
            progress = 0.75f
        }
    }

    private fun updateState(checked: Boolean, animate: Boolean) {
        if (checked) showChecked(animate) else showUnchecked(animate)
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        // Setting the current value again returns early, so the animation is not replayed.
        if (this.checked == checked) {
            return
        }

        this.checked = checked
        // Animates only when the view is attached and laid out; before that, for example during
        // inflation, it jumps straight to the final frame.
        updateState(checked, isAttachedToWindow && isLaidOut)
    }

    /**
     * Has no equality check, so it re-applies the frame even when the value is unchanged.
     */
    fun setCheckedWithoutAnimation(checked: Boolean) {
        this.checked = checked
        updateState(checked, false)
    }

    override fun toggle() {
        // Unlike setChecked, each call flips the state and runs updateState.
        checked = !checked
        updateState(checked, isAttachedToWindow && isLaidOut)
    }

    companion object {
        private const val HEART_OUTLINE_FILTER_PATH = "Heart Outline Start"
        private const val HEART_ACTIVE_FILTER_PATH = "Heart fill End"
    }
}
