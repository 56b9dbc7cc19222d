/*
 * Inflates its layout into itself and restyles it per display variant: DETAILS gets body-size text
 * and a 16dp icon, while SERP and OTHER get caption-size text.
 */
package com.teldevo.ui.views.cards

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teldevo.R
import com.teldevo.presentation.utils.DimensionUtils
import com.teldevo.databinding.DordaTixViewBinding

class DordaTixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    private val binding: DordaTixViewBinding

    enum class CancellationVariant {
        SERP,
        DETAILS,
        OTHER
    }


    init {
        val inflater = LayoutInflater.from(context)
        // The true flag attaches the inflated views to this LinearLayout, and binding must be
        // assigned here in init before setVariant can use it.
        binding = DordaTixViewBinding.inflate(inflater, this, true)
    }

    fun setVariant(variant: CancellationVariant) {
        //Main Text
        val textSize = when (variant) {
            CancellationVariant.DETAILS -> resources.getDimension(R.dimen.text_size_body)
            else -> resources.getDimension(R.dimen.text_size_caption)
        }
        // getDimension already returns pixels, so the size is applied as PX; treating it as SP
        // would scale it a second time.
        binding.tvDordaTix.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        //Image size
        if (variant == CancellationVariant.DETAILS) {
            val params = binding.ivIcon.layoutParams
            params.width = DimensionUtils.dpToPx(context, 16)
            params.height = DimensionUtils.dpToPx(context, 16)
            binding.ivIcon.layoutParams = params
            binding.ivIcon.requestLayout()
        }
    }
}
