package com.teldevo.ui.components.cards.order

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * The picture of a booking's property on the order card and the order details screen.
 */
class OrderCardImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    /**
     * A null url clears the picture, so a reused card keeps nothing from its last order.
     */
    fun load(imageUrl: String?) {
        if (imageUrl == null) {
            Glide.with(this).clear(this)
            setImageDrawable(null)
        } else {
            Glide.with(this)
                .load(imageUrl)
                .centerCrop()
                .into(this)
        }
    }

    /** Data binding setter (app:imageUrl) of the order details layout. */
    fun setImageUrl(imageUrl: String?) = load(imageUrl)
}
