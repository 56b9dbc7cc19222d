/*
 * Declares the views of the image promotion card and how to inflate it. A subclass passes the
 * seven found views into the constructor, which stores each one in a final field. The card's text,
 * image and button actions are then set by whatever code holds the binding. Both inflate overloads
 * go through inflateInternal with the promotion_card_text_with_image layout id; the shorter one
 * uses DataBindingUtil's default component.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the promotion card with an image (promotion_card_text_with_image): a header, a details
 * line, two call-to-action buttons and a close button. No variables; content is set on the views.
 */
abstract public class PromotionCardBinding2 extends ViewDataBinding {

    public final AppCompatImageButton bClose;

    public final AppCompatButton bCtaFirst;

    public final AppCompatButton bCtaSecond;

    /**
     * container arrives as its own argument, separate from the binding root given as _root.
     */
    public final ConstraintLayout container;

    public final AppCompatTextView headerText;

    public final AppCompatImageView imageView;

    public final AppCompatTextView tvDetails;

    protected PromotionCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatImageButton bClose, AppCompatButton bCtaFirst, AppCompatButton bCtaSecond,
                                    ConstraintLayout container, AppCompatTextView headerText, AppCompatImageView imageView,
                                    AppCompatTextView tvDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bClose = bClose;
        this.bCtaFirst = bCtaFirst;
        this.bCtaSecond = bCtaSecond;
        this.container = container;
        this.headerText = headerText;
        this.imageView = imageView;
        this.tvDetails = tvDetails;
    }

    public static PromotionCardBinding2 inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PromotionCardBinding2 inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot,
                                                Object component) {
        // The cast narrows inflateInternal's result, so if the mapper returns another binding type
        // for this layout id, it throws ClassCastException. With attachToRoot true, the card is
        // added to root.
        return (PromotionCardBinding2) inflateInternal(inflater, LayoutIds.promotion_card_text_with_image, root,
                attachToRoot, component);
    }
}
