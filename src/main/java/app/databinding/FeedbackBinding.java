/*
 * Holds typed references to the feedback card's views, which a subclass fills in. The constructor
 * first passes the binding component, root and local field count to ViewDataBinding. It then
 * stores thirteen views, given in a fixed order, each in the final field of the same name. There
 * is no factory, variable or binding logic here. Eight of the parameters share the
 * AppCompatTextView type, so a subclass that swaps two of them still compiles but binds the wrong
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the booking feedback card: a flipper between the like/dislike rating and the thank-you
 * message. Fields are named after the view ids; the title and the thank-you text are found by
 * their binding tags. No variables are declared.
 */
public abstract class FeedbackBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton bFeedbackNegative;
    @NonNull
    public final AppCompatButton bFeedbackPositive;
    @NonNull
    public final ConstraintLayout containerRating;
    @NonNull
    public final Guideline glCenter;
    @NonNull
    public final AppCompatTextView tvFeedbackDislike;
    @NonNull
    public final AppCompatTextView tvFeedbackDislikeEmoji;
    @NonNull
    public final AppCompatTextView tvFeedbackLike;
    @NonNull
    public final AppCompatTextView tvFeedbackLikeEmoji;
    @NonNull
    public final AppCompatTextView tvFeedbackNegativeText;
    /**
     * thankYouText and titleText sit among the tv-prefixed fields. The parameter position decides
     * which view lands in each field, not the naming pattern.
     */
    @NonNull
    public final AppCompatTextView thankYouText;
    @NonNull
    public final AppCompatTextView tvFeedbackThankYouMessage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * _localFieldCount reaches the superclass unchanged. The views follow in the same order as the
     * fields are declared.
     */
    protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton bFeedbackNegative
        , AppCompatButton bFeedbackPositive
        , ConstraintLayout containerRating
        , Guideline glCenter
        , AppCompatTextView tvFeedbackDislike
        , AppCompatTextView tvFeedbackDislikeEmoji
        , AppCompatTextView tvFeedbackLike
        , AppCompatTextView tvFeedbackLikeEmoji
        , AppCompatTextView tvFeedbackNegativeText
        , AppCompatTextView thankYouText
        , AppCompatTextView tvFeedbackThankYouMessage
        , AppCompatTextView titleText
        , ViewFlipper viewFlipper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bFeedbackNegative = bFeedbackNegative;
        this.bFeedbackPositive = bFeedbackPositive;
        this.containerRating = containerRating;
        this.glCenter = glCenter;
        this.tvFeedbackDislike = tvFeedbackDislike;
        this.tvFeedbackDislikeEmoji = tvFeedbackDislikeEmoji;
        this.tvFeedbackLike = tvFeedbackLike;
        this.tvFeedbackLikeEmoji = tvFeedbackLikeEmoji;
        this.tvFeedbackNegativeText = tvFeedbackNegativeText;
        this.thankYouText = thankYouText;
        this.tvFeedbackThankYouMessage = tvFeedbackThankYouMessage;
        this.titleText = titleText;
        this.viewFlipper = viewFlipper;
    }
}
