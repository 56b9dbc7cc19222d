/*
 * Abstract binding for a review list item layout, holding its arrow, barriers, containers, value
 * icon and title, write-review button, and a nested ReviewListRatingsBinding for the included
 * header. The static inflate methods build it from the review_list_item layout, and the shorter
 * one uses the default binding component.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.IconView;

public abstract class ReviewListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout frame;

    /**
     * A nested binding, not a view: the included ratings layout has its own binding object,
     * reachable through this field.
     */
    @NonNull
    public final ReviewListRatingsBinding header;

    @NonNull
    public final AppCompatTextView subHeader;

    @NonNull
    public final IconView valueIcon;

    @NonNull
    public final AppCompatTextView valueTitle;

    @NonNull
    public final AppCompatButton writeReview;

    /**
     * Barriers position views relative to others and hold no content.
     */
    @NonNull
    public final Barrier writeReviewBarrier;

    /**
     * Arguments are stored in the fields of the same name, in the listed order.
     */
    protected ReviewListItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView arrow,
            Barrier barrier,
            ConstraintLayout container,
            FrameLayout frame,
            ReviewListRatingsBinding header,
            AppCompatTextView subHeader,
            IconView valueIcon,
            AppCompatTextView valueTitle,
            AppCompatButton writeReview,
            Barrier writeReviewBarrier
    ) {
        // _localFieldCount tells the base class how many observable slots the concrete subclass
        // uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.barrier = barrier;
        this.container = container;
        this.frame = frame;
        this.header = header;
        this.subHeader = subHeader;
        this.valueIcon = valueIcon;
        this.valueTitle = valueTitle;
        this.writeReview = writeReview;
        this.writeReviewBarrier = writeReviewBarrier;
    }

    @NonNull
    public static ReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Same as the four-argument form called with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @Nullable Object bindingComponent) {
        // attachToRoot is passed through unchanged; when it is true the inflated layout is added
        // to root.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.review_list_item, root, attachToRoot, bindingComponent);
    }
}
