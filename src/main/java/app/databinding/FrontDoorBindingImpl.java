/*
 * Binds the front-door screen layout to a visibility holder (uiState) and a view model. The holder
 * supplies five ObservableInt visibilities that show or hide pairs of list and header views plus
 * the loading dots, and the view model receives clicks from the main button. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits, re-reads and re-registers only the affected observables, and
 * applies their values. Registration slots 0 to 4 hold the observables and slot 5 holds the view
 * model, and onFieldChange maps each slot back to its bit from the flag mapping.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.view.android.LoadingDotsView;
import com.teldevo.ui.screens.frontdoor.FrontDoorViewModel;
import com.teldevo.ui.views.containers.ObservableNestedScrollView;

import app.generated.callback.OnClickListener;
import app.frontdoor2.FrontDoorVisibilityManager;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class FrontDoorBindingImpl extends FrontDoorBinding3 implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The single click listener, created with callback id 1; it forwards to
     * _internalCallbackOnClick and is attached to the button only when the full-rebind bit is set.
     */
    @Nullable
    private final View.OnClickListener mCallback0;
    /**
     * Starts with every bit set, so the binding is pending from construction; invalidateAll then
     * narrows the value to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views looked up by id fill slots 11 to 24 of the 25-slot bindings array; slots 0 to 10
        // are tagged views, which the constructor untags.
        sViewsWithIds.put(ViewIds.appbar, 11);
        sViewsWithIds.put(ViewIds.iv_inspiration_image_logo, 12);
        sViewsWithIds.put(ViewIds.sv_content, 13);
        sViewsWithIds.put(ViewIds.container_content, 14);
        sViewsWithIds.put(ViewIds.fdfKomootBanner, 15);
        sViewsWithIds.put(ViewIds.fdfFortuneBanner, 16);
        sViewsWithIds.put(ViewIds.rv_promotions, 17);
        sViewsWithIds.put(ViewIds.spi_indicator, 18);
        sViewsWithIds.put(ViewIds.fdfSingleStoryContent, 19);
        sViewsWithIds.put(ViewIds.fdfRecentWishlistTitle, 20);
        sViewsWithIds.put(ViewIds.fdfRecentWishlistOffers, 21);
        sViewsWithIds.put(ViewIds.fdfStoryContentPosition, 22);
        sViewsWithIds.put(ViewIds.fdfStoryContent, 23);
        sViewsWithIds.put(ViewIds.iv_content_gradient, 24);
    }

    public FrontDoorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FrontDoorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 gives one registration slot for each of the ids 0 to 5 used
        // with updateRegistration below.
        super(bindingComponent, root, 6, (AppBarLayout) bindings[11], (AppCompatButton) bindings[1], (LinearLayout) bindings[14], (CoordinatorLayout) bindings[0], (ComposeView) bindings[16], (ComposeView) bindings[15], (RecyclerView) bindings[21], (AppCompatTextView) bindings[20], (RecyclerView) bindings[19], (RecyclerView) bindings[23], (View) bindings[22], (View) bindings[24], (AppCompatImageView) bindings[12], (LoadingDotsView) bindings[10], (RecyclerView) bindings[17], (RecyclerView) bindings[3], (RecyclerView) bindings[9], (RecyclerView) bindings[7], (RecyclerView) bindings[5], (ScrollingPagerIndicator) bindings[18], (ObservableNestedScrollView) bindings[13], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4]);
        button.setTag(null);
        coordinatorLayout.setTag(null);
        loadingDots.setTag(null);
        recentSearchesList.setTag(null);
        recentWishlistList.setTag(null);
        promotionsList.setTag(null);
        viewedOffersList.setTag(null);
        recentSearchesHeader.setTag(null);
        recentWishlistHeader.setTag(null);
        promotionsHeader.setTag(null);
        viewedOffersHeader.setTag(null);
        setRootTag(root);
        mCallback0 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask tested in executeBindings, so a full invalidation
            // re-reads all five observables, re-registers them and re-attaches the click listener.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 61 routes to setUiState and id 59 to setViewModel; returning false for any other id
        // tells the caller this layout does not declare that variable. A value of the wrong type
        // fails the cast with a ClassCastException.
        if (61 == variableId) {
            setUiState((FrontDoorVisibilityManager) variable);
        } else if (59 == variableId) {
            setViewModel((FrontDoorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUiState(@Nullable FrontDoorVisibilityManager UiState) {
        // uiState itself is not registered; only the ObservableInts it returns are, during
        // executeBindings. Bit 0x40 is in every observable mask, so all five values are fetched
        // again from the new holder, or fall back to 0 if it is null.
        this.uiState = UiState;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setViewModel(@Nullable FrontDoorViewModel ViewModel) {
        // Registers the view model at slot 5 so its whole-object notifications reach
        // onViewModelChanged. Bit 0x20 lies outside the 0xdf mask, so setting a view model changes
        // no views; the click handler reads the field only when a click arrives.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is recent wishlist, 1
        // promotions, 2 viewed offers, 3 main content, 4 recent searches and 5 the view model. A
        // true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onPrimaryCountChanged((ObservableInt) object, fieldId);
            case 1:
                return onSecondaryCountChanged((ObservableInt) object, fieldId);
            case 2:
                return onTertiaryCountChanged((ObservableInt) object, fieldId);
            case 3:
                return onQuaternaryCountChanged((ObservableInt) object, fieldId);
            case 4:
                return onQuinaryCountChanged((ObservableInt) object, fieldId);
            case 5:
                return onViewModelChanged((FrontDoorViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 0, the recent-wishlist visibility. Only field id 0 sets its bit 0x1; any other
     * id returns false and schedules nothing. The next four handlers follow the same pattern for
     * bits 0x2 to 0x10.
     */
    private boolean onPrimaryCountChanged(ObservableInt PrimaryCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSecondaryCountChanged(ObservableInt SecondaryCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTertiaryCountChanged(ObservableInt TertiaryCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onQuaternaryCountChanged(ObservableInt QuaternaryCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onQuinaryCountChanged(ObservableInt QuinaryCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 sets 0x20, and executeBindings tests no mask containing that bit alone, so the
     * resulting pass updates no views.
     */
    private boolean onViewModelChanged(FrontDoorViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a change that arrives while views
        // are being updated sets a new bit and schedules another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FrontDoorVisibilityManager uiState = this.uiState;
        // These defaults stay 0, the value of View.VISIBLE, whenever uiState or the observable it
        // returns is null.
        int uiStateRecentWishlistVisibilityGet = 0;
        int uiStatePromotionsVisibilityGet = 0;
        int uiStateViewedOffersVisibilityGet = 0;
        int uiStateMainContentVisibilityGet = 0;
        int uiStateRecentSearchesVisibilityGet = 0;

        // 0xdf covers bits 0 to 4, 6 and 7, every bit except the view-model bit, so the
        // observables are touched only when one of them or uiState changed, or on a full rebind.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Each mask pairs one observable's bit with 0x40 and 0x80. For example, a promotions
            // change sets 0x2: 0x2 & 0xc2 is nonzero while 0x2 & 0xc1, 0xc4, 0xc8 and 0xd0 are all
            // zero, so only the promotions value is re-read and only the promotions list and
            // header are updated.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableInt uiStateRecentWishlistVisibility = null;
                if (uiState != null) {
                    uiStateRecentWishlistVisibility = uiState.getRecentWishlistVisibility();
                }
                // Registering on every pass moves slot 0's listener to whichever ObservableInt the
                // current uiState returns, so the binding follows a replaced holder.
                updateRegistration(0, uiStateRecentWishlistVisibility);
                if (uiStateRecentWishlistVisibility != null) {
                    uiStateRecentWishlistVisibilityGet = uiStateRecentWishlistVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableInt uiStatePromotionsVisibility = null;
                if (uiState != null) {
                    uiStatePromotionsVisibility = uiState.getPromotionsVisibility();
                }
                updateRegistration(1, uiStatePromotionsVisibility);
                if (uiStatePromotionsVisibility != null) {
                    uiStatePromotionsVisibilityGet = uiStatePromotionsVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableInt uiStateViewedOffersVisibility = null;
                if (uiState != null) {
                    uiStateViewedOffersVisibility = uiState.getViewedOffersVisibility();
                }
                updateRegistration(2, uiStateViewedOffersVisibility);
                if (uiStateViewedOffersVisibility != null) {
                    uiStateViewedOffersVisibilityGet = uiStateViewedOffersVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableInt uiStateMainContentVisibility = null;
                if (uiState != null) {
                    uiStateMainContentVisibility = uiState.getMainContentVisibility();
                }
                updateRegistration(3, uiStateMainContentVisibility);
                if (uiStateMainContentVisibility != null) {
                    uiStateMainContentVisibilityGet = uiStateMainContentVisibility.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableInt uiStateRecentSearchesVisibility = null;
                if (uiState != null) {
                    uiStateRecentSearchesVisibility = uiState.getRecentSearchesVisibility();
                }
                updateRegistration(4, uiStateRecentSearchesVisibility);
                if (uiStateRecentSearchesVisibility != null) {
                    uiStateRecentSearchesVisibilityGet = uiStateRecentSearchesVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.button.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.loadingDots.setVisibility(uiStateMainContentVisibilityGet);
        }
        // Each list and its header get the same value, so in this binding they show or hide
        // together.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.recentSearchesList.setVisibility(uiStateRecentSearchesVisibilityGet);
            this.recentSearchesHeader.setVisibility(uiStateRecentSearchesVisibilityGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.recentWishlistList.setVisibility(uiStateRecentWishlistVisibilityGet);
            this.recentWishlistHeader.setVisibility(uiStateRecentWishlistVisibilityGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.promotionsList.setVisibility(uiStatePromotionsVisibilityGet);
            this.promotionsHeader.setVisibility(uiStatePromotionsVisibilityGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.viewedOffersList.setVisibility(uiStateViewedOffersVisibilityGet);
            this.viewedOffersHeader.setVisibility(uiStateViewedOffersVisibilityGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        FrontDoorViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onComposeButtonClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): uiState.recentWishlistVisibility
        flag 1 (0x2L): uiState.promotionsVisibility
        flag 2 (0x4L): uiState.viewedOffersVisibility
        flag 3 (0x8L): uiState.mainContentVisibility
        flag 4 (0x10L): uiState.recentSearchesVisibility
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): uiState
        flag 7 (0x80L): full rebind
    flag mapping end*/
}
