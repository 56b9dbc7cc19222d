/*
 * Shows a data-bound price model and adjusts its text sizes per display variant. bind stores the
 * model in the binding, and both discount-info click handlers read it back from there at click
 * time, so the listener can be set before or after bind and still reports the current model.
 * setVariant sets two text sizes directly and also gives the binding a dimension resource id for
 * the layout's own expressions.
 */
package com.teldevo.ui.views.cards

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teldevo.R
import com.teldevo.presentation.models.PriceInfoModel
import com.teldevo.databinding.PriceInfoViewBinding

class PriceInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {
    enum class PriceInfoVariant {
        SERP,
        DETAILS,
        OTHER
    }

    interface OnDiscountInfoClickListener {
        fun onDiscountInfoClick(m: PriceInfoModel)
    }

    private val binding: PriceInfoViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = PriceInfoViewBinding.inflate(inflater, this, true)
    }

    fun bind(model: PriceInfoModel?) {
        binding.priceInfo = model
        // Forces the binding to update the views now rather than on the next frame, so the model
        // shows immediately.
        binding.executePendingBindings()
    }

    /**
     * Passing null keeps both click handlers in place, but they then do nothing.
     */
    fun setOnDiscountInfoClickListener(listener: OnDiscountInfoClickListener?) {
        binding.tvDiscountInfo.setOnClickListener {
            // A click with no bound model is ignored.
            binding.priceInfo?.let { m ->
                listener?.onDiscountInfoClick(m)
            }
        }
        binding.ivDiscountInfo.setOnClickListener {
            binding.priceInfo?.let { m ->
                listener?.onDiscountInfoClick(m)
            }
        }
    }

    fun setVariant(variant: PriceInfoVariant) {
        // OTHER gets subheading size, while SERP and DETAILS get title size. For discount text,
        // DETAILS gets body size and the rest get caption size.
        val priceTextSize = when (variant) {
            PriceInfoVariant.OTHER -> resources.getDimension(R.dimen.text_size_subheading)
            else -> resources.getDimension(R.dimen.text_size_title)
        }
        val discountTextSize = when (variant) {
            PriceInfoVariant.DETAILS -> resources.getDimension(R.dimen.text_size_body)
            else -> resources.getDimension(R.dimen.text_size_caption)
        }
        // This is a resource id, not a pixel size, and the layout resolves it itself.
        val priceFont = when (variant) {
            PriceInfoVariant.OTHER -> R.dimen.text_size_subheading
            else -> R.dimen.text_size_title
        }
        binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
        binding.tvDiscount.setTextSize(TypedValue.COMPLEX_UNIT_PX, discountTextSize)
        binding.priceFontSize = priceFont
        binding.executePendingBindings()
    }
}
