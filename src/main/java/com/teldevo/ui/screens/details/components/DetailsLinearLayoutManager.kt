package com.teldevo.ui.screens.details.components

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lays out the offer cards of the details screen side by side in one row.
 */
class DetailsLinearLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout)
