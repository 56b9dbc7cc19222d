/*
 * Static setters that each write one dependency straight into a field of a ContactFormFragment.
 * The method names do not follow the types they assign, so pick a setter by its parameter type.
 * For example, setSession stores DateFormatters in appDateFormatters, setPresenter stores a
 * NavigationIconProvider in backIconProvider, and setRouter stores a ContactFormLabelFormatter in
 * decorator.
 */
package contactform;

import app.format.DateFormatters;

import app.search.util.NavigationIconProvider;

import app.contactform.HtgDateFormatter;
import app.contactform.ContactFormLabelFormatter;
import app.contactform.InfoMessageFormatter;

public abstract class ContactFormInjector {
	public static void setSession(ContactFormFragment target, DateFormatters value) {
		target.appDateFormatters = value;
	}
	public static void setPresenter(ContactFormFragment target, NavigationIconProvider value) {
		target.backIconProvider = value;
	}
	public static void setRouter(ContactFormFragment target, ContactFormLabelFormatter value) {
		target.decorator = value;
	}
	public static void setNavigator(ContactFormFragment target, HtgDateFormatter value) {
		target.formatter = value;
	}
	public static void setObserver(ContactFormFragment target, InfoMessageFormatter value) {
		target.partFormatter = value;
	}
}
