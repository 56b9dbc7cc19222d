package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.feed.model.DetailsItem;

import com.teldevo.ui.screens.details.DetailsBaseViewModel;

import java.text.SimpleDateFormat;

/**
 * Base binding for property info. Its variables sit in protected fields that the subclass setters
 * write.
 */
public abstract class PropertyInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvCarDetailsTitle;
    @NonNull
    public final AppCompatTextView tvAvailability;
    @NonNull
    public final LinearLayout llOfferPrice;
    @NonNull
    public final AppCompatTextView tvDates;
    /**
     * The boolean fields default to false until they are set.
     */
    protected boolean mAvailable;
    /**
     * SimpleDateFormat is not thread-safe, so the bound instance should be used from one thread.
     */
    protected SimpleDateFormat mDateFormat;
    protected DetailsItem mModel;
    protected boolean mPriceHidden;
    protected DetailsBaseViewModel mPresenter;

    /**
     * Parameter order (price, actionContainer, subtitle, title) differs from the field order, so
     * subclass casts must follow the parameters.
     */
    protected PropertyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView priceView
        , LinearLayout actionContainer
        , AppCompatTextView subtitleView
        , AppCompatTextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCarDetailsTitle = priceView;
        this.llOfferPrice = actionContainer;
        this.tvAvailability = subtitleView;
        this.tvDates = titleView;
    }


    /**
     * Sets and triggers a rebind of the variable accessor.
     */
    public abstract void setDateFormat(@Nullable SimpleDateFormat DateFormat);

    /**
     * Sets and triggers a rebind of the variable accessor.
     */
    public abstract void setViewModel(@Nullable DetailsBaseViewModel ViewModel);

    /**
     * Sets and triggers a rebind of the variable accessor.
     */
    public abstract void setAvailable(boolean Available);

    /**
     * Sets and triggers a rebind of the variable accessor.
     */
    public abstract void setDetailsModel(@Nullable DetailsItem DetailsModel);

    /**
     * Sets and triggers a rebind of the variable accessor.
     */
    public abstract void setPriceHidden(boolean PriceHidden);
}
