/*
 * Holds an order's guest counts by category as a Parcelable.
 */
package com.teldevo.shared.common.model.orders

import android.os.Parcelable
import androidx.annotation.IntRange
import kotlinx.parcelize.Parcelize

/**
 * IntRange is only a lint check, so negative counts still reach the constructor.
 */
@Parcelize
data class OrderGuests(
    @param:IntRange(from = 0) val adults: Int,
    @param:IntRange(from = 0) val children: Int,
    @param:IntRange(from = 0) val babies: Int,
    @param:IntRange(from = 0) val pets: Int,
) : Parcelable
