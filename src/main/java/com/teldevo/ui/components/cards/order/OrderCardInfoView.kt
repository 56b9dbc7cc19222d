package com.teldevo.ui.components.cards.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.OrderCardInfoBinding2
import com.teldevo.shared.common.model.orders.Order
import java.text.SimpleDateFormat

/**
 * The text part of an order card in the bookings list: title, dates, price and status badge
 * (order_card_info_view).
 */
class OrderCardInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = OrderCardInfoBinding2.inflate(LayoutInflater.from(context), this, true)

    fun bind(order: Order, dateFormat: SimpleDateFormat) {
        binding.setOrder(order)
        binding.setDateFormat(dateFormat)
        // Applied at once, so a recycled row never shows the previous order for a frame.
        binding.executePendingBindings()
    }
}
