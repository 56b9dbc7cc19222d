/*
 * Declares the compose view and two text views of a ratings layout, plus a protected Rating that
 * an implementing subclass stores through setRating. No inflate or bind helpers are defined here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.teldevo.reviews.model.Ratings;

public abstract class ReviewListRatingsBinding extends ViewDataBinding {

    public final ComposeView composeView;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;

    protected Ratings.Rating rating;

    protected ReviewListRatingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView, AppCompatTextView primaryText, AppCompatTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Abstract: the implementing subclass decides how rating reaches the compose view and the two
     * text views.
     */
    public abstract void setRating(Ratings.Rating rating);

}
