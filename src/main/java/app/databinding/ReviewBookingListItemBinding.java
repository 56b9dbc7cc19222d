/*
 * Declares the binding for a review list row: a logo image, six text views and one Ratings.Review
 * variable. setReview is left to the subclass, which stores the review into mReview and schedules
 * a rebind. The inflate methods load the review booking list layout through the data binding
 * library; the three-argument one uses the default component.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.reviews.model.Ratings;

public abstract class ReviewBookingListItemBinding extends ViewDataBinding {
    public final AppCompatImageView logoView;
    public final AppCompatTextView consView;
    public final AppCompatTextView prosView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView ratingLabelView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView reviewedByView;
    /**
     * Review last passed to setReview; a null review makes the subclass hide five of the text
     * views and set null text on four.
     */
    protected Ratings.Review mReview;
    /**
     * Stores the views exactly as passed; the subclass fixes which layout slot each one comes
     * from.
     */
    protected ReviewBookingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView logoView, AppCompatTextView consView, AppCompatTextView prosView,
            AppCompatTextView valueView, AppCompatTextView ratingLabelView,
            AppCompatTextView titleView, AppCompatTextView reviewedByView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
        this.consView = consView;
        this.prosView = prosView;
        this.valueView = valueView;
        this.ratingLabelView = ratingLabelView;
        this.titleView = titleView;
        this.reviewedByView = reviewedByView;
    }
    public abstract void setReview(Ratings.Review review);
    public static ReviewBookingListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ReviewBookingListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ReviewBookingListItemBinding>inflateInternal(inflater, LayoutIds.review_booking_list_item, root, attachToRoot, component);
    }
}
