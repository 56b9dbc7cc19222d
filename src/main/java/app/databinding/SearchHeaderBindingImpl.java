/*
 * Binds an inline-filters header to a filter item and a search view model: the item's subheading
 * fills the subtitle view, and the view model handles the close button through a reusable click
 * listener. setFilterItem and setViewModel store their values, set dirty bits 1 and 0 and request
 * a rebind, while invalidateAll sets bit 2. The view model is also registered as observed local
 * field 0, so a change it reports for field id 0 sets bit 0 again. executeBindings reads and
 * clears the flags under the lock, then updates only the views whose bits are set.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.model.InlineFiltersItem;

public class SearchHeaderBindingImpl extends InlineFiltersItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(ViewIds.tv_heading, 3);
        viewIds.put(ViewIds.rv_values, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private SearchHeaderBindingImpl.SearchClickListener clickListener;
    // bit 0: viewModel changed, bit 1: filterItem changed, bit 2: full rebind requested
    private long dirtyFlags = -1L;

    public SearchHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root at 0, close button at 1, subtitle at 2, tv_heading at 3 and rv_values
        // at 4. Only the last two need viewIds entries; the others are found by mapBindings
        // without one, and the tags on slots 1 and 2 are cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private SearchHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // A local field count of 1 reserves the single observed slot, which the view model uses at
        // index 0.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatImageButton) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone triggers a full pass, because both masks used in executeBindings (0x6
            // and 0x5) include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The id 30 selects the filter item and 59 selects the view model; other ids are rejected
        // with false.
        if (30 == variableId) {
            setFilterItem((InlineFiltersItem) variable);
        } else if (59 == variableId) {
            setViewModel((com.teldevo.ui.screens.search.SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilterItem(InlineFiltersItem FilterItem) {
        this.filterItem = FilterItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.teldevo.ui.screens.search.SearchViewModel ViewModel) {
        // Registration happens before the field is assigned and moves observation of local field 0
        // from the previous view model to the new one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((com.teldevo.ui.screens.search.SearchViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the view model dirty and returns true; other field ids return false
     * and set no bit.
     */
    private boolean onViewModelChanged(com.teldevo.ui.screens.search.SearchViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InlineFiltersItem filterItem = this.filterItem;
        java.lang.String filterItemSubheading = null;
        com.teldevo.ui.screens.search.SearchViewModel viewModel = this.viewModel;
        app.databinding.SearchHeaderBindingImpl.SearchClickListener viewModelOnIconClickAndroidViewView = null;

        // Mask 0x6 means a filter-item change or a full rebind. A null item leaves the subheading
        // null, which clears the subtitle text.
        if (((dirtyFlags & 0x6L) != 0) && filterItem != null) {
            filterItemSubheading = filterItem.getSubheading();
        }

        // Mask 0x5 means a view-model change or a full rebind. With a null view model the listener
        // stays null, so the close button's listener is removed.
        if (((dirtyFlags & 0x5L)) != 0) {
            if (viewModel != null) {
                // the listener instance is reused across rebinds
                SearchHeaderBindingImpl.SearchClickListener viewModelOnIconClickAndroidViewView1 = (clickListener == null) ? (clickListener = new SearchHeaderBindingImpl.SearchClickListener()) : clickListener;
                // The same listener instance is pointed at the current view model, so one object
                // serves every rebind instead of a new one each pass.
                viewModelOnIconClickAndroidViewView1.setValue(viewModel);
                viewModelOnIconClickAndroidViewView = viewModelOnIconClickAndroidViewView1;
            }
        }

        // For example, after setFilterItem alone the flags are 0x2: 0x2 & 0x6 updates the
        // subtitle, while 0x2 & 0x5 is 0, so the click listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.closeButton.setOnClickListener(viewModelOnIconClickAndroidViewView);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, filterItemSubheading);
        }
    }

    /**
     * Holds a view model and forwards each click to its closeInlineFilters, passing the clicked
     * view.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.teldevo.ui.screens.search.SearchViewModel value;
        public SearchClickListener setValue(com.teldevo.ui.screens.search.SearchViewModel value) {
            this.value = value;
            // Returns this only when a view model is given; for null it returns null, which the
            // caller can pass on as the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.closeInlineFilters(view);
        }
    }
}
