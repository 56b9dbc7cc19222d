/*
 * Holds the views of a comparison table's header column: eight dividers, a text view for each row
 * and its header, three highlight entries typed IconTextBinding2, and an image declared as a plain
 * View. There are no variables, setters or bind logic here. A subclass finds the views and passes
 * all 29 to the constructor, which stores them in final fields. No code in this class writes to
 * any of the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of offer_card_comparison_header: the row headers of the comparison table (title,
 * price, ratings, size, highlights with three highlight rows, location, rooms and guests) and the
 * dividers between them.
 */
public abstract class ComparisonHeaderBinding extends ViewDataBinding {
    /**
     * The dividers are numbered rather than named by row, so which rows each one separates is set
     * by the layout, not by this class.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final View divider6;
    @NonNull
    public final View divider7;
    @NonNull
    public final View divider8;
    /**
     * Most rows come as a value view plus a header view, such as occBathrooms and
     * occBathroomsHeader. occDistance, occBookedOutLabel and occNoReviews have no header field of
     * their own.
     */
    @NonNull
    public final AppCompatTextView occBathrooms;
    @NonNull
    public final AppCompatTextView occBathroomsHeader;
    @NonNull
    public final AppCompatTextView occBedrooms;
    @NonNull
    public final AppCompatTextView occBedroomsHeader;
    @NonNull
    public final AppCompatTextView occBookedOutLabel;
    @NonNull
    public final AppCompatTextView occDistance;
    @NonNull
    public final AppCompatTextView occGuests;
    @NonNull
    public final AppCompatTextView occGuestsHeader;
    /**
     * The three highlight rows are typed IconTextBinding2 rather than as views, so their contents
     * are reached through that type's own members.
     */
    @NonNull
    public final IconTextBinding2 highlightFirst;
    @NonNull
    public final IconTextBinding2 highlightSecond;
    @NonNull
    public final IconTextBinding2 highlightThird;
    @NonNull
    public final AppCompatTextView occHighlightsHeader;
    /**
     * Declared as a plain View, so only View methods are reachable through this field.
     */
    @NonNull
    public final View occImage;
    @NonNull
    public final AppCompatTextView occLocation;
    @NonNull
    public final AppCompatTextView occLocationHeader;
    @NonNull
    public final AppCompatTextView occNoReviews;
    @NonNull
    public final AppCompatTextView occPriceHeader;
    @NonNull
    public final AppCompatTextView occRatingsHeader;
    @NonNull
    public final AppCompatTextView occSize;
    @NonNull
    public final AppCompatTextView occSizeHeader;
    @NonNull
    public final AppCompatTextView occTitle;

    /**
     * Parameters come in the same order as the fields. Seventeen of them are AppCompatTextView, so
     * a swapped pair still compiles and only shows up as text in the wrong row.
     */
    protected ComparisonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider1
        , View divider2
        , View divider3
        , View divider4
        , View divider5
        , View divider6
        , View divider7
        , View divider8
        , AppCompatTextView occBathrooms
        , AppCompatTextView occBathroomsHeader
        , AppCompatTextView occBedrooms
        , AppCompatTextView occBedroomsHeader
        , AppCompatTextView occBookedOutLabel
        , AppCompatTextView occDistance
        , AppCompatTextView occGuests
        , AppCompatTextView occGuestsHeader
        , IconTextBinding2 highlightFirst
        , IconTextBinding2 highlightSecond
        , IconTextBinding2 highlightThird
        , AppCompatTextView occHighlightsHeader
        , View occImage
        , AppCompatTextView occLocation
        , AppCompatTextView occLocationHeader
        , AppCompatTextView occNoReviews
        , AppCompatTextView occPriceHeader
        , AppCompatTextView occRatingsHeader
        , AppCompatTextView occSize
        , AppCompatTextView occSizeHeader
        , AppCompatTextView occTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.occBathrooms = occBathrooms;
        this.occBathroomsHeader = occBathroomsHeader;
        this.occBedrooms = occBedrooms;
        this.occBedroomsHeader = occBedroomsHeader;
        this.occBookedOutLabel = occBookedOutLabel;
        this.occDistance = occDistance;
        this.occGuests = occGuests;
        this.occGuestsHeader = occGuestsHeader;
        this.highlightFirst = highlightFirst;
        this.highlightSecond = highlightSecond;
        this.highlightThird = highlightThird;
        this.occHighlightsHeader = occHighlightsHeader;
        this.occImage = occImage;
        this.occLocation = occLocation;
        this.occLocationHeader = occLocationHeader;
        this.occNoReviews = occNoReviews;
        this.occPriceHeader = occPriceHeader;
        this.occRatingsHeader = occRatingsHeader;
        this.occSize = occSize;
        this.occSizeHeader = occSizeHeader;
        this.occTitle = occTitle;
    }
}
