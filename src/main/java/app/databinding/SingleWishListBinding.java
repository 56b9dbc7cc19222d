/*
 * Binds a wishlist screen to a SingleWishListViewModel. The view model's title ObservableField
 * sets the toolbar title, and its refreshing ObservableBoolean drives the swipe-to-refresh
 * indicator. setViewModel and the observable callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits, re-reads and re-registers the
 * observables whose own bit, the view-model bit or the invalidate bit is set, and applies the
 * matching updates.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SingleWishListBinding extends WishListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 8 hold views found only by id; slots 0 to 3 are the root coordinator, the
        // toolbar, the refresh layout and the recycler.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appbar, 4);
        sViewsWithIds.put(ViewIds.swfPillCompare, 5);
        sViewsWithIds.put(ViewIds.swfPillDates, 6);
        sViewsWithIds.put(ViewIds.swfPillGuests, 7);
        sViewsWithIds.put(ViewIds.swfPillMap, 8);
    }

    public SingleWishListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SingleWishListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 registration slots: 0 for the title, 1 for the view model, 2 for refreshing.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.teldevo.shared.view.android.PersistentStateRecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.teldevo.ui.views.PillWithAmountView) bindings[5]
            , (com.teldevo.ui.views.PillWithAmountView) bindings[6]
            , (com.teldevo.ui.views.PillWithAmountView) bindings[7]
            , (com.teldevo.ui.views.PillWithAmountView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.coordinator.setTag(null);
        this.rvItemsList.setTag(null);
        this.swipeRefresh.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8. That bit is in every mask of executeBindings, so a full pass
                // runs, and it is the only bit that reapplies setClearStateAfterRestoration.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 59 is accepted and other ids return false; a value of the wrong type makes the
        // cast throw ClassCastException.
        if (59 == variableId) {
            setViewModel((com.teldevo.ui.screens.wishlist.SingleWishListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.teldevo.ui.screens.wishlist.SingleWishListViewModel ViewModel) {
        // Slot 1 watches the view model itself, so its whole-object notifications re-run both
        // reads; null unregisters the previous one.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both the title mask 0xb and the refreshing mask 0xe, so a new view
            // model refreshes the title and the indicator.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind; each cast relies on the slot
        // having been registered with that type.
        switch (localFieldId) {
            case 0 :
                return onTitleChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelChange((com.teldevo.ui.screens.wishlist.SingleWishListViewModel) object, fieldId);
            case 2 :
                return onRefreshingChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChange(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, the whole-value notification that ObservableField.set sends, marks the
        // title dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange(com.teldevo.ui.screens.wishlist.SingleWishListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefreshingChange(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps any change that lands during the
            // update for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        com.teldevo.ui.screens.wishlist.SingleWishListViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        boolean viewModelRefreshingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8 | 0x2 | 0x1: a full invalidation, a new view model, or a title change.
            // Example: a refreshing change alone gives 0x4, and 0x4 & 0xb is 0, so the title is
            // neither read nor re-registered.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Also called with null, which drops the old title registration when there is
                    // no view model or no title.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }


                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.refreshing
                            viewModelRefreshing = viewModel.getRefreshing();
                        }
                        updateRegistration(2, viewModelRefreshing);


                        // Without a refreshing observable the value stays false, so the indicator
                        // is hidden.
                        if (viewModelRefreshing != null) {
                            // read viewModel.refreshing.get()
                            viewModelRefreshingGet = viewModelRefreshing.get();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The argument is a constant, so it only needs setting on a full invalidation.
            this.rvItemsList.setClearStateAfterRestoration(false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.swipeRefresh.setRefreshing(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Without a view model or title, the toolbar title is set to null.
            this.toolbar.setTitle(viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.refreshing
        flag 3 (0x8L): null
    flag mapping end*/
}
