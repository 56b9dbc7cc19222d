/*
 * Holds integer drawable resource identifiers as public static fields. The sign-in button ids run
 * consecutively from 2131165424 to 2131165441, one per name, while the two color_18 entries sit
 * apart at 2131165462 and 2131165463. Because the fields are not final, they are not compile-time
 * constants, so they cannot serve as switch case labels and any code can reassign them.
 */
package app.resources.drawable;

public abstract class DrawableIds {
	public static int common_full_open_on_phone = 2131165423;
	public static int common_google_signin_btn_icon_dark = 2131165424;
	public static int common_google_signin_btn_icon_dark_focused = 2131165425;
	public static int common_google_signin_btn_icon_dark_normal = 2131165426;
	public static int common_google_signin_btn_icon_dark_normal_background = 2131165427;
	public static int common_google_signin_btn_icon_disabled = 2131165428;
	public static int common_google_signin_btn_icon_light = 2131165429;
	public static int common_google_signin_btn_icon_light_focused = 2131165430;
	public static int common_google_signin_btn_icon_light_normal = 2131165431;
	public static int common_google_signin_btn_icon_light_normal_background = 2131165432;
	public static int common_google_signin_btn_text_dark = 2131165433;
	public static int common_google_signin_btn_text_dark_focused = 2131165434;
	public static int common_google_signin_btn_text_dark_normal = 2131165435;
	public static int common_google_signin_btn_text_dark_normal_background = 2131165436;
	public static int common_google_signin_btn_text_disabled = 2131165437;
	public static int common_google_signin_btn_text_light = 2131165438;
	public static int common_google_signin_btn_text_light_focused = 2131165439;
	public static int common_google_signin_btn_text_light_normal = 2131165440;
	public static int common_google_signin_btn_text_light_normal_background = 2131165441;
	/**
	 * These two values do not continue the block above, so a new field's id cannot be derived from
	 * its neighbours.
	 */
	public static int googleg_disabled_color_18 = 2131165462;
	public static int googleg_standard_color_18 = 2131165463;
}
