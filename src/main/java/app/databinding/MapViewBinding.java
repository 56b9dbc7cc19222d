/*
 * Binds a layout with more than one root view to a map view and an address text, driven by a zoom
 * value. A setter marks a dirty bit and schedules a rebind. executeBindings later copies and
 * clears the bits under the object lock and passes the unboxed zoom to both views as their
 * visibility. invalidateAll, called from the constructor, sets the catch-all bit so the first pass
 * always runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.model.DetailsItem;

import com.teldevo.ui.views.MapView;

public class MapViewBinding extends MapItemBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Takes an array of roots because the layout has several top-level views; mapBindings walks
     * them and fills two slots, slot 0 for the address text and slot 1 for the map view.
     */
    public MapViewBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private MapViewBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (MapView) bindings[1]
            , (AppCompatTextView) bindings[0]
            );
        // Clearing the tags drops the markers that mapBindings used to locate these views.
        this.mapView.setTag(null);
        this.addressText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bit 0x4 stands for everything and falls
                // inside the 0x6 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters and executeBindings use, so a bit set on
        // another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids not matched here return false, so the caller can tell that the variable does not
        // belong to this binding.
        if (30 == variableId) {
            setMapPosition((DetailsItem) variable);
        }
        else if (60 == variableId) {
            setZoom((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapPosition(DetailsItem MapPosition) {
        this.mapPosition = MapPosition;
    }
    @Override
    public void setZoom(Integer Zoom) {
        this.zoom = Zoom;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setter running during the pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer zoom = this.zoom;
        int safeUnboxZoom = 0;

        // 0x6 covers a zoom change (0x2) or invalidateAll (0x4); safeUnbox turns a null Integer
        // into 0, so a null zoom gives setVisibility(0) on both views.
        if ((dirtyFlags & 0x6L) != 0) {
                    safeUnboxZoom = ViewDataBinding.safeUnbox(zoom);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mapView.setVisibility(safeUnboxZoom);
            this.addressText.setVisibility(safeUnboxZoom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapPosition
        flag 1 (0x2L): zoom
        flag 2 (0x4L): null
    flag mapping end*/
}
