/*
 * Pill with an icon, a label and a count badge driven by data binding; the badge shows only while
 * the pill is activated and its count is above zero, and each new positive amount plays a bounce
 * animation on it.
 */
package com.teldevo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import app.databinding.PillViewWithCountBinding
import app.ui.common.ViewAnimations

class PillWithAmountView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttrs) {

    private val binding = PillViewWithCountBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.count = 0
        isActivated = false
    }

    /**
     * The superclass is not called; the state goes to the inflated root, and the init call with
     * false also runs through here, hiding the count.
     */
    override fun setActivated(activated: Boolean) {
        binding.root.isActivated = activated

        val currentCount = binding.count ?: 0
        binding.countText.visibility = if (activated && currentCount > 0) VISIBLE else GONE
    }

    fun setAmount(@IntRange(from = 0) amount: Int) {
        val currentAmount = binding.count
        // Skips rebinding and animation when the amount is unchanged.
        if (currentAmount != null && currentAmount == amount) return
        binding.count = amount
        // Pushes the new count into the views at once so the animation runs on the updated text.
        binding.executePendingBindings()

        if (amount > 0) {
            ViewAnimations.playBounceScale(binding.countText, 0f, 1f)
        } else {
            binding.countText.clearAnimation()
        }
    }

    fun setImage(@DrawableRes res: Int) {
        binding.pillIcon.setImageResource(res)
    }

    fun setLabel(label: String?) {
        binding.pillText.text = label
    }
}
