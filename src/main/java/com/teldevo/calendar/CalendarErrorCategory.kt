/*
 * Names the error category "calendar" and exposes two sub-categories, calendar and flexible, whose
 * values come from a property delegate.
 */
package com.teldevo.calendar

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategory
import app.errors2.HtgErrorSubCategoryDelegate

object CalendarErrorCategory : ErrorCategory {

    override val value: String = "calendar"

    val calendar: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
    val flexible: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
}
