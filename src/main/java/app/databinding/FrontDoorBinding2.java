/*
 * Connects the front-door layout to a FrontDoorVisibilityManager presenter and a
 * FrontDoorViewModel. Five ObservableInt values from the presenter set the visibility of the
 * loading view and of four recycler-and-text pairs, and the one button forwards clicks to the view
 * model. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads and re-registers each
 * observable whose own bit, the presenter bit or the invalidate bit is set, and applies only the
 * matching view updates.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.frontdoor2.FrontDoorVisibilityManager;

public class FrontDoorBinding2 extends FrontDoorBinding implements app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions get slots 11 to 28; slots 0 to 10 are the
        // root and the views referenced by binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appbar, 11);
        sViewsWithIds.put(ViewIds.toolbar, 12);
        sViewsWithIds.put(ViewIds.iv_inspiration_image, 13);
        sViewsWithIds.put(ViewIds.v_logo_gradient, 14);
        sViewsWithIds.put(ViewIds.v_inspiration_image_gradient, 15);
        sViewsWithIds.put(ViewIds.iv_inspiration_image_logo, 16);
        sViewsWithIds.put(ViewIds.sv_content, 17);
        sViewsWithIds.put(ViewIds.container_content, 18);
        sViewsWithIds.put(ViewIds.fdfKomootBanner, 19);
        sViewsWithIds.put(ViewIds.fdfFortuneBanner, 20);
        sViewsWithIds.put(ViewIds.rv_promotions, 21);
        sViewsWithIds.put(ViewIds.spi_indicator, 22);
        sViewsWithIds.put(ViewIds.fdfSingleStoryContent, 23);
        sViewsWithIds.put(ViewIds.fdfRecentWishlistTitle, 24);
        sViewsWithIds.put(ViewIds.fdfRecentWishlistOffers, 25);
        sViewsWithIds.put(ViewIds.fdfStoryContentPosition, 26);
        sViewsWithIds.put(ViewIds.fdfStoryContent, 27);
        sViewsWithIds.put(ViewIds.iv_content_gradient, 28);
    }
    /**
     * A single listener instance, built in the constructor and attached to the button on a full
     * bind; the id 1 it was built with comes back as sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FrontDoorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots cover indices 0 to 28 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FrontDoorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 local fields are the registration slots 0 to 5 used by updateRegistration and
        // dispatched in onFieldChange; bindings[0] is the coordinator root.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[20]
            , (androidx.compose.ui.platform.ComposeView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.teldevo.shared.view.android.LoadingDotsView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[22]
            , (com.teldevo.ui.views.containers.ObservableNestedScrollView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            );
        // Each view that executeBindings updates carried a binding marker tag for mapBindings;
        // clearing it keeps the marker from staying on the view.
        this.button.setTag(null);
        this.coordinator.setTag(null);
        this.loadingView.setTag(null);
        this.recyclerCategories.setTag(null);
        this.recyclerReviews.setTag(null);
        this.recyclerHotels.setTag(null);
        this.recyclerRegions.setTag(null);
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Must exist before the first rebind, which attaches it to the button under bit 0x80.
        mCallback1 = new app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x80 instead of every bit, replacing the all-ones initial value.
                // Every work mask in executeBindings includes 0x80, so a full pass runs and the
                // click listener is attached again.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts, including the view-model bit 0x20, which no update in
        // executeBindings uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id, 61 for the presenter and 59 for the view model, the same ids
        // the setters pass to notifyPropertyChanged; any other id returns false so the caller
        // knows it was not taken. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (61 == variableId) {
            setPresenter((FrontDoorVisibilityManager) variable);
        }
        else if (59 == variableId) {
            setFrontDoorViewModel((com.teldevo.ui.screens.frontdoor.FrontDoorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable FrontDoorVisibilityManager presenter) {
        // The presenter itself is not registered, so only this setter marks bit 0x40; its five
        // observables are re-registered in executeBindings. Bit 0x40 is in every visibility mask,
        // so all five visibilities are read again.
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setFrontDoorViewModel(@Nullable com.teldevo.ui.screens.frontdoor.FrontDoorViewModel FrontDoorViewModel) {
        // Registers the view model in slot 5 so its whole-object notifications set bit 0x20;
        // passing null drops the previous registration.
        updateRegistration(5, FrontDoorViewModel);
        this.mViewModel = FrontDoorViewModel;
        synchronized(this) {
            // Bit 0x20 is in no mask of executeBindings, so this only schedules a rebind that
            // updates nothing; the click callback reads mViewModel at click time instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 to 4 are the presenter's five
        // ObservableInt values in the order executeBindings reads them, and 5 is the view model.
        // Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onPillCountChange((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onTitleCountChange((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onSecondCountChange((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onPillWidthChange((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onThirdCountChange((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onFrontDoorModelChange((com.teldevo.ui.screens.frontdoor.FrontDoorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onPillCountChange(androidx.databinding.ObservableInt PresenterPillCount, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableInt.set sends; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleCountChange(androidx.databinding.ObservableInt PresenterTitleCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondCountChange(androidx.databinding.ObservableInt PresenterSecondCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPillWidthChange(androidx.databinding.ObservableInt PresenterPillWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdCountChange(androidx.databinding.ObservableInt PresenterThirdCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFrontDoorModelChange(com.teldevo.ui.screens.frontdoor.FrontDoorViewModel FrontDoorViewModel, int fieldId) {
        // Only whole-object notifications mark bit 0x20; changes to single properties of the view
        // model are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving during the update
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int presenterRecyclerHotelsVisibilityGet = 0;
        androidx.databinding.ObservableInt presenterRecyclerRegionsVisibility = null;
        int presenterRecyclerRegionsVisibilityGet = 0;
        int presenterLoadingViewVisibilityGet = 0;
        // Read once into a local so that a concurrent setPresenter cannot swap the presenter
        // partway through.
        FrontDoorVisibilityManager presenter = this.mPresenter;
        androidx.databinding.ObservableInt presenterRecyclerReviewsVisibility = null;
        androidx.databinding.ObservableInt presenterRecyclerCategoriesVisibility = null;
        int presenterRecyclerCategoriesVisibilityGet = 0;
        androidx.databinding.ObservableInt presenterLoadingViewVisibility = null;
        androidx.databinding.ObservableInt presenterRecyclerHotelsVisibility = null;
        int presenterRecyclerReviewsVisibilityGet = 0;

        // 0xdf is every bit except the view-model bit 0x20; if only that bit is set, no observable
        // is read.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Each mask is the observable's own bit plus 0x40 (presenter replaced) and 0x80 (full
            // invalidation). Example: after invalidateAll the flags are 0x80, and 0x80 & 0xc1 is
            // nonzero, so this block runs; with only flag 0x2 set, 0x2 & 0xc1 is zero and the
            // block is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (presenter != null) {
                        // read presenter.getRecentWishlistVisibility()
                        presenterRecyclerReviewsVisibility = presenter.getRecentWishlistVisibility();
                    }
                    // Also called with null, which unregisters whatever slot 0 watched before, so
                    // an old presenter's value no longer triggers rebinds.
                    updateRegistration(0, presenterRecyclerReviewsVisibility);


                    // With no presenter or no observable, the visibility stays 0, which is
                    // View.VISIBLE.
                    if (presenterRecyclerReviewsVisibility != null) {
                        // read presenter.getRecentWishlistVisibility().get()
                        presenterRecyclerReviewsVisibilityGet = presenterRecyclerReviewsVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (presenter != null) {
                        // read presenter.getPromotionsVisibility()
                        presenterRecyclerHotelsVisibility = presenter.getPromotionsVisibility();
                    }
                    updateRegistration(1, presenterRecyclerHotelsVisibility);


                    if (presenterRecyclerHotelsVisibility != null) {
                        // read presenter.getPromotionsVisibility().get()
                        presenterRecyclerHotelsVisibilityGet = presenterRecyclerHotelsVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (presenter != null) {
                        // read presenter.getViewedOffersVisibility()
                        presenterRecyclerRegionsVisibility = presenter.getViewedOffersVisibility();
                    }
                    updateRegistration(2, presenterRecyclerRegionsVisibility);


                    if (presenterRecyclerRegionsVisibility != null) {
                        // read presenter.getViewedOffersVisibility().get()
                        presenterRecyclerRegionsVisibilityGet = presenterRecyclerRegionsVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (presenter != null) {
                        // read presenter.getMainContentVisibility()
                        presenterLoadingViewVisibility = presenter.getMainContentVisibility();
                    }
                    updateRegistration(3, presenterLoadingViewVisibility);


                    if (presenterLoadingViewVisibility != null) {
                        // read presenter.getMainContentVisibility().get()
                        presenterLoadingViewVisibilityGet = presenterLoadingViewVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (presenter != null) {
                        // read presenter.getRecentSearchesVisibility()
                        presenterRecyclerCategoriesVisibility = presenter.getRecentSearchesVisibility();
                    }
                    updateRegistration(4, presenterRecyclerCategoriesVisibility);


                    if (presenterRecyclerCategoriesVisibility != null) {
                        // read presenter.getRecentSearchesVisibility().get()
                        presenterRecyclerCategoriesVisibilityGet = presenterRecyclerCategoriesVisibility.get();
                    }
            }
        }
        // Among the setters and callbacks, only invalidateAll sets bit 0x80, so the listener is
        // attached on the first bind and after each full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            this.button.setOnClickListener(mCallback1);
        }
        // Each view update uses the same mask as the matching read above, so a view is only
        // changed when its value was just read; otherwise it would receive the default 0.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.loadingView.setVisibility(presenterLoadingViewVisibilityGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.recyclerCategories.setVisibility(presenterRecyclerCategoriesVisibilityGet);
            // The recycler and its header text share one value, so they are shown and hidden
            // together.
            this.headerText.setVisibility(presenterRecyclerCategoriesVisibilityGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.recyclerReviews.setVisibility(presenterRecyclerReviewsVisibilityGet);
            this.subtitleText.setVisibility(presenterRecyclerReviewsVisibilityGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.recyclerHotels.setVisibility(presenterRecyclerHotelsVisibilityGet);
            this.captionText.setVisibility(presenterRecyclerHotelsVisibilityGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.recyclerRegions.setVisibility(presenterRecyclerRegionsVisibilityGet);
            this.footerText.setVisibility(presenterRecyclerRegionsVisibilityGet);
        }
    }
    /**
     * sourceId is ignored because only one callback exists. The view model is read when the click
     * happens, so a model set after binding is used, and a null model makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.teldevo.ui.screens.frontdoor.FrontDoorViewModel frontDoorViewModel = this.mViewModel;
        // frontDoorViewModel != null
        boolean frontDoorViewModelJavaLangObjectNull = false;

        frontDoorViewModelJavaLangObjectNull = (frontDoorViewModel) != (null);
        if (frontDoorViewModelJavaLangObjectNull) {

            frontDoorViewModel.onComposeButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.getRecentWishlistVisibility()
        flag 1 (0x2L): presenter.getPromotionsVisibility()
        flag 2 (0x4L): presenter.getViewedOffersVisibility()
        flag 3 (0x8L): presenter.getMainContentVisibility()
        flag 4 (0x10L): presenter.getRecentSearchesVisibility()
        flag 5 (0x20L): frontDoorViewModel
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
    flag mapping end*/
}
