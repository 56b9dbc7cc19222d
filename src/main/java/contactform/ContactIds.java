/*
 * Integer view identifiers for the contact form screen and its item layouts, held in mutable
 * static fields. The cfa and cf item ids run consecutively from 2131296485 to 2131296498, while
 * dhaNote and dhaTitle stand apart at 2131296728 and 2131296730.
 */
package contactform;

public abstract class ContactIds {
	public static int cfaAppbar = 2131296485;
	public static int cfaContainer = 2131296486;
	public static int cfaNext = 2131296487;
	public static int cfaNextLayout = 2131296488;
	public static int cfaPrivacyPolicy = 2131296489;
	public static int cfaRecycler = 2131296490;
	public static int cfaScrollView = 2131296491;
	public static int cfaToolbar = 2131296492;
	public static int cfciCheckbox = 2131296493;
	public static int cfdpiDate = 2131296494;
	public static int cfiiInput = 2131296495;
	public static int cfmiLayout = 2131296496;
	public static int cfriLayout = 2131296497;
	public static int cfsiInput = 2131296498;
	public static int dhaNote = 2131296728;
	public static int dhaTitle = 2131296730;
}
