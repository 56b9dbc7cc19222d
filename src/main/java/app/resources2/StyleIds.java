/*
 * Holds only public static int fields, one value per name, with no methods. The fields are not
 * final, so callers read each value at run time and any code may reassign it. No two fields here
 * share a value.
 */
package app.resources2;

public abstract class StyleIds {
  /**
   * Braze_InAppMessage is 2131951977, which is 127 below the lowest Htg value, 2131952104.
   */
  public static int Braze_InAppMessage = 2131951977;

  /**
   * Htg_ActionBar through Htg_Switch run unbroken for thirty-five values, from 2131952104 to
   * 2131952138, in declaration order.
   */
  public static int Htg_ActionBar = 2131952104;

  public static int Htg_ActionBar_InAppBrowser = 2131952105;

  public static int Htg_ActionButton = 2131952106;

  public static int Htg_ActionButton_Overflow_InAppBrowser = 2131952107;

  public static int Htg_Alert_Dialog_Light = 2131952108;

  public static int Htg_AppBarLayout = 2131952109;

  public static int Htg_BaseTheme = 2131952110;

  public static int Htg_BottomSheetDialog = 2131952111;

  public static int Htg_BottomSheetStyle = 2131952112;

  public static int Htg_Button_Action = 2131952113;

  public static int Htg_Button_Flat = 2131952114;

  public static int Htg_Button_Flat_Colored = 2131952115;

  public static int Htg_Button_Flat_Colored_More = 2131952116;

  public static int Htg_Button_Flat_Colored_More_Title = 2131952117;

  public static int Htg_Button_Flat_Colored_Promotion = 2131952118;

  public static int Htg_Button_Flat_Secondary = 2131952119;

  public static int Htg_Button_Raised = 2131952120;

  public static int Htg_Button_Raised_Accent = 2131952121;

  public static int Htg_Button_Raised_Accent_TextAppearance = 2131952122;

  public static int Htg_Button_Raised_Light = 2131952123;

  public static int Htg_Button_Raised_Light_TextAppearance = 2131952124;

  public static int Htg_Button_Raised_Small = 2131952125;

  public static int Htg_Button_Raised_TextAppearance = 2131952126;

  public static int Htg_Button_SignIn = 2131952127;

  public static int Htg_Button_SignIn_TextAppearance = 2131952128;

  public static int Htg_Button_Story_Small = 2131952129;

  public static int Htg_Button_Text_Inverted = 2131952130;

  public static int Htg_FD_Headline = 2131952131;

  public static int Htg_Progress = 2131952132;

  public static int Htg_Progress_Light = 2131952133;

  public static int Htg_RatingBar = 2131952134;

  public static int Htg_RatingBar_Small = 2131952135;

  public static int Htg_SplashScreen_Theme = 2131952136;

  public static int Htg_Story_Title = 2131952137;

  public static int Htg_Switch = 2131952138;

  /**
   * The three Htg_TextAppearance fields, 2131952180 to 2131952182, are declared before the
   * Htg_Text fields, which start lower at 2131952151; field order follows the names, not the
   * values.
   */
  public static int Htg_TextAppearance_PopupMenu_Large = 2131952180;

  public static int Htg_TextAppearance_Subtitle = 2131952181;

  public static int Htg_TextAppearance_Title = 2131952182;

  public static int Htg_Text_Card_BookedOut = 2131952151;

  public static int Htg_Text_Card_Price = 2131952152;

  public static int Htg_Text_Card_Price_Discounted = 2131952153;

  public static int Htg_Text_Card_Rating = 2131952154;

  public static int Htg_Text_Card_SalesArguments = 2131952155;

  public static int Htg_Text_Card_ShortInfo = 2131952156;

  public static int Htg_Text_Card_Title = 2131952157;

  public static int Htg_Text_Description = 2131952158;

  public static int Htg_Text_Details_Card_Rating = 2131952159;

  /**
   * Htg_Text_InfoGroup is 2131952166, seven above Htg_Text_Details_Card_Rating, so values
   * 2131952160 to 2131952165 are unused here.
   */
  public static int Htg_Text_InfoGroup = 2131952166;

  public static int Htg_Text_Map_ActionButton = 2131952167;

  public static int Htg_Text_Map_Marker = 2131952168;

  public static int Htg_Text_Map_Marker_Light = 2131952169;

  /**
   * Htg_Theme through Htg_Toolbar run unbroken from 2131952184 to 2131952200, which skips
   * 2131952183.
   */
  public static int Htg_Theme = 2131952184;

  public static int Htg_Theme_AfterSplashScreen = 2131952185;

  public static int Htg_Theme_DialogWhenLarge = 2131952186;

  public static int Htg_Theme_Gallery = 2131952187;

  public static int Htg_Theme_InAppBrowser = 2131952188;

  public static int Htg_Theme_LightBackground = 2131952189;

  public static int Htg_Theme_LightToolbar = 2131952190;

  public static int Htg_Theme_LightToolbar_DialogWhenLarge = 2131952191;

  public static int Htg_Theme_LightToolbar_DialogWhenLarge_PersistentKeyboard = 2131952192;

  public static int Htg_Theme_LightToolbar_TranslucentNavigation = 2131952193;

  public static int Htg_Theme_LightToolbar_TranslucentNavigation_DialogWhenLarge = 2131952194;

  public static int Htg_Theme_LightToolbar_Transparent = 2131952195;

  public static int Htg_Theme_MainActivity = 2131952196;

  public static int Htg_Theme_Overlay_Accent = 2131952197;

  public static int Htg_Theme_TranslucentUi = 2131952198;

  public static int Htg_Theme_Transparent = 2131952199;

  public static int Htg_Toolbar = 2131952200;
}
