/*
 * Inflates the order location layout as its own child through data binding, once per view;
 * bindOrder hands it an order, which may be null, and applies it at once.
 */
package com.teldevo.ui.components.cards.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.OrderLocationBinding
import app.resources2.LayoutIds
import com.teldevo.shared.common.model.orders.Order

/**
 * The location part of the order details card (order_card_info_details_view).
 */
class OrderCardInfoDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: OrderLocationBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), LayoutIds.order_card_info_details_view, this, true
    )

    fun bindOrder(order: Order?) {
        binding.setOrder(order)
        // Applies the bindings now rather than on the next frame, so the fields show this order
        // straight away.
        binding.executePendingBindings()
    }
}
