/*
 * Integer layout identifiers for the contact form fragment and its item views, numbered
 * consecutively from 2131492951 to 2131492959. The fields are not final, so they cannot be used as
 * switch labels.
 */
package contactform;

public abstract class ContactLayouts {
	public static int contact_form_checkbox_item = 2131492951;
	public static int contact_form_date_picker_item = 2131492952;
	public static int contact_form_fragment = 2131492953;
	public static int contact_form_input_item = 2131492954;
	public static int contact_form_message_item = 2131492955;
	public static int contact_form_message_item_text = 2131492956;
	public static int contact_form_radio_item = 2131492957;
	public static int contact_form_radio_item_button = 2131492958;
	public static int contact_form_select_item = 2131492959;
}
