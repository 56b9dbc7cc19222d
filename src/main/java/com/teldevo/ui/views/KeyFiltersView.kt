/*
 * A horizontal strip of three pills (dates, filters and guests) filled from a KeyFilters object.
 * setKeyFiltersData is the one entry point for data; it rewrites each pill's label and active
 * state. Each click setter attaches its listener and also makes the matching pill visible.
 */
package com.teldevo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import androidx.annotation.IntRange
import com.teldevo.R
import com.teldevo.databinding.KeyFiltersBinding
import com.teldevo.presentation.features.serp.filters.KeyFilters
import com.teldevo.utils.PluralUtils

class KeyFiltersView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : HorizontalScrollView(context, attrs, defStyle) {
    private val binding: KeyFiltersBinding

    // The same horizontal padding is used on both sides. Clipping to padding is off, so pills draw
    // into the padded edges while scrolling. Scrollbars and the overscroll effect are disabled.
    init {
        binding = KeyFiltersBinding.inflate(LayoutInflater.from(context), this, true)
        setPadding(
                resources.getDimensionPixelSize(R.dimen.padding_serp_key_filters_horizontal),
                resources.getDimensionPixelSize(R.dimen.xxs),
                resources.getDimensionPixelSize(R.dimen.padding_serp_key_filters_horizontal),
                resources.getDimensionPixelSize(R.dimen.xxs))
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        isClipToPadding = false
        overScrollMode = View.OVER_SCROLL_NEVER
    }


    // Both dates are needed for an active pill. Example: from "Mon", to "Fri" and shortDays "4"
    // fill the template's [FROM], [TO] and [DAYS]. Without shortDays the label is "Mon - Fri". If
    // either date is null, the pill shows the generic dates text and is inactive.
    private fun updateDatesPill(from: String?, to: String?, shortDays: String?) {
        if (from != null && to != null) {
            if (shortDays != null) {
                val label = context.getString(R.string.app_serp_date_range_pill_label)
                        .replace("[FROM]", from)
                        .replace("[TO]", to)
                        .replace("[DAYS]", shortDays)
                binding.datesPill.setLabel(label)
            } else {
                binding.datesPill.setLabel("$from - $to")
            }
            binding.datesPill.setActive(true)
        } else {
            binding.datesPill.setLabel(context.getString(R.string.app_inline_filters_dates))
            binding.datesPill.setActive(false)
        }
    }

    // The pill is active only when guests differ from the default. For example, with a default of
    // 2, guests 2 is inactive and guests 3 is active.
    private fun updateGuestsPill(@IntRange(from = 0) guests: Int, @IntRange(from = 0) defaultGuests: Int) {
        binding.guestsPill.setLabel(PluralUtils.formatCount(resources.getString(R.string.app_filter_guests_with_count), guests))
        binding.guestsPill.setActive(guests != defaultGuests)
    }

    // One count drives the pluralized label, the badge amount and the active state. Zero filters
    // leaves the pill inactive.
    private fun setFiltersData(@IntRange(from = 0) filterCount: Int) {
        val label = PluralUtils.plural(context.getString(R.string.app_key_filters_filters), filterCount, "")
        binding.filtersPill.setLabel(label)
        binding.filtersPill.setAmount(filterCount)
        binding.filtersPill.setActive(filterCount > 0)
    }

    fun setKeyFiltersData(keyFilters: KeyFilters) {
        updateDatesPill(keyFilters.fromDate, keyFilters.toDate, keyFilters.shortDays)
        setFiltersData(keyFilters.filterCount)
        updateGuestsPill(keyFilters.guests, keyFilters.defaultGuests)
    }

    fun setOnDatesClickListener(onDatesClickListener: OnClickListener) {
        binding.datesPill.setOnClickListener(onDatesClickListener)
        binding.datesPill.visibility = View.VISIBLE
    }

    fun setOnFiltersClickListener(onFiltersClickListener: OnClickListener) {
        binding.filtersPill.setOnClickListener(onFiltersClickListener)
        binding.filtersPill.visibility = View.VISIBLE
    }

    fun setOnGuestsClickListener(onGuestsClickListener: OnClickListener) {
        binding.guestsPill.setOnClickListener(onGuestsClickListener)
        binding.guestsPill.visibility = View.VISIBLE
    }
}
