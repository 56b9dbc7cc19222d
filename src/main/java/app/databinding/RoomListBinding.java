/*
 * Binds a room list screen by giving a RecyclerView the list held in the view model's rooms
 * ObservableField. Two observable slots are tracked: slot 1 for the view model and slot 0 for its
 * rooms field. Replacing the view model or changing the field's value therefore sets a dirty bit
 * and schedules a rebind. executeBindings rereads the field, moves the slot 0 listener to
 * whichever field is current, and passes its list to RecyclerViewBindings.setRecyclerViewData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.objects.RecyclerViewBindings;
import app.resources2.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.ui.screens.details.screens.RoomInfoViewModel;

import java.util.List;

public class RoomListBinding extends RoomInfoBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without bindings are found by id, the app bar into slot 2 and the toolbar into
        // slot 3; slots 0 and 1 are the root coordinator and the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appbar, 2);
        sViewsWithIds.put(ViewIds.toolbar, 3);
    }
    private final CoordinatorLayout coordinator;

    public RoomListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RoomListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots for the rooms field (0) and the view
        // model (1).
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (Toolbar) bindings[3]
            );
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; any one of the three bits satisfies the 0x7 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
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

    private boolean onChangeViewModel(RoomInfoViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableField ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls: 0 for the rooms field and 1 for
        // the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModel((RoomInfoViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            setViewModel((RoomInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(RoomInfoViewModel ViewModel) {
        // Registering first moves the slot 1 listener off any previous view model; passing null
        // just removes it.
        updateRegistration(1, ViewModel);
        this.roomInfoViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomInfoViewModel viewModel = this.roomInfoViewModel;
        List viewModelItemsGet = null;
        ObservableField viewModelItems = null;

        // Any bit reruns the whole pass. With a null view model the rooms field stays null, slot 0
        // is unregistered and null is passed as the list.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.rooms;
                    }
                // Re-registering on every pass keeps the listener on the field object the view
                // model currently holds, so a change to that field's value triggers a rebind.
                updateRegistration(0, viewModelItems);
                if (viewModelItems != null) {
                    // The field is declared without a type argument, so the raw List cast checks
                    // no element types.
                    viewModelItemsGet = (List) viewModelItems.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerViewBindings.setRecyclerViewData(recyclerView, viewModelItemsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
