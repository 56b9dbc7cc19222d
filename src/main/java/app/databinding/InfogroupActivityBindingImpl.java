/*
 * Binds the header text to the view model's observable title. Setting a view model registers it in
 * local slot 1 and marks bit 0x2. A change on either observed slot sets its bit through
 * onFieldChange. executeBindings then reads the bits, registers the current title in slot 0 again
 * and copies its value into headerText. The dirty flags are shared between these callers and
 * guarded by the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.ui.screens.details.InfoGroupViewModel;

/**
 * Binds an InfoGroupViewModel's title to the header text. Dirty bits: 0x1 title field, 0x2 view
 * model, 0x4 full rebind.
 */
public class InfogroupActivityBindingImpl extends InfogroupActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The app bar has an id but no binding tag, so it fills slot 5; the toolbar, scroll view,
        // header and list come from tags in slots 1 to 4.
        sViewsWithIds.put(ViewIds.appbar, 5);
    }

    private long mDirtyFlags = -1L;

    public InfogroupActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InfogroupActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the title field and slot 1 the view model.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[5]
            , (NestedScrollView) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.contentContainer.setTag(null);
        this.headerText.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 59 routes to setViewModel, the same id that setViewModel announces through
        // notifyPropertyChanged; any other id is refused with false.
        if (59 == variableId) {
            setViewModel((InfoGroupViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable InfoGroupViewModel viewModel) {
        // Registering in slot 1 lets a change on the view model reach onFieldChange; passing a new
        // model replaces the old registration in that slot.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (field id 0) on slots 0 or 1 count: a title change sets 0x1, a
        // view model change sets 0x2, and returning true has the library schedule a rebind.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoGroupViewModel viewModel = mViewModel;
        // Mask 0x7 covers all three bits. If only the title changed, the flags are 0x1 and the
        // header is set again from title.get(); with a null view model the title is null and the
        // header is cleared.
        if ((dirtyFlags & 0x7L) != 0) {
            // The title field is registered again on each pass, so a replaced view model's field
            // is the one observed.
            ObservableField<String> title = viewModel != null ? viewModel.getTitle() : null;
            updateRegistration(0, title);
            TextViewBindingAdapter.setText(this.headerText, title != null ? title.get() : null);
        }
    }
}
