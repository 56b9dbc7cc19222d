package app.ui3

import app.ui.text.CustomAnnotatedString

/**
 * Both subclasses pass their dot flag up, so getNotificationDotVisible needs no type check.
 */
sealed class BadgeContent(private val notificationDotVisible: Boolean){

	/**
	 * A badge value given as an annotated string.
	 * @param isNotificationDotVisible whether a notification dot is shown with the badge.
	 */
	data class ValueCustomAnnotatedString(val value: CustomAnnotatedString, val isNotificationDotVisible: Boolean): BadgeContent(isNotificationDotVisible)

	/**
	 * A badge value given as a plain string.
	 * @param isNotificationDotVisible whether a notification dot is shown with the badge.
	 */
	data class ValueString(val value: String, val isNotificationDotVisible: Boolean): BadgeContent(isNotificationDotVisible)

	fun getNotificationDotVisible() = notificationDotVisible

	/**
	 * This when must cover every subclass, so adding a subclass means adding a branch here.
	 */
	fun asAnnotatedString(): CustomAnnotatedString = when(this){
		is ValueCustomAnnotatedString -> value
		is ValueString -> CustomAnnotatedString(value)
	}
}
