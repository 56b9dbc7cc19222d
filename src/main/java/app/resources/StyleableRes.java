/*
 * Pairs each int array with index fields that pick an entry from it: ErrorView_imageVisible = 0
 * reads ErrorView[0], 2130903685, and ErrorView_textTheme = 1 reads ErrorView[1]. Arrays and
 * indices are public static and non-final, so reassigning an index or an array element changes
 * what every reader gets.
 */
package app.resources;

public abstract class StyleableRes{

    public static int ErrorView_imageVisible = 0;

    public static int ErrorView_textTheme = 1;

    public static int[] ErrorView = { 
            2130903685, 2130904395
          };;

    public static int HeartToggleButton_activeColor = 0;

    public static int HeartToggleButton_inactiveColor = 1;

    public static int[] HeartToggleButton = { 
            2130903078, 2130903691
          };;

    public static int ImageToggleButton_toggleIconUnchecked = 0;

    public static int ImageToggleButton_toggleIconChecked = 1;

    /**
     * ImageToggleButton_toggleIconUnchecked = 0 selects 2130904546 and toggleIconChecked = 1
     * selects 2130904547.
     */
    public static int[] ImageToggleButton = { 
            2130904546, 2130904547
          };;

    public static int IconView_hideIfResourceNotFound = 0;

    /**
     * Single-entry arrays like this accept only index 0; an index field above 0 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] IconView = { 
            2130903653
          };;

    public static int LoadingDotsView_defaultLoaderStyle = 0;

    public static int[] LoadingDotsView = { 
            2130903457
          };;

    public static int OfferCardGalleryView_galleryCornerRadius = 0;

    public static int[] OfferCardGalleryView = { 
            2130903638
          };;

    public static int OfferCardRatingsView_viewVariant = 0;

    public static int[] OfferCardRatingsView = { 
            2130904525
          };;

    /**
     * TwoStateToggleView_firstLabel = 0 selects 2130903583, and secondLabel = 1 selects
     * 2130904162.
     */
    public static int TwoStateToggleView_firstLabel = 0;

    public static int TwoStateToggleView_secondLabel = 1;

    public static int[] TwoStateToggleView = { 
            2130903583, 2130904162
          };;
}
