/*
 * Turns the times in HouseRulesDates into display labels. Each public method picks the relevant
 * times, and the private helpers fill a string resource's [TIME] placeholder with the short
 * localized time. A missing dates object or a missing time gives null. The "to" labels also take
 * the matching "from" time to decide whether to capitalize.
 */
package com.teldevo.data.models.details

import android.content.Context
import app.resources.StringResourceIds
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

object HouseRulesDatesFormatter {

    @JvmStatic
    fun checkInFrom(context: Context, dates: HouseRulesDates?): String? {
        return checkDateFrom(context, dates?.checkInFrom)
    }

    @JvmStatic
    fun checkInTo(context: Context, dates: HouseRulesDates?): String? {
        // The from-time is passed only so checkDateTo can tell whether the to-label stands alone.
        return checkDateTo(context, dates?.checkInFrom, dates?.checkInTo)
    }

    @JvmStatic
    fun checkOutFrom(context: Context, dates: HouseRulesDates?): String? {
        return checkDateFrom(context, dates?.checkOutFrom)
    }

    @JvmStatic
    fun checkOutTo(context: Context, dates: HouseRulesDates?): String? {
        return checkDateTo(context, dates?.checkOutFrom, dates?.checkOutTo)
    }

    private fun checkDateFrom(context: Context, time: LocalTime?): String? {
        val from = time ?: return null
        return getTimeLabel(context, from, StringResourceIds.app_details_house_rules_from)
    }

    private fun checkDateTo(context: Context, fromTime: LocalTime?, toTime: LocalTime?): String? {
        val to = toTime ?: return null
        val toVal = getTimeLabel(context, to, StringResourceIds.app_details_house_rules_to)

        // Without a start time the label opens the sentence, so capitalize it
        return if (fromTime == null && toVal.isNotEmpty()) {
            toVal.replaceFirstChar { it.uppercase() }
        } else {
            toVal
        }
    }

    private fun getTimeLabel(context: Context, time: LocalTime, resId: Int): String {
        val label = context.resources.getString(resId)
        // SHORT style follows the default locale, for example 14:30 or 2:30 PM.
        val timeLabel = time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
        // A resource without the [TIME] placeholder comes back unchanged, with no time in it.
        return label.replace("[TIME]", timeLabel)
    }
}
